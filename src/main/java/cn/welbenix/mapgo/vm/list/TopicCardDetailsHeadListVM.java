/*
 * Represents the post header at the top of a topic card's detail list, using view type 0 so it
 * gets a different layout from comment rows. The constructor copies the time and id and converts
 * the content's emoji. It hands the images to a new IncludeTopicCardDetailsHeadVM and chooses the
 * shown name and icon by hide state. otherInfo opens the author's map profile unless the post is
 * anonymous.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;
import android.text.SpannableString;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.discover.TopicCardDetailsModel;
import cn.welbenix.mapgo.vm.include.IncludeTopicCardDetailsHeadVM;
import cn.welbenix.mapgo.widgets.facelib.util.FaceConversionUtil;

import java.util.ArrayList;

public class TopicCardDetailsHeadListVM extends ListVM {

    @Override
    public int getViewType() {
        // 帖子头部对应的布局类型
        return 0;
    }


    public ObservableField<Boolean> isVisibleField = new ObservableField<>(true);//没有图片时隐藏
    public ObservableField<String> userIconField = new ObservableField<>();
    public ObservableField<String> createTimeField = new ObservableField<>();
    public ObservableField<String> userNameField = new ObservableField<>();
    public ObservableField<String> idField = new ObservableField<>(); //必须要有ID
    public ObservableField<SpannableString> contentField = new ObservableField<>();

    private TopicCardDetailsModel model;
    public IncludeTopicCardDetailsHeadVM vm;


    public TopicCardDetailsHeadListVM(TopicCardDetailsModel model){
        this.model = model;
        createTimeField.set(model.getCreateTime());
        idField.set(model.getId());
        // A null content leaves contentField unset rather than empty.
        if(model.getContent() != null){
            SpannableString spannableContent = FaceConversionUtil.getInstace().getExpressionString(BaseConfig.getContext(), model.getContent());
            contentField.set(spannableContent);
        }
        setData(model.getImages());
        changeUserName(model);
    }

    public void otherInfo(){
        if(model == null ){
            return;
        }
        // Posts with hide state 2 never open the author's profile.
        if(model.getHideState() ==2){
            return;
        }
        Navigation.startMapOtherInfo(model.getUserId(),10);
    }

    //修改用户名和用户头像
    public void changeUserName(TopicCardDetailsModel model) {
        // Only hide state 1 shows the real icon and nickname; any other value, including 2, shows
        // the anonymous pair.
        if (model.getHideState() == 1) {
            userIconField.set(model.getUserIcon());
            userNameField.set(model.getUserNickName());
        } else {
            userIconField.set(model.getAnonymousIcon());
            userNameField.set(model.getAnonymousName());
        }
    }


    //帖子设置多张图片
    public void setData(ArrayList<String> strings){
        // Each call replaces vm with a new instance that receives the list.
        vm = new IncludeTopicCardDetailsHeadVM();
        vm.setData(strings);
        // Only a null or empty list changes visibility; the field starts true, and nothing here
        // sets it back to true.
        if(strings == null ||strings.size() ==0){
            isVisibleField.set(false);
        }
    }




}
