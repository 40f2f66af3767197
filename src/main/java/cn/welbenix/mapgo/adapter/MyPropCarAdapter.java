/*
 * Shows MyPropBean items as item_prop_car rows, each showing the item's name and an image loaded
 * by ImageLoader from its photoUrl. The inflater is built once, in the constructor, from the given
 * context and is reused for every row.
 */
package cn.welbenix.mapgo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.live.model.MyPropModel;
import cn.welbenix.mapgo.R;

import java.util.List;

/**
 * The holder type is the generic ViewHolder, so onBindViewHolder checks the concrete type before
 * it casts.
 */
public class MyPropCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MyPropModel.MyPropBean> mlist;
    private Context mContext;
    private LayoutInflater inflater;

    public MyPropCarAdapter(Context context, List<MyPropModel.MyPropBean> list) {
        this.mContext = context;
        this.mlist = list;
        // Building the inflater once avoids looking it up on every onCreateViewHolder call.
        this.inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_prop_car,parent,false);

        return new MyPropCarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates MyPropCarViewHolder, so this check holds for every
        // holder this adapter creates.
        if (holder instanceof MyPropCarViewHolder) {
            MyPropCarViewHolder holder1 = (MyPropCarViewHolder) holder;
            holder1.textView.setText(mlist.get(position).name);
            // The image is reloaded on every bind, so a recycled row follows its current item's
            // photoUrl.
            ImageLoader.loadImage(holder1.imageView,mlist.get(position).photoUrl);
        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    class MyPropCarViewHolder extends RecyclerView.ViewHolder{

        TextView textView;
        ImageView imageView;

        public MyPropCarViewHolder(View itemView) {
            super(itemView);

            textView = (TextView) itemView.findViewById(R.id.tv_name);
            imageView = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }
}
