/*
 * Builds the top bar of a flash-chat call screen, with the peer's avatar, name, age tag, a follow
 * button, a more button, a close button and a call timer. getSceneForLayout caches one scene per
 * layout id on the root view, so it inflates and binds the views only once. After
 * setFlashChatModel, init starts the timer from zero and fetches the peer's info. The reply fills
 * the header and also writes sex and age label back into the shared model. Clicks lead to a follow
 * request, a report dialog for the peer, or a quit prompt that ends the call and closes the
 * activity, and onDestroy stops the timer.
 */
package cn.welbenix.mapgo.view.activity.flashchat.scene;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.live.LiveManager;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.view.widgets.BottomUserOperationDialog;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.dao.cmd.FlashChatCMD;
import cn.welbenix.mapgo.model.flashchat.FlashChatInfoModel;
import cn.welbenix.mapgo.model.flashchat.FlashChatModel;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FlashChatTopScene extends BaseScene implements View.OnClickListener {
    private ImageView iv_avatar;
    private ImageView iv_flag;
    private ImageView iv_focus;
    private ImageView iv_more;
    private ImageView iv_close;
    private TextView tv_name;
    private TextView tv_level;
    private TextView tv_time;
    private Chronometer chronometer;

    /**
     * Age-tag icons loaded once in initView; refreshView picks one according to the peer's sex.
     */
    private Drawable drawableBoy;
    private Drawable drawableGirl;

    /**
     * Peer and call data shared with the host. It must be set through setFlashChatModel before
     * init or any click, since those read its fields without a null check.
     */
    private FlashChatModel flashChatModel;

    /**
     * Returns the scene cached for layoutId on this root, or inflates, stores and returns a new
     * one. The cache is a SparseArray kept in the root's tag, so calling twice with the same id
     * returns the same instance and the same bound views.
     */
    @NonNull
    public static FlashChatTopScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId,
                                                    @NonNull Context context) {
        SparseArray<FlashChatTopScene> scenes = (SparseArray<FlashChatTopScene>) sceneRoot.getTag(
                R.id.transition_scene_layoutid_cache);
        // On the first call for this root, create the cache and attach it so that later calls find
        // it.
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }
        FlashChatTopScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new FlashChatTopScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    private FlashChatTopScene(ViewGroup sceneRoot, int layout, Context context) {
        // Inflated with attachToRoot false, so the view gets sceneRoot's layout params but is not
        // added to sceneRoot; it is handed to BaseScene instead.
        this(sceneRoot, LayoutInflater.from(context).inflate(layout, sceneRoot, false));
    }

    private FlashChatTopScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        initView();
    }

    /**
     * Runs once, from the constructor, so every view field is bound before any public method can
     * run.
     */
    private void initView(){
        iv_avatar = mSceneView.findViewById(R.id.iv_avatar);
        iv_flag = mSceneView.findViewById(R.id.iv_flag);
        iv_focus = mSceneView.findViewById(R.id.iv_focus);
        iv_more = mSceneView.findViewById(R.id.iv_more);
        iv_close = mSceneView.findViewById(R.id.iv_close);
        tv_name = mSceneView.findViewById(R.id.tv_name);
        tv_level = mSceneView.findViewById(R.id.tv_level);
        tv_time = mSceneView.findViewById(R.id.tv_time);
        chronometer = mSceneView.findViewById(R.id.chronometer);

        drawableBoy = mSceneView.getContext().getResources().getDrawable(R.drawable.icon_boy_blue_2_2);
        drawableGirl = mSceneView.getContext().getResources().getDrawable(R.drawable.icon_girl_pink_2_2);


        // Only these three views take clicks, and onClick dispatches them by id.
        iv_focus.setOnClickListener(this);
        iv_more.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }


    /**
     * 初始化定时器
     */
    public void init(){
        // Setting the base to the current elapsed time makes the chronometer count up from zero at
        // this call.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        // The header data arrives asynchronously, so the views show the layout defaults until
        // refreshView runs.
        userCallUnderwayInfo();
    }

    private void userCallUnderwayInfo() {
        // A successful reply goes to refreshView; an error leaves the header as it is.
        FlashChatCMD.userCallUnderwayInfo(flashChatModel.userId, new BaseObserver<FlashChatInfoModel>() {
            @Override
            public void onNext2(FlashChatInfoModel model) {
                refreshView(model);
            }

            @Override
            public void onError2(Throwable throwable) {

            }
        });

    }

    /**
     * Ignores a null model. Sex 0 gets the boy style and sex 1 the girl style; any other value
     * keeps the previous background, icon and colour but still sets the age text.
     */
    private void refreshView(FlashChatInfoModel model){
        if(model == null)
            return;
        // Written back into the shared model, so anything holding the same object sees the fetched
        // values.
        flashChatModel.sex = model.sex;
        flashChatModel.ageLabel = model.ageLabel;
        if(model.sex == 0){
            tv_level.setBackgroundResource(R.drawable.video_sex_boy_tag);
            tv_level.setCompoundDrawablesWithIntrinsicBounds(drawableBoy,null,null,null);
            tv_level.setTextColor(ContextCompat.getColor(mSceneView.getContext(),R.color.color_ffe552));
        }else if(model.sex == 1){
            tv_level.setBackgroundResource(R.drawable.video_sex_tag);
            tv_level.setCompoundDrawablesWithIntrinsicBounds(drawableGirl,null,null,null);
            tv_level.setTextColor(ContextCompat.getColor(mSceneView.getContext(),R.color.color_333333));
        }
        tv_level.setText(model.ageLabel);

        // isFocus 0 shows the follow button and any other value hides it. INVISIBLE keeps its
        // space, so the neighbouring views do not shift.
        if(model.isFocus == 0){
            iv_focus.setVisibility(View.VISIBLE);
        }else{
            iv_focus.setVisibility(View.INVISIBLE);
        }
        tv_name.setText(model.nick);
        ImageLoader.loadCircleImage(mSceneView.getContext(),iv_avatar,model.avatar);
    }


    /**
     * 需要在Activity的OnDestroy里面加上这个
     */
    public void onDestroy() {
        chronometer.stop();
    }

    /**
     * Opens the bottom user-operation dialog for the peer. The cast needs the scene's context to
     * be a ComBaseActivity.
     */
    private void showReport(){
        BottomUserOperationDialog dialog = BottomUserOperationDialog.newInstance();
        dialog.setMtype("0",false);
        dialog.setUserId(flashChatModel.userId);
        dialog.show(((ComBaseActivity) mSceneView.getContext()).getSupportFragmentManager(), "");
    }

    /**
     * 释放通话
     */
    private void endCall() {
        // Asks the server to end the call, using the chat type, peer id, channel and role. A
        // failure shows its message as a toast, and a success needs no action.
        FlashChatCMD.endCall(flashChatModel.flashChatType,flashChatModel.userId,flashChatModel.channel,flashChatModel.getRole(),new BaseObserver<Object>() {

            @Override
            public void onError2(Throwable throwable) {
                UIUtils.toastMessage(throwable.getMessage());
            }

            @Override
            public void onNext2(Object o) {

            }
        });
    }

    /**
     * Sends the current user id and the peer id to addFocus. The request runs on the io scheduler
     * and the result comes back on the main thread, so onNext2 can hide iv_focus safely and show
     * the success toast.
     */
    private void focus(){
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("userId", BaseConfig.getUserId());
        jsonObject.put("refUserId", flashChatModel.userId);
        HttpClient.getApi(MainApi.class).addFocus(jsonObject)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(mSceneView.getContext(),false) {

                    @Override
                    public void onNext2(@NonNull Object data) {
                        iv_focus.setVisibility(View.INVISIBLE);
                        UIUtils.toastMessage(R.string.follow_success);
                    }

                    @Override
                    public void onError2(@NonNull Throwable throwable) {
                    }
                });
    }



    /**
     * Shows a quit confirmation. Only which == 1 ends the chat: it sends the end request, leaves
     * the room, opens the finish screen with true, then finishes the activity. Any other button
     * only dismisses the dialog.
     */
    public void activeEnd() {
        OrderCancelDialog dialog = OrderCancelDialog.newInstance();
        dialog.setTitle(mSceneView.getContext().getString(R.string.flashchat_quit_main));
        dialog.setStrComfirm(mSceneView.getContext().getString(R.string.live_room_quit));
        dialog.setStrCancel(mSceneView.getContext().getString(R.string.cancel));
        dialog.setOnDialogClick((clickedDialog, which) -> {
            if (which == 1) {
                endCall();
                LiveManager.get().leaveRoom();
                Navigation.startFlashChatFinish(flashChatModel,true);
                ((ComBaseActivity) mSceneView.getContext()).finish();
            }else {
                clickedDialog.dismiss();
            }
        });
        dialog.show(((ComBaseActivity) mSceneView.getContext()).getSupportFragmentManager(), "QuitDialog");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_focus:
                focus();
                break;
            case R.id.iv_more:
                showReport();
                break;
            case R.id.iv_close:
                activeEnd();
                break;
        }
        // Runs after the switch for every click, including ids the switch does not handle.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public FlashChatModel getFlashChatModel() {
        return flashChatModel;
    }

    public void setFlashChatModel(FlashChatModel flashChatModel) {
        this.flashChatModel = flashChatModel;
    }

    /**
     * 回调
     */
    public interface OnToolCallBack{
        void onFinish();
    }
}
