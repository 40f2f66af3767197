/*
 * Fills a ListView of friend entries with name, remark name, distance and avatar, and shows a
 * letter header above the first entry of each pinyin initial through the SectionIndexer methods.
 * Tapping an entry in share mode posts an InsideShareEvent on the default EventBus with the
 * friend's avatar, nick and user id plus the share model's content, label and bubble fields.
 * Otherwise the tap opens a chat using the friend's nick and phone. Headers appear only where an
 * entry is the first in the list with its initial, so grouping relies on the list being ordered by
 * pinyin.
 */
package cn.welbenix.mapgo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.base.widget.UcAvatarView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.event.InsideShareEvent;
import cn.welbenix.mapgo.model.DialogInsideShareModel;
import cn.welbenix.mapgo.model.message.HailFellowModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageFriendlyAdapter extends BaseAdapter implements SectionIndexer {

    private List<HailFellowModel> mList;
    private Context mContext;
    /**
     * When this is true and a share model is present, taps share to the tapped friend instead of
     * opening a chat.
     */
    private boolean isInsideShare;
    private DialogInsideShareModel dialogInsideShareModel;

    public MessageFriendlyAdapter(List<HailFellowModel> mList, Context mContext, boolean isInsideShare, DialogInsideShareModel dialogInsideShareModel) {
        this.mList = mList;
        this.mContext = mContext;
        this.isInsideShare = isInsideShare;
        this.dialogInsideShareModel = dialogInsideShareModel;
    }

    /**
     * Swaps the list reference and redraws; getCount reads its size directly, so the list must not
     * be null.
     */
    public void updateListView(List<HailFellowModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object[] getSections() {
        // No section objects are supplied; sections are identified only by the character codes the
        // next two methods exchange.
        return null;
    }

    /**
     * A linear scan returns the first index whose upper-cased pinyin initial has char code
     * sectionIndex, or -1 if there is none. Example: with pinyin "li", "liu", "ma", section 'L'
     * (76) returns 0. Every pinyin must be non-empty, because charAt(0) is taken.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getCount(); i++) {
            if (mList.get(i).getPinyin().toUpperCase().charAt(0) == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The result is the char code of the entry's upper-cased pinyin initial; for example, pinyin
     * "ma" gives 'M', which is 77.
     */
    @Override
    public int getSectionForPosition(int position) {
        // This uses the upper-cased first character, so it matches getPositionForSection.
        return mList.get(position).getPinyin().toUpperCase().charAt(0);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Held final so the click listener can use this entry.
        final HailFellowModel mContent = mList.get(position);
        ViewHolder viewHolder;
        // A new row is inflated with a null parent and its views are cached in a ViewHolder tag
        // only when no recycled view is offered; otherwise the cached holder is reused.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message_hail_fellow, null);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tvRemarkName = (TextView) convertView.findViewById(R.id.tv_remark_name);
            viewHolder.tvDistance = (TextView) convertView.findViewById(R.id.tv_distance);
            viewHolder.ivUcAvatar = (UcAvatarView) convertView.findViewById(R.id.uv_avatar);
            viewHolder.tvLetter = (TextView) convertView.findViewById(R.id.tv_letter);
            viewHolder.textViewSex = (TextView) convertView.findViewById(R.id.tv_sex);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A new listener is set on every call, so a recycled row never keeps the previous entry's
        // target.
        convertView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (isInsideShare && dialogInsideShareModel != null) {
                    InsideShareEvent insideShareEvent = new InsideShareEvent(mContent.getAvatar(), mContent.getNick(), dialogInsideShareModel.getContent());
                    insideShareEvent.setLabel(dialogInsideShareModel.getLabel());
                    insideShareEvent.setBubbleId(dialogInsideShareModel.getBubbleId());
                    insideShareEvent.setBubblePic(dialogInsideShareModel.getBubblePic());
                    insideShareEvent.setContent(dialogInsideShareModel.getContent());
                    insideShareEvent.setUserId("" + mContent.getUserId());
                    EventBus.getDefault().post(insideShareEvent);
                } else {
                    // This branch reads the entry from mList at tap time using the bind-time
                    // position, while the share branch uses the captured mContent.
                    Navigation.startJChat(mList.get(position).getNick(), mList.get(position).getPhone());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The header shows only on the first row of its section. With pinyin "li" and "liu", row 0
        // has section 76 and getPositionForSection(76) returns 0, so row 0 shows the header and
        // row 1 hides it. The header text is the full pinyin, not just the initial.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getPinyin());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }

        // tvName's tag holds the 44x44 avatar URL last loaded into this row; the avatar is
        // reloaded only when a recycled row's tag is absent or differs, so rebinding the same
        // friend skips the load.
        if (viewHolder.tvName.getTag() == null || !viewHolder.tvName.getTag().equals(ImageUtil.getSpecificUrl(mContent.getAvatar(), 44, 44))) {
            viewHolder.ivUcAvatar.setCircleAvatarUrl(ImageUtil.getSpecificUrl(mContent.getAvatar(), 44, 44));
        }
        viewHolder.tvName.setTag(ImageUtil.getSpecificUrl(mContent.getAvatar(), 44, 44));

        viewHolder.tvRemarkName.setText(mList.get(position).getRemarkName());
        viewHolder.tvName.setText(mList.get(position).getNick());
        viewHolder.tvDistance.setText(mList.get(position).getDistance());
        return convertView;
    }


    /**
     * Static holder for the row's views, stored as the convertView tag so findViewById runs only
     * when a row is inflated.
     */
    final static class ViewHolder {
        UcAvatarView ivUcAvatar;
        TextView tvLetter;
        TextView textViewSex;
        TextView tvName;
        TextView tvRemarkName;
        TextView tvDistance;
    }

}
