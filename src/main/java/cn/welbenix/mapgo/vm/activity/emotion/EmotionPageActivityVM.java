/*
 * Backs the emotion home screen. Each click method forwards to a Navigation entry point or opens a
 * dialog, and the view model keeps no state besides its binding and activity.
 */
package cn.welbenix.mapgo.vm.activity.emotion;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityEmotionpageBinding;
import cn.welbenix.mapgo.view.activity.emotion.EmotionPageActivity;
import cn.welbenix.mapgo.widgets.dialog.TeacherEditWxDialog;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class EmotionPageActivityVM extends BaseRvVM {
    private ActivityEmotionpageBinding binding;
    private EmotionPageActivity activity;

    public EmotionPageActivityVM(ActivityEmotionpageBinding binding, EmotionPageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void onViewModelCreated() {
        super.onViewModelCreated();
    }

    @Override
    public void detach() {
        super.detach();
    }

    public void clickEmotionClass(){
        // Courses and goods open the same class screen and differ only in the first argument: 0
        // here and 2 in clickEmotionGoods.
        Navigation.startEmotionClass(0,"");
    }

    public void clickEmotionGoods(){
        Navigation.startEmotionClass(2,"");
    }

    public void clickIntoRoom(){
    }


    public void clickStartRoomPrapear(){
        Navigation.startBoardClassPrepare();
    }

    public void clickLoveClass(){
        Navigation.startLoveClass();

    }

    //修改微信回调
    public void clickGoEditWX(){
        // The dialog is shown on the activity's support fragment manager under the tag "editWX".
        // This view model does not store the string passed back to the consumer.
        TeacherEditWxDialog.newInstance(new ReplyCommand<>(new Consumer<String>() {
            @Override
            public void accept(@NonNull String s) throws Exception {

            }
        })).show(activity.getSupportFragmentManager(), "editWX");
    }



    public void clickGoSeiyuu(){
        Navigation.startGotoSeiyuu();
    }

    public void clickPicChoose(){
        Navigation.startBoardcastEditPic(16L);
    }

}
