/*
 * Backs one expandable first-level tag group in a tag chooser. The constructor sets the group name
 * and adds one TagTextListVM per sub-skill to the inherited items list. clickFirsTAG switches the
 * group between expanded and collapsed and changes the arrow icon to match.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentActivity;

import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ItemSquareBannerBinding;
import cn.welbenix.mapgo.model.main.TagFirstModel;

import me.tatarka.bindingcollectionadapter2.OnListBinding;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class TagChooseListVM extends BaseRvVM<ListVM> implements OnListBinding {

    /**
     * Only TagTextListVM is mapped, to item_tag_text with binding variable 5, so every child added
     * to items must be that class.
     */
    public final OnItemBindClass<ListVM> itemBinding = new OnItemBindClass<ListVM>()
            .map(TagTextListVM.class, 5, R.layout.item_tag_text);;
    public final ObservableField<String> imageUrlField = new ObservableField<>();
    public final ObservableField<String> nameField = new ObservableField<>();
    public final ObservableField<Boolean> isShowState = new ObservableField<>();
    public final ObservableField<Integer> drawField = new ObservableField<>();
    public IItemDataBinding iItemDataBinding = new IItemDataBinding(){
        @Override
        public void setItemDataBinding(ViewDataBinding binding, int position) {
            if(binding instanceof ItemSquareBannerBinding){
            }
        }
    };

    private FragmentActivity activity;
    public TagChooseListVM(TagFirstModel tagFirstModel,FragmentActivity activity){
        // The activity must be stored before setdata runs, because each child created there
        // receives it for its dialogs.
        this.activity = activity;
        // A new group starts expanded with the matching open icon.
        isShowState.set(true);
        drawField.set(R.drawable.prove_icon_open);
        setdata(tagFirstModel);
    }

    @Override
    public void onBinding(ViewDataBinding binding) {

    }
    /**
     * Appends to items without clearing them first, so a second call would list each sub-skill
     * twice.
     */
    public void setdata(TagFirstModel tagFirstModel){
        nameField.set(tagFirstModel.getFirstSkillName());
        if(tagFirstModel.getSubSkills().size()>0){
            for(int i=0;i<tagFirstModel.getSubSkills().size();i++){
                // Each sub-skill goes in as a TagSecModel, so the list must contain only that type.
                items.add(new TagTextListVM(tagFirstModel.getSubSkills().get(i),activity));
            }
        }
    }


    public void clickFirsTAG(TagChooseListVM tagChooseListVM){
        // The visibility flag and the icon always change together, which keeps the arrow in step
        // with the expanded state.
        if(isShowState.get()){
            isShowState.set(false);
            drawField.set(R.drawable.prove_icon_takeup);
        }else{
            isShowState.set(true);
            drawField.set(R.drawable.prove_icon_open);
        }
    }
}
