/*
 * Builds the picture strip for one discovered topic and opens that topic's details when asked.
 * setPicArray adds up to three thumbnail rows. When there are more than three pictures, the third
 * row switches to a count layout showing the total. Each row copies idField, titleField, source
 * and nickname when it is created, so idField and titleField must be set before setPicArray.
 * topicDetails first runs the guest check on the activity, then navigates using idField and
 * sourceField.
 */
package cn.welbenix.mapgo.vm.include;

import android.app.Activity;
import android.databinding.ObservableField;

import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.helper.map.MapBusinessSkipGetIntent;
import cn.welbenix.mapgo.vm.list.MediaDiscoverCommunityListVM;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * 描述:发现话题布局
 */
public class IncludeMediaDiscoverVM extends BaseRvVM<ListVM> {
    /**
     * 话题id
     */
    public ObservableField<String> idField = new ObservableField<>();
    /**
     * 话题标题
     */
    public ObservableField<String> titleField = new ObservableField<>();
    /**
     * 请求来源
     */
    public ObservableField<Integer> sourceField = new ObservableField<>();

    public ObservableField<String> nickNameField = new ObservableField<>();
    /**
     * Used only for the guest check in topicDetails.
     */
    public Activity activity;

    public IncludeMediaDiscoverVM(Activity act) {
        this.activity = act;
    }

    public void setPicArray(ArrayList<String> picArray, int source, String nickName) {
        // With no pictures nothing is added, and source and nickname are left unset.
        if (picArray == null || picArray.size() == 0) {
            return;
        }
        int size = picArray.size();
        // Must run before the rows are built, because each row's constructor reads sourceField.
        setObservableField(source, nickName);

        // For example, 5 pictures give rows 0 and 1 as plain thumbnails and row 2 with type 1
        // showing "5", the total number of pictures rather than how many are left.
        if (size > 3) {
            for (int i = 0; i < 3; i++) {
                MediaDiscoverCommunityListVM mediaDiscoverCommunityListVM = new MediaDiscoverCommunityListVM(sourceField.get());
                mediaDiscoverCommunityListVM.nickNameField.set(nickName);
                // Appending "" turns an unset id into the text "null".
                mediaDiscoverCommunityListVM.topicIdField.set(idField.get() + "");
                mediaDiscoverCommunityListVM.titleField.set(titleField.get());
                mediaDiscoverCommunityListVM.setIndex(i);
                mediaDiscoverCommunityListVM.setArrayList(picArray);
                mediaDiscoverCommunityListVM.picField.set(picArray.get(i));
                items.add(mediaDiscoverCommunityListVM);
                if (i == 2) {
                    mediaDiscoverCommunityListVM.typeField.set(1);
                    mediaDiscoverCommunityListVM.surplusPicField.set(size + "");
                } else {
                    mediaDiscoverCommunityListVM.typeField.set(0);
                }

            }
        } else {
            // Three or fewer pictures are all plain thumbnails of type 0.
            for (int i = 0; i < size; i++) {
                MediaDiscoverCommunityListVM mediaDiscoverCommunityListVM = new MediaDiscoverCommunityListVM(sourceField.get());
                mediaDiscoverCommunityListVM.nickNameField.set(nickName);
                mediaDiscoverCommunityListVM.picField.set(picArray.get(i));
                mediaDiscoverCommunityListVM.topicIdField.set(idField.get() + "");
                mediaDiscoverCommunityListVM.titleField.set(titleField.get());
                mediaDiscoverCommunityListVM.setIndex(i);
                mediaDiscoverCommunityListVM.setArrayList(picArray);
                items.add(mediaDiscoverCommunityListVM);
                mediaDiscoverCommunityListVM.typeField.set(0);
            }
        }
    }

    private void setObservableField(int source, String nickName) {
        sourceField.set(source);
        nickNameField.set(nickName);
    }

    public void topicDetails() {


        // When the guest check returns true, no navigation happens.
        if (GuestJudgeUtils.checkGuest(activity)) {
            return;
        }
        // The id is passed as text, built the same way as for each row, together with the source
        // code.
        Navigation.startTopicDetails(MapBusinessSkipGetIntent.getMapBusinessDetailsTwoParameterIntent(idField.get() + "", sourceField.get()));
    }

    public final OnItemBind<ListVM> onItemBind = new OnItemBind<ListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ListVM item) {

            // Assumes every item is a MediaDiscoverCommunityListVM; the type set in setPicArray
            // picks the plain or count layout.
            if (((MediaDiscoverCommunityListVM) item).typeField.get() == 0) {
                itemBinding.set(5, R.layout.item_media_discover_communit);

            } else {
                itemBinding.set(5, R.layout.item_media_discover_communit_pic_size);

            }
        }
    };

}
