/*
 * Loads a paged, pull-to-refresh list whose data source is picked by the fragment's position.
 * Positions 0, 1 and 2 each set their own title and call their own EmotionApi endpoint. The
 * constructor sets up the refresh layout and requests page one. onRefresh resets currentPage to 1
 * and sets isRefresh, onLoadMore clears isRefresh, and both then go through getData. Responses
 * arrive on the main thread, finish the header or footer animation that matches isRefresh, then
 * add row view models to the inherited items list, clearing it first on a refresh. itemBinding
 * maps each row's view type to a layout.
 */
package cn.welbenix.mapgo.vm.fragment.emotion;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.EmotionApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentEmotionDetailsBinding;
import cn.welbenix.mapgo.model.emotion.EmotionClassModel;
import cn.welbenix.mapgo.view.fragment.emotion.EmotionDetailsClassFragment;
import cn.welbenix.mapgo.vm.list.emotion.EmotionBuyClassNewListVM;
import cn.welbenix.mapgo.vm.list.emotion.EmotionClassListVM;
import cn.welbenix.mapgo.vm.list.emotion.EmotionEmptyListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class EmotionDetailsClassFragmentVM extends BaseRvVM<ListVM> {
    private EmotionDetailsClassFragment fragment;
    private FragmentEmotionDetailsBinding binding;
    public final ObservableField<String> titleField = new ObservableField<>();
    /**
     * Copied once from the fragment in the constructor. It selects the endpoint in getData and the
     * empty-state text in upData.
     */
    private int position;
    /**
     * Next page to request, starting at 1. It is reset by onRefresh and advanced only in success
     * callbacks, so a failed request leaves it alone and the next attempt asks for the same page.
     */
    private int currentPage = 1;
    /**
     * True for the first load and for pull-to-refresh, false for load-more. It decides which
     * indicator is finished and whether items is cleared before new rows are added.
     */
    private boolean isRefresh = true;

    public EmotionDetailsClassFragmentVM(EmotionDetailsClassFragment fragment, FragmentEmotionDetailsBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
        // Must be set before getData runs below, because getData branches on it.
        this.position = fragment.position;
        initRefresh();
        getData();
    }

    private void initRefresh() {
        binding.refresh.setRefreshHeader(new ClassicsHeader(fragment.getActivity()));
        binding.refresh.setRefreshFooter(new ClassicsFooter(fragment.getActivity()));
        // Load-more only starts on an explicit pull, not automatically when the list reaches its
        // end.
        binding.refresh.setEnableAutoLoadMore(false);
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // currentPage is left as it is, so this request asks for the page after the last
                // one loaded.
                isRefresh = false;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isRefresh = true;
                // Reset before getData so that the request asks for page 1 again.
                currentPage = 1;
                getData();
            }
        });
    }

    /**
     * Each position sets its header title before the request is sent. A position other than 0, 1
     * or 2 does neither.
     */
    private void getData() {
        if (position == 0) {
            titleField.set("情感课程");
            //接口数据
            getDataPersonal();
        } else if (position == 1) {
            titleField.set("我购买的课程");
            getDataHasBuy();
        } else if (position == 2) {
            titleField.set("恋爱技巧");
            getDataArticles();
        }
    }

    /**
     * 定制课程列表
     */
    private void getDataPersonal() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currentPage",currentPage);
        jsonObject.put("beUserId",0); //int	被定制人id
        // The request runs on the io scheduler and the callbacks run on the Android main thread,
        // so they can touch binding and items directly.
        HttpClient.getApi(EmotionApi.class).getCustomList(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<EmotionClassModel>>() {
            @Override
            public void onNext2(@io.reactivex.annotations.NonNull List<EmotionClassModel> emotionClassModels) {
                // Both the success and the error callback finish the indicator matching isRefresh,
                // so the header or footer leaves its loading state whatever the result.
                if (isRefresh) {
                    binding.refresh.finishRefresh();
                } else {
                    binding.refresh.finishLoadMore();
                }
                upData(emotionClassModels);
            }

            @Override
            public void onError2(@io.reactivex.annotations.NonNull Throwable e) {
                if (isRefresh) {
                    binding.refresh.finishRefresh();
                } else {
                    binding.refresh.finishLoadMore();
                }
                // items and currentPage are not changed, so the list keeps its rows and a retry
                // asks for the same page.
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }

    /**
     * 我购买的列表
     */
    private void getDataHasBuy() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currentPage",currentPage);
        HttpClient.getApi(EmotionApi.class).getMyCourse(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<EmotionClassModel>>() {
            @Override
            public void onNext2(@io.reactivex.annotations.NonNull List<EmotionClassModel> emotionClassModels) {
                if (isRefresh) {
                    binding.refresh.finishRefresh();
                } else {
                    binding.refresh.finishLoadMore();
                }
                // Unlike upData, this path clears the list before looking at the result and builds
                // EmotionBuyClassNewListVM rows.
                if (isRefresh) {
                    items.clear();
                }
                // On page 1, a null or empty result adds one empty-state row and returns before
                // currentPage advances, so the next request asks for page 1 again.
                if (currentPage == 1) {
                    if (emotionClassModels == null || emotionClassModels.size() == 0) {
                        if (currentPage == 1){
                            EmotionEmptyListVM emotionEmptyListVM = new EmotionEmptyListVM();
                            items.add(emotionEmptyListVM);
                            emotionEmptyListVM.titleField.set("你还没有购买课程，快去购买课程。");
                        }
                        return;
                    }
                } else {
                    // On later pages, an empty result only shows a toast, and currentPage still
                    // advances below.
                    if (emotionClassModels == null || emotionClassModels.size() == 0) {
                        UIUtils.toastMessage("没有更多的内容啦");
                    }
                }
                // Example: a refresh that returns 10 models moves currentPage from 1 to 2 and adds
                // 10 rows, so the next load-more asks for page 2.
                currentPage = currentPage + 1;
                // Only a null page after the first reaches this return, and it does so after the
                // page counter has moved on. An empty list simply adds no rows.
                if (emotionClassModels == null) {
                    return;
                }
                for (EmotionClassModel model : emotionClassModels) {
                    EmotionBuyClassNewListVM vm = new EmotionBuyClassNewListVM(model);
                    vm.setRefUserId(0L);
                    items.add(vm);
                }
            }

            @Override
            public void onError2(@io.reactivex.annotations.NonNull Throwable e) {
                if (isRefresh) {
                    binding.refresh.finishRefresh();
                } else {
                    binding.refresh.finishLoadMore();
                }
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }

    /**
     * 接口数据
     */
    private void getDataArticles() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currentPage",currentPage);
        HttpClient.getApi(EmotionApi.class).getRealStuffList(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<EmotionClassModel>>() {
            @Override
            public void onNext2(@io.reactivex.annotations.NonNull List<EmotionClassModel> emotionClassModels) {
                if (isRefresh) {
                    binding.refresh.finishRefresh();
                } else {
                    binding.refresh.finishLoadMore();
                }
                upData(emotionClassModels);
            }

            @Override
            public void onError2(@io.reactivex.annotations.NonNull Throwable e) {
                if (isRefresh) {
                    binding.refresh.finishRefresh();
                } else {
                    binding.refresh.finishLoadMore();
                }
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }

    /**
     * 判断是否为空
     */
    private void upData(List<EmotionClassModel> models) {
        currentPage = currentPage + 1;
        if (isRefresh) {
            items.clear();
            // The empty-state row is only added on a refresh; an empty load-more page adds
            // nothing.
            if (models == null || models.size() == 0) {
                EmotionEmptyListVM emotionEmptyListVM = new EmotionEmptyListVM();
                items.add(emotionEmptyListVM);
                if (position == 0) {
                    emotionEmptyListVM.titleField.set("暂无情感课程");
                } else if (position == 1) {
                    emotionEmptyListVM.titleField.set("你还没有购买课程，快去购买课程。");
                } else {
                    emotionEmptyListVM.titleField.set("暂无情感干货");
                }
            }
        }
        // A null result stops after the optional empty row. An empty list falls through and adds
        // nothing.
        if (models == null) {
            return;
        }
        for (EmotionClassModel model : models) {
            EmotionClassListVM emotionClassListVM = new EmotionClassListVM(model, position);
            emotionClassListVM.setRefUserId(0L);
            items.add(emotionClassListVM);
        }
    }

    /**
     * Picks a row layout from each item's getViewType(), and 100 is the empty-state row. Every
     * case binds the item to variable id 5. A view type not listed sets no layout. The position
     * parameter here is the adapter row and hides the field of the same name.
     */
    public final OnItemBind<ListVM> itemBinding = new OnItemBind<ListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ListVM item) {
            switch (item.getViewType()) {
                case 0:
                    itemBinding.set(5, R.layout.item_emotionclass);
                    break;
                case 1:
                    itemBinding.set(5, R.layout.item_class_hasbuy);
                    break;
                case 2:
                    itemBinding.set(5, R.layout.item_class_lovaart);
                    break;
                case 3:
                    itemBinding.set(5, R.layout.item_emotion_buyclass_new);
                    break;
                case 100:
                    itemBinding.set(5, R.layout.item_emotion_empty);
                    break;
            }
        }
    };
    public IItemDataBinding iItemDataBinding = new IItemDataBinding() {
        @Override
        public void setItemDataBinding(ViewDataBinding binding, int position) {
        }
    };
}
