/*
 * Represents one second-level skill tag, wrapping a TagSecModel and the host activity. When the
 * row is bound, onBinding keeps the binding and getImageBack chooses the icon from the skill's
 * verification state. focusTag uses the same state to choose between opening a modify or re-verify
 * screen and showing a waiting toast. The two dialog methods prompt the user to start or redo
 * real-name verification, and isAddNewArray rebuilds the shared Taghelper list.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ItemTagTextBinding;
import cn.welbenix.mapgo.helper.Taghelper;
import cn.welbenix.mapgo.model.main.TagSecModel;
import cn.welbenix.mapgo.view.activity.mine.MyFansActivity;
import cn.welbenix.mapgo.widgets.dialog.TantanDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class TagTextListVM extends  ListVM<ItemTagTextBinding>{

    public final ObservableField<MyFansListVm.MyFocus> iFocus = new ObservableField<>();
    public final ObservableField<String> userNameField = new ObservableField<>();
    public final ObservableField<Integer> back = new ObservableField<>();
    public final ObservableField<Integer> isFocusColor = new ObservableField<>();
    public final ObservableField<Integer> isSelect = new ObservableField<>();
    public final ObservableField<Boolean> Select = new ObservableField<>();
    public TagSecModel tagSecModel;
    public FragmentActivity activity;
    public HashMap<String, ArrayList<String>> userTags;
    public ArrayList<String> tagSecModels;
    public ItemTagTextBinding itemTagTextBinding;
    public boolean isNotCommit = true;
    /**
     * This constructor leaves tagSecModel and activity null, while binding, clicks and dialogs all
     * dereference them, so rows shown in a list come from the two-argument constructor.
     */
    public TagTextListVM(){
    }

    @Override
    public void onBinding(ItemTagTextBinding binding) {
        // The binding has to be stored first, because getImageBack loads into its avatar view.
        this.itemTagTextBinding = binding;
        getImageBack();

    }

    public TagTextListVM(TagSecModel tagSecModel,FragmentActivity activity){
        this.tagSecModel = tagSecModel;
        this.activity = activity;
        //0代表未认证（请认证），1代表审核中，2代表认证通过（可修改），3代表审核驳回（修改头像和技能），4代表认证失败重新认证(申请姐姐)
        //5 请认证（可以判断为审核中）
        userNameField.set(tagSecModel.getSkillName());
    }
    //点击添加或者修改技能
    public void focusTag(TagTextListVM tagTextListVM){
        // State 2 opens text modification, 4 opens talent validation, 1 and 5 only show a toast,
        // and 3 opens full modification. Any other value, including 0, falls through to text
        // modification.
        if( tagSecModel.getVerifyState()==2){
            Navigation.startModifyText(tagSecModel.getSkillId(),tagSecModel.getAuthenticationId(),tagSecModel.getSkillName());
        }else if(tagSecModel.getVerifyState()==4){
            Navigation.startTalentVali(tagSecModel.getSkillId(),tagSecModel.getSkillName());
        }else if(tagSecModel.getVerifyState()==1||tagSecModel.getVerifyState()==5){
            UIUtils.toastMessage("你的技能认证尚在审核中，请耐心等待");
        }else if(tagSecModel.getVerifyState()==3){
            Navigation.startModifyAll(tagSecModel.getSkillId(),tagSecModel.getAuthenticationId(),tagSecModel.getSkillName());
        }else{
            Navigation.startModifyText(tagSecModel.getSkillId(),tagSecModel.getAuthenticationId(),tagSecModel.getSkillName());
        }
    }

    public void showDialog(){
        // Because cancelling is disabled, only button 0, which dismisses, or button 1, which
        // starts verification and then dismisses, closes the dialog. It is shown through the
        // stored activity's fragment manager.
        TantanDialog tantanDialog = TantanDialog.newInstance();
        tantanDialog.setContetnt("您还没有进行实名认证");
        tantanDialog.setCancelable(false);
        tantanDialog.setClickListener(v -> {
            switch (v){
                case 0:
                    tantanDialog.dismiss();
                    break;
                case 1:
                    Navigation.startVerifyOne();
                    tantanDialog.dismiss();
                    break;
            }
        });
        tantanDialog.show(activity.getSupportFragmentManager(),"TantanDialog");
    }
    /**
     * Uses the same dialog pattern as showDialog, but button 1 opens the real-name modification
     * screen instead.
     */
    public void showErroDialog(){
        TantanDialog tantanDialog = TantanDialog.newInstance();
        tantanDialog.setContetnt("你的实名认证失败了,是否需要重新认证");
        tantanDialog.setCancelable(false);
        tantanDialog.setClickListener(v -> {
            switch (v){
                case 0:
                    tantanDialog.dismiss();
                    break;
                case 1:
                    Navigation.startModifyReal();
                    tantanDialog.dismiss();
                    break;
            }
        });
        tantanDialog.show(activity.getSupportFragmentManager(),"TantanDialog");
    }
    //根据认证信息变换图标和文字
    public void getImageBack(){
        // States 0 and unknown values load the placeholder, so a recycled view does not keep
        // whatever image it had before.
        if(tagSecModel.getVerifyState()==1||tagSecModel.getVerifyState()==5){
            //审核中
            ImageLoader.loadImage(itemTagTextBinding.avatar, R.drawable.emptystate_check);
        }else if(tagSecModel.getVerifyState() ==3){
            //审核驳回
            ImageLoader.loadImage(itemTagTextBinding.avatar, R.drawable.emptystate_unpassed);
        }else if(tagSecModel.getVerifyState()==4||tagSecModel.getVerifyState()==2){
            //认证失败或者认证通过
            ImageLoader.loadRoundImage(itemTagTextBinding.avatar,tagSecModel.getSkillIcon(),activity.getResources().getDrawable(R.drawable.shape_color_placeholder_r4),4);
        }else{
            ImageLoader.loadImage(itemTagTextBinding.avatar, R.drawable.shape_color_placeholder_r4);
        }

    }


    public void isAddNewArray(){
        // The copy must be taken before the helper's list is cleared. If the order were swapped,
        // the same list would be emptied first and the copy would hold nothing.
        tagSecModels = new ArrayList<>();
        tagSecModels.clear();
        tagSecModels.addAll(Taghelper.getInstance().getTagSecModels());
        // Both log lines print the size of the same copied list.
        L.i("tagSecModels","tagSecModels--------"+tagSecModels.size());
        L.i("tagSecModels","tagSecModelsend--------"+tagSecModels.size());
        Taghelper.getInstance().getTagSecModels().clear();
        Taghelper.getInstance().setTagSecModels(tagSecModels);
    }

    public void itemClick(View view) {
    }

    /**
     * The iFocus field is typed with MyFansListVm.MyFocus, not with this nested interface.
     */
    public interface MyFocus{
        void refreshData();
        MyFansActivity getActivity();
    }
}
