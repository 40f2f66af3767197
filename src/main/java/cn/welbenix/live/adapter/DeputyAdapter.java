/*
 * Binds a list of deputy entries into rows. Two sentinel IDs turn an entry into an "add" or
 * "delete" action tile instead of a member. Each row shows the entry's nick. An action tile shows
 * a fixed icon and, on click, notifies the optional listener and then opens the deputy operation
 * screen with mode 1 or 2. A member row loads the picture as a circle and opens that user's home
 * page. setDeputyNumber must hold the current count before an action tile is clicked, since both
 * navigation calls derive their argument from it.
 */
package cn.welbenix.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.model.FamilyInfoModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class DeputyAdapter extends RecyclerView.Adapter<DeputyAdapter.DeputyHolder> {

    /**
     * Upper bound on deputies; the add tile passes DEPUTY_MAX minus deputyNumber as the remaining
     * slots, e.g. 5 - 3 = 2.
     */
    public static final int DEPUTY_MAX = 5;
    /**
     * Sentinel secondChiefId values compared in onBindViewHolder; an entry carrying one renders as
     * an action tile rather than a member.
     */
    public static final int DEPUTY_TYPE_ADD = -1;
    public static final int DEPUTY_TYPE_DELETE = -2;


    private Context mContext;
    /**
     * Held by reference, so the caller's later edits to this list show after a notify call.
     */
    private List<FamilyInfoModel.SecondChiefInfo> mData;
    private onItemClick onItemClickListener;
    /**
     * Current deputy count, 0 until setDeputyNumber is called; it is read when a tile is clicked,
     * not when it is bound.
     */
    private int deputyNumber;

    public DeputyAdapter(Context context, List<FamilyInfoModel.SecondChiefInfo> secondChiefInfos) {
        mContext = context;
        mData = secondChiefInfos;
    }

    @Override
    public DeputyHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Inflated with no parent, so the root's layout_* attributes from the XML are not applied.
        View view = View.inflate(mContext, R.layout.item_family_deputy, null);
        return new DeputyHolder(view);
    }

    @Override
    public void onBindViewHolder(DeputyHolder holder, int position) {
        final FamilyInfoModel.SecondChiefInfo model = mData.get(position);

        // The nick is set for every entry, sentinels included, so placeholder entries carry their
        // label in secondChiefNick.
        holder.tv_name.setText(model.secondChiefNick);

        if (DEPUTY_TYPE_ADD == model.secondChiefId) {
            holder.iv_avatar.setImageResource(R.drawable.ic_family_deputy_add);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The listener fires before navigating, and only for the two action tiles;
                    // member rows never notify it.
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick();
                    }
                    // 1：添加副族长
                    NavigationUtils.jumpToFamilyDeputyOperation(1, DEPUTY_MAX - deputyNumber);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (DEPUTY_TYPE_DELETE == model.secondChiefId) {
            holder.iv_avatar.setImageResource(R.drawable.ic_family_deputy_delete);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick();
                    }
                    // 2：删除副族长
                    NavigationUtils.jumpToFamilyDeputyOperation(2, deputyNumber);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        } else {
            // bg_livehome is passed as the loader's default drawable for the circular avatar.
            ImageLoader.loadCircleImage(holder.iv_avatar, ImageUtil.getSpecificNewUrl(model.secondChiefPicture, 60, 60),
                    holder.itemView.getContext().getResources().getDrawable(R.drawable.bg_livehome));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The numeric ID is turned into a string for the home-page navigation.
                    NavigationUtils.startMineHome(String.valueOf(model.secondChiefId));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read without a check.
        return mData.size();
    }


    /**
     * Looks up the avatar and name views once per inflated row so binds reuse them.
     */
    class DeputyHolder extends RecyclerView.ViewHolder {
        public ImageView iv_avatar;
        public TextView tv_name;

        public DeputyHolder(View itemView) {
            super(itemView);
            iv_avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Only stores the count and triggers no refresh; bound rows pick up the new value on their
     * next click.
     */
    public void setDeputyNumber(int number) {
        deputyNumber = number;
    }

    /**
     * Takes no arguments, so the host cannot tell which action tile was tapped.
     */
    public interface onItemClick {
        void onClick();
    }

    public void setOnItemClickListener(onItemClick listener) {
        onItemClickListener = listener;
    }

}
