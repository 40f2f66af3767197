/*
 * Binds a list of AddressModel contacts into ListView rows with an avatar, name, nickname, a sex
 * and age badge and a follow button, and groups rows under a header at the first row of each
 * upper-cased pinyin initial. getView reuses rows through a ViewHolder kept in the view tag. It
 * asks getSectionForPosition and getPositionForSection whether the current row opens its group, so
 * the list must arrive sorted by pinyin for each letter to show once. Tapping the follow button of
 * an unfollowed contact sends a request through concern, whose success only toasts and calls the
 * RefreshData callback.
 */
package cn.welbenix.mapgo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.widget.UcAvatarView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.model.message.AddressModel;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.vm.activity.AddressListActivityVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AddressListAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * The caller's list, read on every call; its order decides where section headers fall.
     */
    private List<AddressModel> mList;
    private Context mContext;
    /**
     * Called after a follow request succeeds so the screen can reload; the adapter never edits its
     * own models.
     */
    private AddressListActivityVM.RefreshData refreshData;

    public AddressListAdapter(List<AddressModel> list, Context context, AddressListActivityVM.RefreshData refreshData) {
        mContext = context;
        mList = list;
        this.refreshData = refreshData;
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
        // The row id is just the position, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final AddressModel addressModel = mList.get(position);
        ViewHolder viewHolder;
        View view = null;
        // A null convertView means there is no recycled row: inflate one and cache its child views
        // in a ViewHolder on the tag, so later binds skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_address_list, null);
            viewHolder.ivUcAvatar = (UcAvatarView) view.findViewById(R.id.uv_avatar);
            viewHolder.tvName = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tvNickName = (TextView) view.findViewById(R.id.tv_nick_name);
            viewHolder.tvConcern = (ImageView) view.findViewById(R.id.tv_concern);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.tv_letter);
            viewHolder.textViewSex = view.findViewById(R.id.tv_sex);
            viewHolder.relativeLayout = view.findViewById(R.id.rl_root);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A row shows its header only if it is the first row with its initial. With pinyins an,
        // bai, bo, row 2 has section 'B' (66) and getPositionForSection(66) returns 1, so row 2
        // hides tvLetter and row 1 shows it.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            // The header text is the whole pinyin string, not only its initial.
            viewHolder.tvLetter.setText(addressModel.getPinyin());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        viewHolder.ivUcAvatar.setCircleAvatarUrl(ImageUtil.getSpecificUrl(addressModel.getIcon(), 44, 44));
        viewHolder.tvName.setText(addressModel.getAddressName());
        viewHolder.tvNickName.setText(addressModel.getNick());
        // Listeners are set again on every bind because they capture this row's addressModel; a
        // recycled view would otherwise act on the contact it showed before.
        viewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.startOthersInfo(addressModel.getUserId(), "", 0,"其它");
            }
        });
        // Sex 0 picks the male background and icon; every other value gets the female style.
        if (addressModel.getSex() == 0) {
            viewHolder.textViewSex.setBackgroundResource(R.drawable.bg_male);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_male_fans);
            viewHolder.textViewSex.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            viewHolder.textViewSex.setBackgroundResource(R.drawable.bg_female);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_female_fans);
            viewHolder.textViewSex.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        viewHolder.textViewSex.setText(addressModel.getAgeNick());

        // An isFocus of 1 shows the unfollow image, and the click handler below ignores such rows,
        // so only rows with isFocus 0 send a request.
        if (addressModel.getIsFocus() == 1) {
            viewHolder.tvConcern.setImageResource(R.drawable.video_unfouces_btn);
        } else {
            viewHolder.tvConcern.setImageResource(R.drawable.video_fouces_btn);
        }
        viewHolder.tvConcern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressModel.getIsFocus() == 0) {
                    concern(addressModel);
                }
            }
        });
        return view;
    }

    static final class ViewHolder {
        RelativeLayout relativeLayout;
        UcAvatarView ivUcAvatar;
        TextView tvName;
        TextView tvNickName;
        ImageView tvConcern;
        TextView tvLetter;
        TextView textViewSex;

    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan from the top that returns the first row whose upper-cased initial equals
        // sectionIndex, or -1 if there is none; getView calls it on every bind, so each bind costs
        // a pass over the list.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mList.get(i).getPinyin();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {

        // Returns the upper-cased first char, the same way getPositionForSection compares it,
        // so a lower-case pinyin finds its own header row.
        return mList.get(position).getPinyin().toUpperCase().charAt(0);
    }

    /**
     * 关注
     */
    private void concern(final AddressModel addressModel) {
        // With a null model nothing is sent.
        if (addressModel == null) {
            return;
        }
        // Builds the follow request from the logged-in user id and the contact's user id; the call
        // runs on the io scheduler and its result comes back on the main thread, where the toasts
        // and the refresh run.
        JSONObject params = new JSONObject();
        params.put("userId", BaseConfig.getUserId());
        params.put("refUserId", addressModel.getUserId());
        HttpClient.getApi(MessageApi.class)
                .addFocus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonModel>() {
                    @Override
                    public void onNext2(@NonNull CommonModel response) {
                        UIUtils.toastMessage(mContext.getResources().getString(R.string.address_concert_success));
                        // The adapter never sets isFocus itself, so the row keeps its follow image
                        // until this callback reloads the data.
                        refreshData.refresh();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(mContext.getResources().getString(R.string.address_concert_fail));
                    }
                });
    }
}
