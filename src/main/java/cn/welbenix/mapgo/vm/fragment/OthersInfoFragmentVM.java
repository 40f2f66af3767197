/*
 * Pages through another user's posts, fetched by activity.refUserId and pageNo, and shows them as
 * SquareListVM rows whose layout depends on their view type. The constructor loads page 1. The
 * refresh listener resets to page 1 and the load-more listener advances the page, and both then
 * call the same initData. Replies arrive on the main thread: page 1 replaces items and later pages
 * append. The springView indicator is finished on each non-null reply and on each error.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.databinding.ObservableField;
import android.support.v4.app.Fragment;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.ptr.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.ptr.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.PiazzaApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentOthersInfoBinding;
import cn.welbenix.mapgo.model.main.BubbleModel;
import cn.welbenix.mapgo.view.activity.OthersInfoActivity;
import cn.welbenix.mapgo.vm.list.SquareListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class OthersInfoFragmentVM extends BaseRvVM<SquareListVM> {
    private Fragment fragment;
    private FragmentOthersInfoBinding cvb;
    private OthersInfoActivity activity;
    private int pageNo = 1;

    public OthersInfoFragmentVM(Fragment fragment, FragmentOthersInfoBinding cvb) {
        this.fragment = fragment;
        this.cvb = cvb;
        // The host activity must be an OthersInfoActivity, and the fragment must already be
        // attached when this runs, since initData reads refUserId from it.
        activity = (OthersInfoActivity) this.fragment.getActivity();

        initData();
    }

    public final OnItemBind<SquareListVM> itemBinding = new OnItemBind<SquareListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, SquareListVM squareListVM) {
            // View types 0, 1 and 2 pick three different layouts; any other type sets no layout.
            switch (squareListVM.getViewType()) {
                case 0:
                    itemBinding.set(5, R.layout.item_square_norm);
                    break;
                case 1:
                    itemBinding.set(5, R.layout.item_square_text);
                    break;
                case 2:
                    itemBinding.set(5, R.layout.item_squ_yuny);
                    break;
            }
        }
    };
    // 当空白界面显示时（引导）
    public ObservableField<Boolean> isEmptyField = new ObservableField<>(
            false);

    public final OnRefreshListener onRefreshListener = () -> {
        // A refresh always goes back to page 1, which initData then treats as a replacement.
        pageNo = 1;
        initData();
    };

    public final OnLoadMoreListener onLoadMoreListener = () -> {
        // pageNo is raised before the request and is lowered again only on a failed page.
        pageNo++;
        initData();
    };

    private void initData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currentUserId", Long.valueOf(activity.refUserId));
        jsonObject.put("pageNo", pageNo);
        HttpClient.getApi(PiazzaApi.class)
                .queryOtherUserPaoPao(jsonObject)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BubbleModel>>(activity) {
                    @Override
                    public void onNext2(@NonNull List<BubbleModel> imageCarouselModels) {


                        // A null reply returns before the indicator is finished and changes
                        // nothing.
                        if (imageCarouselModels == null) return;

                        // The empty state shows only when the first page is empty, and it is
                        // reset to false otherwise.
                        if (imageCarouselModels.size() == 0 && pageNo == 1) {
                            // 空白界面初始化的时候显示出来
                            isEmptyField.set(true);
                        } else {
                            isEmptyField.set(false);
                        }

                        // Page 1 clears the list so that a refresh replaces the posts instead of
                        // duplicating them.
                        if (pageNo == 1) {
                            items.clear();
                        }

                        // An empty page is not rolled back, so after an empty page 3, the next
                        // load-more asks for page 4.
                        if (imageCarouselModels.size() == 0) {
                            cvb.springView.onFinishFreshAndLoad();
                            return;
                        }

                        // Each post becomes one row, appended after the existing ones.
                        for (int i = 0, size = imageCarouselModels.size(); i < size; i++) {
                            SquareListVM vm = new SquareListVM(imageCarouselModels.get(i));
                            items.add(vm);
                        }

                        cvb.springView.onFinishFreshAndLoad();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // An error shows the empty state only when no posts are listed.
                        if (pageNo > 1) {
                            // A failed page 3 sets pageNo back to 2, so the next load-more asks
                            // for page 3 again.
                            pageNo--;
                        }
                        isEmptyField.set(items.isEmpty());
                        cvb.springView.onFinishFreshAndLoad();

                    }
                });
    }
}
