/*
 * Fetches a course's introduction and publishes its HTML description, images included, as styled
 * text in descriptionField for data binding. setId stores the course id and requests the
 * introduction. If a description is present, setActivityContent parses it on a new background
 * thread, loading each embedded image synchronously through Glide and scaling it to the screen
 * width. The parsed text is then passed through mHandler, back to the thread that created this
 * view model, and only there is it written to descriptionField.
 */
package cn.welbenix.mapgo.vm.fragment.audiocourse;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.AudioCourseApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentCourseIntroductBinding;
import cn.welbenix.mapgo.model.audiocourse.IntroductionListModel;
import cn.welbenix.mapgo.view.fragment.audiocourse.CourseIntroductFragment;
import cn.welbenix.mapgo.vm.list.audiocourse.AudioCourseListVM;
import cn.welbenix.mapgo.vm.list.emotion.EmotionClassDetailsHtmlListVM;

import com.syritec.adsdk.util.UiUtil;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class CourseIntroductVM extends BaseRvVM<EmotionClassDetailsHtmlListVM> {

    public final MergeObservableList<ListVM> mergeItems = new MergeObservableList<>();
    public CourseIntroductFragment fragment;
    public FragmentCourseIntroductBinding binding;
    /**
     * Read by getHeadData when it builds the request body, so it must be set before the fetch;
     * setId does this.
     */
    public String courseId;

    private void getHeadData() {
        JSONObject json = new JSONObject();
        json.put("courseId", courseId);
        HttpClient.getApi(AudioCourseApi.class).getIntroductionList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IntroductionListModel>() {
                    @Override
                    public void onNext2(@NonNull IntroductionListModel courseListModel) {
                        // A null body leaves the description untouched; request failures in
                        // onError2 do the same.
                        if (courseListModel == null) {
                            return;
                        }
                        updateDetailContent(courseListModel);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                    }
                });
    }


    /**
     * Every call starts a new fetch, and the result from each fetch overwrites descriptionField
     * when it arrives.
     */
    public void setId(String id, boolean shared) {
        this.courseId = id;

        getHeadData();
        Log.e("HttpClient", "HttpClient setId: " + id);
    }

    //课程简介
    public final ObservableField<CharSequence> descriptionField = new ObservableField<>();
    public final ObservableBoolean isTextColor333 = new ObservableBoolean(false);

    private void updateDetailContent(IntroductionListModel courseListModel) {
        // Without a description nothing is parsed, and descriptionField keeps whatever it showed
        // before.
        if (courseListModel.description == null) {
            return;
        }
        setActivityContent(courseListModel.description);
    }

    /**
     * Blocks until Glide has loaded the image, because submit().get() waits for the result, so it
     * must run off the main thread. Any failure is printed and turns into null.
     */
    public Drawable getImageNetwork(String imgurl) {
        Drawable drawable = null;
        try {
            drawable = Glide.with(AppConfig.getContext()).load(imgurl).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * The no-argument Handler posts to the looper of the thread that constructs this view model,
     * which is where descriptionField gets updated.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Message code 1 carries the parsed description. A null payload is ignored so the
                // current text stays.
                case 1:
                    CharSequence body = (CharSequence) msg.obj;
                    if (body != null) {
                        descriptionField.set(body);
                    }
                    break;
            }
        }

    };

    //html处理图
    private void setActivityContent(final String content) {
        // Parsing runs on a new thread because the image getter blocks on each network load. Each
        // call to this method starts its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Html.ImageGetter imageGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(final String source) {
                        Drawable drawable = getImageNetwork(source);
                        if (drawable != null) {
                            //改变图片的显示大小
                            Rect newRect = new Rect();
                            newRect.top = 0;//上边距为0，可以调节高度
                            // Scaling example: a 600x400 image on a 1080px-wide screen with 30dp
                            // of 90px gives newWidth 990 and factor 1.65, so the bounds become
                            // 990x660 and the aspect ratio is kept.
                            int oldHeight = drawable.getMinimumHeight();
                            int oldWidth = drawable.getMinimumWidth();

                            int newWidth = UIUtils.getScreenWidth(BaseConfig.getContext()) - UiUtil.dip2px(30);
                            float multiple = (float) newWidth / (float) oldWidth;
                            int newHeight = (int) (oldHeight * multiple);

                            newRect.right = (int) (oldWidth * multiple);
                            newRect.bottom = newHeight;

                            // Html only draws an image inside its bounds, so these scaled bounds
                            // set the size shown in the text.
                            drawable.setBounds(0, 0, newRect.width(), newRect.height());
                            Log.i("htmlimg", "do this ----->>>>>" + drawable.getMinimumWidth() + " -height:" + drawable.getMinimumHeight() + "--");
                            Log.i("htmlimg", "do this -----new" + newWidth + " -newheight:" + newHeight + "--");
                        } else if (drawable == null) {
                            // Returning null passes the failed image on to Html.fromHtml without
                            // any bounds set.
                            return null;
                        }

                        return drawable;
                    }
                };
                // fromHtml calls the getter once per img tag on this thread, so the images load
                // one after another before the finished text is sent.
                CharSequence symbol = Html.fromHtml(content.trim(), imageGetter, null);
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = symbol;

                mHandler.sendMessage(msg);

            }
        }).start();
    }

    public CourseIntroductVM(FragmentCourseIntroductBinding binding, CourseIntroductFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    public void setVisible(boolean isFirstLoad) {
    }

    //课程列表
    public  final OnItemBind<AudioCourseListVM> itemBinding = new OnItemBind<AudioCourseListVM>() {
        // Every list item is bound to the same item_audio_course layout, whatever its position.
        @Override
        public void onItemBind(ItemBinding binding, int position, AudioCourseListVM item) {
            //装订item布局
            binding.set(5, R.layout.item_audio_course);
        }
    };
}
