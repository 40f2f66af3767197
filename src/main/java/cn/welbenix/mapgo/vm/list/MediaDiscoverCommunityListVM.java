/*
 * Backs one media item in a topic detail list, holding its picture, title, topic id and nickname
 * in observable fields for data binding. The caller must supply the picture list and the item's
 * index through the setters before getStartPreviewIndex opens the previewer. topicDetails returns
 * early for guests; otherwise it rewrites the stored source code and opens the topic detail screen
 * with the topic id.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.helper.map.MapBusinessSkipGetIntent;

import java.util.ArrayList;

/**
 * 描述：话题详情列表媒体信息的VM
 */
public class MediaDiscoverCommunityListVM extends ListVM {
    public final ObservableField<String> picField = new ObservableField<>();
    public final ObservableField<Integer> typeField = new ObservableField<>();
    public final ObservableField<String> topicIdField = new ObservableField<>();
    public final ObservableField<String> titleField = new ObservableField<>();
    public final ObservableField<String> surplusPicField = new ObservableField<>();
    public final ObservableField<Integer> sourceField = new ObservableField<>();
    public final ObservableField<String> nickNameField = new ObservableField<>();

    public ArrayList<String> arrayList;
    private int index;

    /**
     * The source passed here is later rewritten by topicDetails.
     */
    public MediaDiscoverCommunityListVM(int source) {
        sourceField.set(source);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ArrayList<String> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<String> arrayList) {
        this.arrayList = arrayList;
    }

    /**
     * Requires setArrayList to have been called first, because a null list fails on size() for
     * indices 0 to 2.
     */
    public void getStartPreviewIndex(){
        exceedThreePicGoto(index);
    }

    /**
     * Only positions 0, 1 and 2 open the previewer, each at that same index with the whole list
     * size as the count; any other position does nothing.
     */
    private void exceedThreePicGoto(int position){
        switch (position){
            case 0:
                Navigation.startPreviewIndex(arrayList, 0, false, true, arrayList.size());
                break;
            case 1:
                Navigation.startPreviewIndex(arrayList, 1, false, true, arrayList.size());
                break;
            case 2:
                Navigation.startPreviewIndex(arrayList, 2, false, true, arrayList.size());
                break;
            default:
                break;
        }
    }

    public void topicDetails(){
        // A guest stops here, so the source field is left unchanged.
        if(GuestJudgeUtils.checkGuest(ActivityUtils.peek())) return;
        // Source 1 becomes 7 and any other value becomes 6; after a first call with 1 the field
        // holds 7, so a second call sets 6.
        if(sourceField.get() == 1){
            sourceField.set(7);
        } else {
            sourceField.set(6);
        }

        Navigation.startTopicDetails(MapBusinessSkipGetIntent.getMapBusinessDetailsTwoParameterIntent(topicIdField.get(), sourceField.get()));
    }
}
