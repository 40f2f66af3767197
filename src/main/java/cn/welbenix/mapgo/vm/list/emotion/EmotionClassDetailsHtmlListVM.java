/*
 * Builds the description block of a course detail page. The model's HTML description is parsed on
 * a worker thread, where each embedded image is downloaded synchronously and scaled to the screen
 * width. The resulting styled text is handed back through a Handler message and lands in
 * descriptionField. The constructor also formats the viewer count and, for type 1 only, fills the
 * fields of a linked audio-course card that clickDetails opens. Because the Handler is a field
 * initializer, it exists before the constructor starts the parsing thread.
 */
package cn.welbenix.mapgo.vm.list.emotion;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.audiocourse.CourseListByCategoryModel;
import cn.welbenix.mapgo.model.emotion.EmotionClassDetailsModel;
import cn.welbenix.mapgo.sensors.map.audiocourse.AudioCourseSensorModel;
import cn.welbenix.mapgo.sensors.map.audiocourse.AudioSensorsManager;

import com.bumptech.glide.Glide;

public class EmotionClassDetailsHtmlListVM extends ListVM{

    private EmotionClassDetailsModel model;

    public final ObservableField<CharSequence> descriptionField = new ObservableField<>();
    public final ObservableBoolean isShowTop = new ObservableBoolean(true);
    public final ObservableBoolean isShowBottom = new ObservableBoolean(false);
    public final ObservableField hasBuyField = new ObservableField<>();//多少人看过
    public final ObservableBoolean isTextColor333 = new ObservableBoolean(false);

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> viewNum = new ObservableField<>();
    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<Drawable> placeholder = new ObservableField<>();
    /**
     * Set false for any type other than 1 and true for type 1 when audio info is present; it stays
     * null for type 1 without that info.
     */
    public ObservableField<Boolean> isShowItem = new ObservableField<>();
    private int type;
    private Drawable drawable;

    @Override
    public int getViewType() {
        // Shares view type 100 with EmotionEmptyListVM.
        return 100;
    }

    public EmotionClassDetailsHtmlListVM(EmotionClassDetailsModel model,int type){
        this.model = model;
        this.type = type;
        initData();
    }

    private void initData(){
        // A null description leaves descriptionField unset and starts no thread.
        if (model.getDescription() != null) {
            setActivityContent(model.getDescription());
        }

        if(model.getBuyNumber() > 9999){
            // Counts above 9999 are shown in units of 10,000, cut rather than rounded to one
            // decimal. For example, 12345 gives 1.2345, the substring keeps one digit after the
            // dot, and the text reads "1.2万人看过".
            String totalNum = String.valueOf(model.getBuyNumber()/10000.00);
            String totalViewNumStr = totalNum.substring(0, totalNum.indexOf(".") + 2);

            String viewNumStr = totalViewNumStr + "万人看过";
            hasBuyField.set(viewNumStr);
        }else{
            String viewNumStr = model.getBuyNumber() + "人看过";
            hasBuyField.set(viewNumStr);
        }
        if(type == 1){
            if(model.getEmotionFMInfoVo() != null){

                isShowItem.set(true);
                CourseListByCategoryModel emotionFMInfoVo = model.getEmotionFMInfoVo();
                title.set(emotionFMInfoVo.title);
                nickname.set(emotionFMInfoVo.nick);
                avatar.set(emotionFMInfoVo.avatarPath);
                viewNum.set(FormatUtils.getWanPoint(emotionFMInfoVo.pageviews));
                if(emotionFMInfoVo.coverUrl != null) {
                    image.set(emotionFMInfoVo.coverUrl);
                }
                // The bg_livehome drawable is exposed as the card's placeholder image.
                Drawable drawable = BaseConfig.getContext().getResources().getDrawable(R.drawable.bg_livehome);
                placeholder.set(drawable);
            }
        }else{
            isShowItem.set(false);
        }

    }

    public void clickReport(){
        Navigation.startReport(0+"",100);
    }

    public void clickDetails(){
        // Without audio info nothing is tracked and no page opens; otherwise the click is recorded
        // with the audio title before its details open.
        if(model.getEmotionFMInfoVo() !=null) {
            AudioCourseSensorModel audioCourseSensorModel = new AudioCourseSensorModel();
            audioCourseSensorModel.setFmName(model.getEmotionFMInfoVo().title);
            AudioSensorsManager.clickRecommendation(audioCourseSensorModel);
            Navigation.startAudioCourseDetails(model.getEmotionFMInfoVo().id, 0);
        }
    }

    /**
     * Blocks the calling thread until Glide has fetched the image, so it is only called from the
     * parsing thread; any failure is printed and yields null.
     */
    public Drawable getImageNetwork(String url){
        Drawable drawable = null;
        try {
            drawable = Glide.with(AppConfig.getContext()).load(url).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * 网络图片加载
     */
    private void setActivityContent(final String activityContent) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Html.fromHtml calls this getter once for each img tag, on this worker thread.
                Html.ImageGetter imageGetter = new Html.ImageGetter()   {
                    @Override
                    public Drawable getDrawable(String source) {
                        Drawable drawable = getImageNetwork(source);
                        if(drawable != null){
                            int imgWidth = drawable.getMinimumWidth();
                            int imgHeight = drawable.getMinimumHeight();
                            int screenWidth = UIUtils.getScreenWidth(BaseConfig.getContext());
                            // Scales to the screen width less 30dp and keeps the aspect ratio. On
                            // a 1080 px screen where 30dp is 90 px, a 500x300 image gets a scaleX
                            // of 1.98 and bounds of 990x594.
                            float scaleX = ((float)(screenWidth - UIUtils.dip2px(30)))/(float)imgWidth;
                            int newImgWidth = (int)(imgWidth * scaleX);
                            int newImgHeight = (int)(scaleX * imgHeight);
                            // Html sizes the image span from these bounds, not from the intrinsic
                            // size.
                            drawable.setBounds(0, 0 , newImgWidth , newImgHeight);
                            Log.i("htmlImage", "do this ----->>>>>" + drawable.getMinimumWidth() + " -height:" + drawable.getMinimumHeight() + "--");
                            Log.i("htmlImage", "do this -----new" + drawable.getIntrinsicWidth() + " -newheight:" + drawable.getIntrinsicHeight() + "--");
                            Log.i("htmlImage", "do this -----and" + UIUtils.dip2px(drawable.getIntrinsicWidth()) + " -newheight:" + UIUtils.dip2px(drawable.getIntrinsicHeight()) + "--");
                            Log.i("htmlImage", "do this -----and" + newImgWidth + " -newheight:" + newImgHeight + "--");
                        } else {
                            if(drawable == null){
                                // Returning null lets Html fall back to its own default image for
                                // that tag.
                                return null;
                            }
                        }
                        return drawable;
                    }
                };
                Spanned spannedText = Html.fromHtml(activityContent.trim(), imageGetter, null);
                // Sending the result through mHandler moves the field update onto the Handler's
                // thread.
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = spannedText;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * the VM must be created on a Looper thread, normally the main thread; only message 1 is acted
     * on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    CharSequence spanned = (CharSequence) msg.obj;
                    if(spanned != null) {
                        descriptionField.set(spanned);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
