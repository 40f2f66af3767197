/*
 * Shows the names of MyPropBean items as item_prop_prettynum rows. The inflater is created once
 * from the constructor's context. The holder looks up an ImageView as well as the name text, but
 * bind sets only the name.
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

import cn.welbenix.live.model.MyPropModel;
import cn.welbenix.mapgo.R;

import java.util.List;

/**
 * The holder type is the generic ViewHolder, so onBindViewHolder has to check and cast before it
 * can reach the fields.
 */
public class MyPropPrettyNumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MyPropModel.MyPropBean> mList;
    private Context mContext;
    private LayoutInflater layoutInflater;

    public MyPropPrettyNumAdapter(Context context, List<MyPropModel.MyPropBean> list) {
        this.mList = list;
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflater = layoutInflater.inflate(R.layout.item_prop_prettynum,parent,false);

        return new MyPropViewHolder(inflater);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Every holder comes from onCreateViewHolder as a MyPropViewHolder, so the cast always
        // succeeds for this adapter's own holders.
        if (holder instanceof MyPropViewHolder) {
            MyPropViewHolder myPropViewHolder = (MyPropViewHolder) holder;

            // Only the text is updated on bind, so the ImageView shows whatever the row layout
            // gives it.
            myPropViewHolder.textView.setText(mList.get(position).name);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyPropViewHolder extends RecyclerView.ViewHolder{

        ImageView imageView;
        TextView textView;

        public MyPropViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.iv_image);
            textView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
