package me.tatarka.bindingcollectionadapter2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityRefreshBinding;
import cn.welbenix.mapgo.databinding.ItemCourseChapterBinding;
import cn.welbenix.mapgo.vm.base.RefreshVM;
import cn.welbenix.mapgo.vm.list.audiocourse.CourseChapterListVM;
import io.reactivex.Observable;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

/**
 * The list screens' binding (activity_refresh) shows its view model's merged list in its
 * RecyclerView, one data-bound row per item, and follows the changes of that list.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingRecyclerViewAdapterTest {

    /** A list of chapter titles, shown as item_course_chapter rows. */
    static class ChaptersVM extends RefreshVM<CourseChapterListVM, String> {
        ChaptersVM() {
            super(null);
        }

        @Override
        protected List<CourseChapterListVM> updateVMList(List<String> titles) {
            List<CourseChapterListVM> rows = new ArrayList<>();
            for (String title : titles) {
                rows.add(chapter(title));
            }
            return rows;
        }

        @Override
        protected Observable<BaseModel<List<String>>> getApi(int page) {
            return Observable.empty();
        }

        @Override
        protected OnItemBindClass<ListVM> getItemBinding() {
            return new OnItemBindClass<ListVM>().map(CourseChapterListVM.class, 5, R.layout.item_course_chapter);
        }

        @Override
        protected DiffObservableList<CourseChapterListVM> getDiffObservableList() {
            return new DiffObservableList<>(new DiffObservableList.Callback<CourseChapterListVM>() {
                @Override
                public boolean areItemsTheSame(CourseChapterListVM oldItem, CourseChapterListVM newItem) {
                    return oldItem.title.get().equals(newItem.title.get());
                }

                @Override
                public boolean areContentsTheSame(CourseChapterListVM oldItem, CourseChapterListVM newItem) {
                    return true;
                }
            });
        }

        @Override
        @SuppressWarnings("unchecked")
        protected MergeObservableList<ListVM> getMergeObservableList() {
            return new MergeObservableList<ListVM>().insertList(diffItems);
        }

        @Override
        protected void onNext(List<String> dataList) {
        }

        @Override
        protected void onError(Throwable ex) {
        }
    }

    static CourseChapterListVM chapter(String title) {
        CourseChapterListVM vm = new CourseChapterListVM(0);
        vm.title.set(title);
        return vm;
    }

    private ActivityRefreshBinding binding;
    private ChaptersVM vm;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        binding = ActivityRefreshBinding.inflate(LayoutInflater.from(activity));
        activity.setContentView(binding.getRoot());
        vm = new ChaptersVM();
        binding.setViewModel(vm);
        binding.executePendingBindings();
        // rows are counted as laid out, without change animations keeping removed rows on screen
        binding.recyclerView.setItemAnimator(null);
    }

    @Test
    public void showsOneBoundRowPerItemAndFollowsInsertionsAndRemovals() {
        vm.diffItems.update(vm.updateVMList(Arrays.asList("One", "Two", "Three")));
        assertEquals(Arrays.asList("One", "Two", "Three"), rows());

        // an item added to the merged list, then one added to and one removed from the inner list
        CourseChapterListVM footer = chapter("Footer");
        vm.mergeItems.insertItem(footer);
        assertEquals(Arrays.asList("One", "Two", "Three", "Footer"), rows());
        vm.diffItems.update(vm.updateVMList(Arrays.asList("One", "Three", "Four")));
        assertEquals(Arrays.asList("One", "Three", "Four", "Footer"), rows());
        vm.mergeItems.removeItem(footer);
        assertEquals(Arrays.asList("One", "Three", "Four"), rows());

        // a row shows later changes of its own item
        ((CourseChapterListVM) vm.mergeItems.get(1)).title.set("Three, revised");
        assertEquals(Arrays.asList("One", "Three, revised", "Four"), rows());
    }

    /** The titles that the RecyclerView's rows show, after the pending layout and rebinds. */
    private List<String> rows() {
        RecyclerView list = binding.recyclerView;
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ItemCourseChapterBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            titles.add(row.ivTitle.getText().toString());
        }
        return titles;
    }
}
