/*
 * Loads the game list with an empty request body when constructed and again on each
 * pull-to-refresh, rebuilding every row in the shared items list and toggling an empty-view flag.
 * The constructor first computes a common image width and two heights from the screen width, then
 * sets up the refresh layout and fetches. Each row is given its index, so the first row gets view
 * type 0, its own layout and the taller image, while the rest get the shorter one. itemBinding
 * chooses the layout and iItemDataBinding sizes the image by the same index.
 */
package cn.welbenix.mapgo.vm.activity;

import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ScreenUtil;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.SquareApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivitySquareGameBinding;
import cn.welbenix.mapgo.databinding.ItemSquareGameBinding;
import cn.welbenix.mapgo.databinding.ItemSquareGameFirstBinding;
import cn.welbenix.mapgo.model.SquareGameModel;
import cn.welbenix.mapgo.view.activity.SquareGameActivity;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class SquareGameVM extends BaseRvVM<SquareGameListVM> {

    /**
     * Set true again on each refresh and never set false here, so every response replaces all
     * rows.
     */
    private boolean isRefresh = true;
    private ActivitySquareGameBinding cvb;
    public final ObservableBoolean isEmptyViewShow = new ObservableBoolean(false);
    private SquareGameActivity mActivity;
    private int width;
    private int height;
    private int bigHeight;
    private double bili = 2.55;
    private double biliBig = 1.27;

    public SquareGameVM(ActivitySquareGameBinding cvb, SquareGameActivity mActivity) {
        this.cvb = cvb;
        this.mActivity = mActivity;
        // The image width is the screen width less 28dp, and each height is that width divided by
        // a ratio. Example: with a 1080px screen and dip2px(28) = 84, width is 996, height is 390
        // (996 / 2.55 truncated) and bigHeight is 784 (996 / 1.27 truncated).
        width = ScreenUtil.getWidthScreen(mActivity) - UIUtils.dip2px(28);
        height = (int) (width / bili);
        bigHeight = (int) (width / biliBig);
        initView();
        getData();
    }

    private void getData() {
        JSONObject jsonObject = new JSONObject();
        HttpClient.getApi(SquareApi.class).getSquareGame(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new BaseObserver<List<SquareGameModel>>() {
                    @Override
                    public void onNext2(List<SquareGameModel> squareGameModels) {
                        // A null or empty response shows the empty view; a non-empty one hides it.
                        if (squareGameModels != null) {
                            if (squareGameModels.size() > 0) {
                                isEmptyViewShow.set(false);
                            } else {
                                isEmptyViewShow.set(true);
                            }
                        } else {
                            // A null list still reaches initData, which clears the list and adds no rows.
                            isEmptyViewShow.set(true);
                        }
                        initData(squareGameModels);
                        // The refresh is finished after the rows are rebuilt. On error only the
                        // finish call happens, so the old rows and the empty flag stay as they
                        // were.
                        cvb.srlSquareGame.finishRefresh();
                    }

                    @Override
                    public void onError2(Throwable e) {
                        cvb.srlSquareGame.finishRefresh();
                    }
                });
    }

    private void initData(List<SquareGameModel> squareGameModels) {
        if (isRefresh) {
            items.clear();
        }
        SquareGameListVM vm;
        for (int i = 0; squareGameModels != null && i < squareGameModels.size(); i++) {
            vm = new SquareGameListVM(squareGameModels.get(i),mActivity);
            // The index within this response becomes the row position, which drives view type and
            // image size; rows are numbered from 0 on every load because the list was cleared.
            vm.setPosition(i);
            items.add(vm);
        }
    }

    /**
     * Only a refresh listener is attached; a footer is set, but there is no load-more handler.
     */
    private void initView() {
        cvb.srlSquareGame.setRefreshHeader(new ClassicsHeader(mActivity));
        cvb.srlSquareGame.setRefreshFooter(new ClassicsFooter(mActivity));
        cvb.srlSquareGame.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isRefresh = true;
                getData();
            }
        });
    }

    public void gotoBack() {
        mActivity.finish();
    }

    public final OnItemBind<SquareGameListVM> itemBinding = new OnItemBind<SquareGameListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int i, SquareGameListVM o) {
            switch (o.getViewType()) {
                case 0:
                    itemBinding.set(5, R.layout.item_square_game_first);
                    break;
                case 1:
                    itemBinding.set(5, R.layout.item_square_game);
                    break;
            }
        }
    };

    /**
     * Sizes each row's main image by adapter position. Position 0 must be bound with the first-row
     * layout, since its binding is cast to ItemSquareGameFirstBinding, and every other position to
     * ItemSquareGameBinding. This matches itemBinding because view type 0 is given to index 0.
     */
    public IItemDataBinding iItemDataBinding = new IItemDataBinding() {
        @Override
        public void setItemDataBinding(ViewDataBinding itemBinding, int i) {
            ImageView ivSquareGameMain;
            if (i == 0) {
                ivSquareGameMain = ((ItemSquareGameFirstBinding) itemBinding).ivSquareGameMain;
            } else {
                ivSquareGameMain = ((ItemSquareGameBinding) itemBinding).ivSquareGameMain;
            }
            ViewGroup.LayoutParams layoutParams = ivSquareGameMain.getLayoutParams();
            Log.i("marlowe", "do this --->>" + layoutParams.width + " -- " + layoutParams.height);
            // Both branches use the full width; only the height differs, bigHeight for the first
            // row and height for the rest.
            if (i == 0) {
                Log.i("marlowe", "do this pos = 0--->>" + bigHeight + " -- " + height);
                layoutParams.width = width;
                layoutParams.height = bigHeight;
                ivSquareGameMain.setLayoutParams(layoutParams);
            } else {
                layoutParams.width = width;
                layoutParams.height = height;
                ivSquareGameMain.setLayoutParams(layoutParams);
            }
        }
    };
}
