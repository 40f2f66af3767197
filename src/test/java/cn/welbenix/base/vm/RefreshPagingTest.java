/*
 * Drives a PagedVM whose getApi hands out pages queued in a deque and records the page number
 * asked for, so each assertion can tie the list contents to the pages requested. The activity is
 * only built, not created; the test gives it a SmartRefreshLayout with a RecyclerView child and
 * builds the view model against it itself. names() reads the items back from diffItems as NameVM
 * names.
 */
package cn.welbenix.base.vm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.network.HttpConstant;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.view.base.RefreshActivity;
import cn.welbenix.mapgo.vm.base.RefreshVM;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Paging of the app's list view models (RefreshVM on top of LceVM): the first page replaces the
 * list, a pull-up appends the next page, and an empty first page or a failed load without network
 * switches the view model to its empty or error state. Only the pages come from the test.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshPagingTest {

    private SmartRefreshLayout refreshLayout;
    private PagedVM vm;

    @Before
    public void setUp() {
        // Trampoline runs each task on the calling thread, so afterOnCreate, pullUp and
        // loadFirstPage have finished updating the list when they return.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // get() without create() gives an uncreated activity, so its refreshLayout field is set by
        // hand below instead of coming from a layout.
        PagedActivity activity = Robolectric.buildActivity(PagedActivity.class).get();
        refreshLayout = new SmartRefreshLayout(activity);
        refreshLayout.addView(new RecyclerView(activity));
        activity.refreshLayout = refreshLayout;
        vm = new PagedVM(activity);
    }

    @After
    public void tearDown() {
        // Resets the scheduler hooks so that other tests get the real schedulers again.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void firstPageReplacesAndNextPageAppends() {
        // Three pages are queued for three requests: pages 1 and 2, then page 1 again.
        vm.pages.add(page("a", "b"));
        vm.pages.add(page("c", "d"));
        vm.pages.add(page("x"));

        // Loads page 1 into the empty list and switches to the content state.
        vm.afterOnCreate(null);
        assertEquals(Arrays.asList("a", "b"), names());
        assertEquals(LceVM.STATE_CONTENT, vm.getState());

        // The pull-up asks for page 2 and appends it instead of replacing the list.
        pullUp();
        assertEquals(Arrays.asList("a", "b", "c", "d"), names());
        assertEquals(Arrays.asList(1, 2), vm.requestedPages);

        // Reloading starts from page 1 again, and the new first page replaces all four items.
        vm.loadFirstPage();
        assertEquals(Collections.singletonList("x"), names());
        assertEquals(Arrays.asList(1, 2, 1), vm.requestedPages);
    }

    @Test
    public void emptyOrFailedFirstPageShowsItsState() {
        vm.pages.add(page());
        vm.afterOnCreate(null);
        assertEquals(LceVM.STATE_EMPTY, vm.getState());
        assertEquals(0, vm.diffItems.size());

        ConnectivityManager cm = (ConnectivityManager) refreshLayout.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the failed load ends in the error state, and the test also
        // expects onError to run once.
        shadowOf(cm).setActiveNetworkInfo(null);
        vm.pages.add(Observable.error(new IOException("offline")));
        vm.loadFirstPage();
        assertEquals(LceVM.STATE_ERROR, vm.getState());
        assertEquals(1, vm.failures);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (Object item : vm.diffItems) {
            names.add(((NameVM) item).name);
        }
        return names;
    }

    /** Drags the list up past the footer and lets go, as a user loading more does. */
    private void pullUp() {
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 900 and moves up to 100 in two steps, 800 px in all, before it
        // is lifted.
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 900, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 800, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    private static Observable<BaseModel<List<String>>> page(String... names) {
        BaseModel<List<String>> model = new BaseModel<>();
        // Each page is a success envelope, so the view model takes its data as items.
        model.setCode(HttpConstant.CODE_SUCCESS);
        model.setData(new ArrayList<>(Arrays.asList(names)));
        return Observable.just(model);
    }

    public static class PagedActivity extends RefreshActivity<PagedVM> {
        @Override
        protected PagedVM createViewModel() {
            return new PagedVM(this);
        }

        @Override
        public String getStatName() {
            return "paged";
        }
    }

    static class NameVM extends ListVM {
        final String name;

        NameVM(String name) {
            this.name = name;
        }
    }

    static class PagedVM extends RefreshVM<NameVM, String> {
        /**
         * poll() gives null once the deque is empty, so each test queues one page per request it
         * makes.
         */
        final Deque<Observable<BaseModel<List<String>>>> pages = new ArrayDeque<>();
        final List<Integer> requestedPages = new ArrayList<>();
        int failures;

        PagedVM(RefreshActivity activity) {
            super(activity);
        }

        /** Two items make a full page, so a page of two lets the next one load. */
        @Override
        protected int initPageSize() {
            return 2;
        }

        @Override
        protected Observable<BaseModel<List<String>>> getApi(int page) {
            requestedPages.add(page);
            return pages.poll();
        }

        @Override
        protected List<NameVM> updateVMList(List<String> modelList) {
            List<NameVM> list = new ArrayList<>();
            for (String name : modelList) {
                list.add(new NameVM(name));
            }
            return list;
        }

        @Override
        protected OnItemBindClass<ListVM> getItemBinding() {
            // Binds NameVM items with the platform's one-line list item layout.
            return new OnItemBindClass<ListVM>().map(NameVM.class, 5, android.R.layout.simple_list_item_1);
        }

        @Override
        protected DiffObservableList<NameVM> getDiffObservableList() {
            return new DiffObservableList<>(new DiffObservableList.Callback<NameVM>() {
                @Override
                public boolean areItemsTheSame(NameVM oldItem, NameVM newItem) {
                    // The name is both the identity and the whole content of an item, so the diff
                    // matches rows by name.
                    return oldItem.name.equals(newItem.name);
                }

                @Override
                public boolean areContentsTheSame(NameVM oldItem, NameVM newItem) {
                    return oldItem.name.equals(newItem.name);
                }
            });
        }

        @Override
        protected MergeObservableList<ListVM> getMergeObservableList() {
            // The merged list holds only diffItems, so the adapter shows just the loaded rows.
            return new MergeObservableList<ListVM>().insertList(diffItems);
        }

        @Override
        protected void onNext(List<String> dataList) {
        }

        @Override
        protected void onError(Throwable ex) {
            // Counts error callbacks for the offline test.
            failures++;
        }
    }
}
