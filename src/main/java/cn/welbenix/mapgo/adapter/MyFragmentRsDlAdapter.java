/*
 * Shows sign-in days from a list of ItemSignedListModel. Each row shows a "第N天" day label and a
 * "+coin" amount, and switches between lit and unlit icons according to the model's light flag.
 * Index 6 uses a larger layout and only switches its icon. All other rows use the small layout and
 * also recolor their three texts.
 */
package cn.welbenix.mapgo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.model.mine.ItemSignedListModel;

import java.util.List;

public class MyFragmentRsDlAdapter extends RecyclerView.Adapter<MyFragmentRsDlAdapter.MyViewHolder> {

	private List<ItemSignedListModel> mList;
	private Context mContext;
	/**
	 * getItemViewType returns these values, and onCreateViewHolder compares viewType against them
	 * to choose the layout.
	 */
	private int TYPE_ONE = 1;
	private int TYPE_TWO = 2;

	public MyFragmentRsDlAdapter(List<ItemSignedListModel> list, Context context) {
		this.mList = list;
		this.mContext = context;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = null;
		// Any view type other than TYPE_ONE gets the big layout.
		if (viewType == TYPE_ONE) {
			view = LayoutInflater.from(mContext).inflate(R.layout.item_my_fragment_register, parent, false);
		}else {
			view = LayoutInflater.from(mContext).inflate(R.layout.item_big_my_fragment_register, parent, false);
		}
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		// For example, a daySort of 3 gives the label "第3天".
		holder.mTvRxDay.setText("第" + mList.get(position).getDaySort() + "天");
		if(getItemViewType(position) == TYPE_ONE){
            // Only a light value of exactly 1 counts as lit, and any other value takes the grey
            // branch. Both branches set every color, so a recycled row never keeps the previous
            // state.
            if (mList.get(position).getLight() == 1) {
                holder.mIvRsIcon.setImageResource(R.drawable.ic_register_paobi_select);
                holder.mTvPaoPao.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                holder.mTvRxPaoPao.setTextColor(mContext.getResources().getColor(R.color.color_eb3255));
                holder.mTvRxDay.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            } else {
                holder.mIvRsIcon.setImageResource(R.drawable.ic_register_paobi_un_select);
                holder.mTvPaoPao.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
                holder.mTvRxPaoPao.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                holder.mTvRxDay.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
            }
        }else {
			if (mList.get(position).getLight() == 1) {
				holder.mIvRsIcon.setImageResource(R.drawable.ic_register_b_paobi_select);
			} else {
				holder.mIvRsIcon.setImageResource(R.drawable.ic_register_b_paobi_un_select);
			}
        }
		// For example, a virtualCoin of 10 shows "+10".
		holder.mTvRxPaoPao.setText("+" + mList.get(position).getVirtualCoin());
	}

	@Override
	public int getItemViewType(int position) {
		int layout = TYPE_ONE;
		// Only the seventh row (index 6) uses the big layout, and a list with fewer than seven
		// items never shows it.
		if(position == 6){
			layout = TYPE_TWO;
		}
		return layout;
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	static class MyViewHolder extends RecyclerView.ViewHolder {

		private ImageView mIvRsIcon;
		private TextView mTvRxDay;
		private TextView mTvRxPaoPao;
		private TextView mTvPaoPao;

		public MyViewHolder(View itemView) {
			super(itemView);
			mIvRsIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
			mTvRxDay = (TextView) itemView.findViewById(R.id.tv_day);
			mTvRxPaoPao = (TextView) itemView.findViewById(R.id.tv_num);
			// mTvPaoPao is used only in the TYPE_ONE branch, so big-layout rows never touch it.
			mTvPaoPao = (TextView) itemView.findViewById(R.id.tv_paopao);
		}

	}
}
