/*
 * Drives the skill-filter drawer. It loads every skill from the talent API, turns each into a
 * TagModel and a MapgoFilterTagListVM, and pushes them into diffItems for the recycler. Sex choice
 * is held in three observable flags that the click methods and updateFilterUI always set so
 * exactly one is true. Tag toggles update modelList and selectedFilters, and the reset button's
 * state follows selectedFilters. updateFilter rebuilds tags from skillList, so it can only mark
 * tags after getData has filled that list. clickFinish posts a type 13 event and then a type 14
 * event carrying the new TechFilterModel.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.databinding.ObservableBoolean;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.TalentApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentMapgoFilterDrawerBinding;
import cn.welbenix.mapgo.event.BaseEvent;
import cn.welbenix.mapgo.event.RefreshEvent;
import cn.welbenix.mapgo.model.TagModel;
import cn.welbenix.mapgo.model.TechFilterModel;
import cn.welbenix.mapgo.model.talent.SubSkillModel;
import cn.welbenix.mapgo.view.fragment.MapgoFilterDrawerFragment;
import cn.welbenix.mapgo.vm.list.MapgoFilterTagListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import org.greenrobot.eventbus.EventBus;

/**
 *   描述: 对应抽屉筛选的P层Model
 */
public class MapgoFilterDrawerFragmentVM extends BaseVM {
    /**
     * Only MapgoFilterTagListVM items are mapped, and all of them use the same tag item layout.
     */
    public final OnItemBindClass<MapgoFilterTagListVM> itemBinding = new OnItemBindClass<MapgoFilterTagListVM>()
            .map(MapgoFilterTagListVM.class, 5, R.layout.item_mapgo_filter_tag);
    //用于跟踪ViewModels列表更改的实用程序。
    public final DiffObservableList<MapgoFilterTagListVM> diffItems = new DiffObservableList<>
            (MapgoFilterTagListVM.DIFF_CALLBACK);
    public final LoggingRecyclerViewAdapter<MapgoFilterTagListVM> adapter = new LoggingRecyclerViewAdapter<>();
    /**
     * Because ids are positions, a tag rebuilt at the same index keeps its id across the list
     * rebuilds below.
     */
    public final BindingRecyclerViewAdapter.ItemIds<MapgoFilterTagListVM> itemIds = (position, item) -> position; //以位置作为条目id

    /**
     * 标记选项状态
     */
    public final ObservableBoolean isMaleSelected = new ObservableBoolean(false);
    public final ObservableBoolean isFemaleSelected = new ObservableBoolean(false);
    /**
     * Starts true, so the drawer opens with no sex filter chosen.
     */
    public final ObservableBoolean isAllSelected = new ObservableBoolean(true);
    /**
     * Only checkEnabled writes this; it is true while selectedFilters is non-empty, and the sex
     * options never affect it.
     */
    public final ObservableBoolean isResetSelected = new ObservableBoolean(false);
    //底部重置按钮是否可点击

    /**
     * UI
     */
    private FragmentMapgoFilterDrawerBinding binding;//DataBinding对象，通过该对象获取页面的数据
    private MapgoFilterDrawerFragment fragment;

    /**
     * 数据数据
     */
    private List<TagModel> modelList = new ArrayList<>();
    /**
     * Stays empty until getData receives a non-empty reply, so onRefresh and updateFilterUI see an
     * empty list before the first load.
     */
    private List<SubSkillModel> skillList = new ArrayList<>();

    private List<MapgoFilterTagListVM> vmList = new ArrayList<>();
    /**
     * Holds entries of modelList, not the copies held by the view-models, so clickTag can remove
     * the same instance it added.
     */
    private List<TagModel> selectedFilters = new ArrayList<>();//被选中的技能
    private TechFilterModel filterModel;//当前的筛选条件

    public MapgoFilterDrawerFragmentVM(MapgoFilterDrawerFragment fragment, FragmentMapgoFilterDrawerBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * Fetches only while nothing has loaded yet, so repeated refreshes do not re-request a list
     * that is already shown.
     */
    public void onRefresh() {
        if (skillList == null || skillList.size() <= 0) {
            getData();
        }
    }

    /**
     * 其他页面回传过来的过滤栏
     *
     * @param filterModel
     */
    public void updateFilter(TechFilterModel filterModel) {
        this.filterModel = filterModel;
        // Cleared first because updateFilterUI re-adds every tag that matches the incoming filter.
        selectedFilters.clear();
        updateFilterUI();
    }

    /**
     * 更新筛选条件UI
     */
    private void updateFilterUI() {
        // A null filter leaves the current flags and tags as they are.
        if (filterModel == null) {
            return;
        }

        int sexFilter = filterModel.getSexFilter();
        isAllSelected.set(false);
        isMaleSelected.set(false);
        isFemaleSelected.set(false);

        // Decodes the sex value the same way clickFinish encodes it: -1 is all, 0 is male, and any
        // other value (1, 2, …) shows female.
        if (sexFilter == -1) {
            isAllSelected.set(true);
        } else if (sexFilter == 0) {
            isMaleSelected.set(true);
        } else {
            isFemaleSelected.set(true);
        }

        List<String> techFilters = filterModel.getTechFilters();
        modelList = new ArrayList<>();
        // If skillList is still empty, modelList ends up empty and no tag is marked, even when
        // techFilters names some skills.
        int size = skillList.size();
        for (int i = 0; i < size; i++) {
            TagModel model = new TagModel(skillList.get(i).getSkillName(), i, false);
            // Matching is by exact tag name, so techFilters must be non-null. A name repeated in
            // techFilters adds the same model to selectedFilters twice.
            for (String techFilter : techFilters) {
                if (techFilter.equals(model.getTagName())) {
                    model.setSelected(true);
                    selectedFilters.add(model);
                }
            }
            modelList.add(model);
        }


        vmList = new ArrayList<>();
        for (int i = 0; i < modelList.size(); i++) {
            vmList.add(new MapgoFilterTagListVM(this, modelList.get(i)));
        }
        diffItems.update(vmList);
        // The reset button becomes enabled as soon as any tag matched.
        checkEnabled();
    }

    /**
     * 完成模型的生命周期回调
     */

    @Override
    public void onViewModelCreated() {
        // The first load runs when the view-model is created. Later calls go through onRefresh.
        getData();
    }

    /**
     * "修改选中的取向"
     */
    public void clickMale() {
        // Only the three sex flags change, so the reset button's state is not affected.
        isMaleSelected.set(true);
        isFemaleSelected.set(false);
        isAllSelected.set(false);
    }

    public void clickFemale() {
        isMaleSelected.set(false);
        isFemaleSelected.set(true);
        isAllSelected.set(false);
    }

    public void clickAll() {
        isMaleSelected.set(false);
        isFemaleSelected.set(false);
        isAllSelected.set(true);
    }

    /**
     * 从service获取全部技能数据
     */
    private void getData() {
        // The request runs on the IO scheduler, is bound to the fragment's lifecycle, and delivers
        // its result on the main thread, where the observable lists may be touched.
        HttpClient.getApi(TalentApi.class)
                .getAllSubSkills(new JSONObject())
                .subscribeOn(Schedulers.io())
                .compose(fragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SubSkillModel>>(fragment.getActivity()) {
                    @Override
                    public void onNext2(@NonNull List<SubSkillModel> skillModels) {
                        // A null or empty reply keeps whatever tags were shown before.
                        if (skillModels == null || skillModels.size() == 0) {
                            return;
                        }

                        // Builds every tag unselected and does not reapply filterModel or clear
                        // selectedFilters, so a filter passed in earlier is not reflected after
                        // this reload.
                        skillList = skillModels;
                        modelList = new ArrayList<>();
                        int size = skillModels.size();
                        for (int i = 0; i < size; i++) {
                            modelList.add(new TagModel(skillModels.get(i).getSkillName(), i, false));
                        }
                        vmList = new ArrayList<>();
                        for (int i = 0; i < modelList.size(); i++) {
                            vmList.add(new MapgoFilterTagListVM(MapgoFilterDrawerFragmentVM.this, modelList.get(i)));
                        }
                        diffItems.update(vmList);
                    }

                    @Override
                    public void onError2(@NonNull Throwable throwable) {
                        // On failure the error message is shown as a toast and the list is left
                        // unchanged.
                        UIUtils.toastMessage(throwable.getMessage());
                    }
                });
    }

    /**
     * 重置所有选中的条件
     */
    private void resetAll() {
        isMaleSelected.set(false);
        isFemaleSelected.set(false);
        isAllSelected.set(true);

        // Resetting the sex flags to all does not change the reset button, which depends only on
        // the tags.
        resetTechs();
    }

    /**
     * 重置所有的专业项
     */
    private void resetTechs() {
        // Builds fresh unselected models, clears selectedFilters and rechecks the reset button
        // state.
        selectedFilters.clear();
        checkEnabled();
        modelList = new ArrayList<>();
        // Rebuilds from skillList, so after a reset every known skill shows as unselected.
        int size = skillList.size();
        for (int i = 0; i < size; i++) {
            modelList.add(new TagModel(skillList.get(i).getSkillName(), i, false));
        }
        vmList = new ArrayList<>();
        for (int i = 0; i < modelList.size(); i++) {
            vmList.add(new MapgoFilterTagListVM(MapgoFilterDrawerFragmentVM.this, modelList.get(i)));
        }
        diffItems.update(vmList);
    }

    /**
     * Finds the model with the same name and position and flips it using the clicked tag's own
     * selected flag. For example, a tag at position 3 that arrives with selected true is
     * deselected in modelList and removed from selectedFilters.
     */
    public void clickTag(TagModel tag) {
        for (TagModel model : modelList) {
            if (model.getTagName().equals(tag.getTagName()) && model.getPosition() == tag.getPosition()) {
                if (tag.isSelected()) {
                    model.setSelected(false);
                    selectedFilters.remove(model);
                } else {
                    model.setSelected(true);
                    selectedFilters.add(model);
                }
                break;
            }
        }
        vmList = new ArrayList<>();
        for (int i = 0; i < modelList.size(); i++) {
            // Each row gets a fresh TagModel copy, so later clicks arrive with copies and are
            // matched back to modelList by name and position.
            TagModel model =
                    new TagModel(modelList.get(i).getTagName(), i, modelList.get(i).isSelected());
            vmList.add(new MapgoFilterTagListVM(MapgoFilterDrawerFragmentVM.this, model));
        }
        diffItems.update(vmList);
        // Forces every row to redraw in addition to the diff update.
        adapter.notifyDataSetChanged();
        checkEnabled();
    }

    /**
     * 点击"重置"
     */
    public void clickReset() {
        resetAll();
    }

    /**
     * 点击"完成"
     */
    public void clickFinish() {
        // The type 13 event is posted before the filter itself, so its receivers see it first.
        BaseEvent refreshEvent = new RefreshEvent();
        refreshEvent.setType(13);
        EventBus.getDefault().post(refreshEvent);

        boolean allSelected = isAllSelected.get();
        boolean male = isMaleSelected.get();
        boolean female = isFemaleSelected.get();

        TechFilterModel model = new TechFilterModel();
        // Male encodes to 0 and female to 1. Any other state, including all, encodes to -1, which
        // matches updateFilterUI's decoding.
        if (male) {
            model.setSexFilter(0);
        } else if (female) {
            model.setSexFilter(1);
        } else {
            model.setSexFilter(-1);
        }

        // Tag names come from modelList's selected flags rather than selectedFilters. If nothing
        // is selected, an empty list is sent.
        List<String> tagList = new ArrayList<>();
        if (modelList != null && modelList.size() > 0) {
            for (TagModel tag : modelList) {
                if (tag.isSelected()) {
                    tagList.add(tag.getTagName());
                }
            }
        }
        model.setTechFilters(tagList);

        // The type 14 event carries the TechFilterModel as its object, and the receiver reads the
        // chosen filter from it.
        BaseEvent refreshEvent1 = new RefreshEvent();
        refreshEvent1.setType(14);
        refreshEvent1.setObject(model);
        EventBus.getDefault().post(refreshEvent1);
    }

    /**
     * 检查“重置”按钮是否可点击
     */
    private void checkEnabled() {
        if (selectedFilters.size() > 0) {
            isResetSelected.set(true);
        } else {
            isResetSelected.set(false);
        }
    }

}
