/*
 * Backs one card in a two-column list: the constructors measure the screen to work out a column
 * width, and initData copies the model's fields into observable fields that the item layout binds
 * to. Image work waits for onBinding, which keeps the row's binding and then runs initLayouts.
 * initLayouts sets the picture URLs and, for model type 0 on a connected Wi-Fi network, fetches
 * the GIF with Glide. The goto methods stop when the guest check returns true and otherwise
 * navigate using the model's ids.
 */
package cn.welbenix.mapgo.vm;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ItemSquareCardviewBinding;
import cn.welbenix.mapgo.model.FindHomeListModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.EmptySignature;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

import me.tatarka.bindingcollectionadapter2.OnListBinding;

public class SquareCardViewListVM extends BaseVM implements OnListBinding{

    private FindHomeListModel mModel;
    private ComBaseFragment mFragment;
    public final ObservableField<Long> commondId = new ObservableField<>();
    public final ObservableField<String> img_url = new ObservableField<>();
    public final ObservableField<String> img = new ObservableField<>();
    public final ObservableField<String> tital = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> icon = new ObservableField<>();
    /**
     * True only when the model's type is 0, the same type that initLayouts treats as having a GIF
     * and gotoDetail sends to the video list.
     */
    public final ObservableBoolean isShowPlay = new ObservableBoolean(false);
    public final ObservableField<SpannableString> skillPrice = new ObservableField<>();
    public ObservableField<Boolean> isShowField = new ObservableField<>();
    public ObservableField<Boolean> isShowGfField = new ObservableField<>();
    public ObservableField<Boolean> isShowTutorField = new ObservableField<>();
    public final ObservableBoolean isShowGif = new ObservableBoolean(false);
    public final ObservableField<String> gif = new ObservableField<>();
    public final ObservableField<Drawable> placeHolder = new ObservableField<>();
    public final ObservableField<String> receiveField = new ObservableField<>();
    public final ObservableBoolean isGifLoad = new ObservableBoolean(false);
    public int width;
    public int height;

    private int type = 0;
    /**
     * Screen width in pixels and the width of one of the two picture columns, both computed in the
     * constructors.
     */
    public int mScreenWidth;
    public int mSinglePicWidth;
    private ViewDataBinding binding;
    /**
     * The row's background image view, taken from the binding in onBinding; null before the first
     * bind.
     */
    public ImageView mUpRoundImageView;
    private String cannel;
    public ObservableField<Boolean> isVisibleSkillNameField = new ObservableField<>(true);

    public ObservableField<Boolean> getIsVisibleSkillNameField() {
        return isVisibleSkillNameField;
    }

    public void setIsVisibleSkillNameField(ObservableField<Boolean> isVisibleSkillNameField) {
        this.isVisibleSkillNameField = isVisibleSkillNameField;
    }

    public SquareCardViewListVM(FindHomeListModel model, ComBaseFragment mFragment, int type) {
        this.mModel = model;
        this.mFragment = mFragment;
        this.type = type;
        mScreenWidth = ((WindowManager) MainApp.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // Two columns with three gaps (left, middle, right): on a 1080-pixel screen where
        // dip2px(6) gives 18, (1080 - 54) / 2 = 513 pixels per column.
        mSinglePicWidth = (mScreenWidth - UIUtils.dip2px(6) * 3 )/2;
        initData();
    }
    public SquareCardViewListVM(FindHomeListModel model, ComBaseFragment mFragment, int type,boolean isVisibleSkillName) {
        this.mModel = model;
        this.mFragment = mFragment;
        this.type = type;
        mScreenWidth = ((WindowManager) MainApp.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        mSinglePicWidth = (mScreenWidth - UIUtils.dip2px(6) * 3 )/2;
        // Set before initData runs; the three-argument constructor leaves this field at its
        // default of true.
        isVisibleSkillNameField.set(isVisibleSkillName);
        initData();
    }

    private void initData() {
        // The fragment must be attached here, since the resources are reached through its
        // activity.
        Drawable drawable = mFragment.getActivity().getResources().getDrawable(R.drawable.img_placeholder);
        placeHolder.set(drawable);
        commondId.set(mModel.getDynamicId());
        width = (int) mModel.getWidth();
        height = (int) mModel.getHeight();

        name.set(mModel.getNick());
        tital.set(mModel.getSkillName());
        // Model type 0 shows the play marker; every other type hides it.
        if(mModel.getType() == 0){
            isShowPlay.set(true);
        }else{
            isShowPlay.set(false);
        }

        // Asks ImageUtil for an avatar URL sized to 30 dp on each side, converted to pixels.
        icon.set(ImageUtil.getSpecificNewUrl(mModel.getAvatar(), UIUtils.dip2px(30), UIUtils.dip2px(30)));
        // The badge fields start with no value. User type 0 sets only isShowField to false. Types
        // 1 to 3 set it true, and types 2 and 3 each set one extra badge. Any other type leaves
        // all three null.
        if(mModel.getUserType() == 0){
            isShowField.set(false);
        }else if(mModel.getUserType() == 1){
            isShowField.set(true);
        }else if(mModel.getUserType() == 2){
            isShowField.set(true);
            isShowGfField.set(true);
        }else if(mModel.getUserType() == 3){
            isShowTutorField.set(true);
            isShowField.set(true);
        }

        receiveField.set("已接" + mModel.getReceive() + "单");
        String text ="¥" + mModel.getSkillPrice() + "/时";
        int bigSize = UIUtils.dip2px(20);
        int smlSize = UIUtils.dip2px(11);
        // price in large text, the trailing unit character in small text
        SpannableString span = new SpannableString(text);
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(bigSize);
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(smlSize);
        // For a price that prints as 50 the text has 5 characters, so the large span covers
        // indices 0 to 4 and the small span only index 4.
        span.setSpan(span1, 0, text.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(span2, text.length()-1,  text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        skillPrice.set(span);


    }

    // Looks up the original image in Glide's disk cache; the result is not used.
    private static void loadCacheImage(Context context, String url, final ImageView imageView, int width, int height) {
        // The cache is capped at 250 * 1024 * 1024 = 262,144,000 bytes in Glide's photo cache
        // directory, and the key is built from the URL with an empty signature.
        final DiskCache cache = DiskLruCacheWrapper.get(Glide.getPhotoCacheDir(context), 250 * 1024 * 1024);
        cache.get(new OriginalKey(url, EmptySignature.obtain()));
    }

    /**
     * A Glide cache key made from an id string plus a signature key; two instances are equal only
     * when both parts are equal, and hashCode mixes the same two parts so equal keys hash alike.
     */
    private static class OriginalKey implements com.bumptech.glide.load.Key {
        private final String id;
        private final com.bumptech.glide.load.Key signature;

        private OriginalKey(String id, com.bumptech.glide.load.Key signature) {
            this.id = id;
            this.signature = signature;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            OriginalKey that = (OriginalKey) o;

            if (!id.equals(that.id)) return false;
            if (!signature.equals(that.signature)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = id.hashCode();
            result = 31 * result + signature.hashCode();
            return result;
        }


        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            try {
                // Feeds the id's UTF-8 bytes and then the signature into the digest; the order is
                // part of the key, so swapping these two steps would change every disk-cache key.
                messageDigest.update(id.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            signature.updateDiskCacheKey(messageDigest);
        }
    }

    private void initLayouts(){

        img_url.set(mModel.getUrl());
        img.set(mModel.getUrl());

        // Only model type 0 gets a GIF; other types keep just the static image.
        if (mModel.getType() == 0) {
            ConnectivityManager connectivityManager = (ConnectivityManager) mFragment.getActivity()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Only the Wi-Fi network is checked, so on any other connection the GIF is neither set
            // nor requested.
            if (info.isConnected()) {
//判断当前WIFI网络是否可用
                gif.set(mModel.getGifUrl());

                // Center-crops the result and lets Glide keep both the source data and the
                // transformed resource on disk.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                ;

                // Tying the request to the fragment lets Glide pause and clear it with the
                // fragment's lifecycle; the target is a plain callback, so Glide puts the drawable
                // into no view by itself.
                Glide.with(mFragment)
                        .load(gif.get())
                        .apply(options)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable drawable,
                                                        Transition<? super Drawable> transition) {

                                isGifLoad.set(true);
                                // A row recycled for another card meanwhile is left alone.
                                if (((ItemSquareCardviewBinding)binding).getViewModel() == SquareCardViewListVM.this) {
                                    ((ItemSquareCardviewBinding)binding).ivBackgroundGif.setImageDrawable(drawable);
                                }
                            }
                        });
            }

        }


    }

    @Override
    public void onBinding(ViewDataBinding binding) {
        // Stored before initLayouts because the Glide callback reads it to find the GIF view;
        // every bind reruns initLayouts and may start another GIF request.
        this.binding = binding;
        mUpRoundImageView = ((ItemSquareCardviewBinding)binding).ivBackground;
        initLayouts();
    }


    public void gotoDetail(){
        if(type == 0 || type == 1 || type == 3 || type == 4){
        }else if(type == 2){
        }
        // When the guest check returns true, no navigation happens.
        if(GuestJudgeUtils.checkGuest(mFragment.getActivity())){
            return;
        }

        // Model type 0 opens the video list with the video and user ids as strings; any other type
        // opens the comment page for the dynamic id.
        if (mModel.getType() == 0) {//跳转到视频列表
            Navigation.startVideoList(String.valueOf(mModel.getVideoId()), String.valueOf(mModel.getUserId()));
        } else {    //跳转到首页评论列表
            Navigation.startPicInfoComment(mModel.getDynamicId(), "", 0);
        }
    }

    public void gotoOthersInfo(){
        if(GuestJudgeUtils.checkGuest(mFragment.getActivity())){
            return;
        }

        Navigation.startOthersInfo(mModel.getUserId(), "", 0, "首页卡片");

    }

    public String getCannel() {
        return cannel == null ? "" : cannel;
    }

    public void setCannel(String cannel) {
        this.cannel = cannel;
    }
}
