/*
 * Lists the users who liked the current user. The constructor requests the like list for the
 * stored user id, and each returned user becomes a LikeMeItemListVM in the inherited items list.
 * The raw model is kept in listOfUser at the same index. The per-row binding hook reads that
 * parallel list to fill each row's tag flow layout, so the two lists must keep the same order and
 * length. The title shows the count, and an empty reply or an error shows the empty state.
 */
package cn.welbenix.mapgo.vm.activity;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.DiscoverApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityLikemeBinding;
import cn.welbenix.mapgo.databinding.ItemLikemePeopleBinding;
import cn.welbenix.mapgo.model.oneday.OnedayUserModel;
import cn.welbenix.mapgo.view.activity.LikeMeActivity;
import cn.welbenix.mapgo.vm.list.LikeMeItemListVM;

import com.alibaba.fastjson.JSONObject;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class LikeMeActivityVM extends BaseRvVM<ListVM> {

    private LikeMeActivity activity;
    private ActivityLikemeBinding cvb;

    public final ObservableField<String> titleFiled = new ObservableField<>();

    public final ObservableBoolean isShowEmpty = new ObservableBoolean(false);

    /**
     * Raw models in the same order as items; iItemDataBinding indexes them by row position.
     */
    private List<OnedayUserModel> listOfUser;

    public LikeMeActivityVM(LikeMeActivity activity, ActivityLikemeBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
        titleFiled.set("喜欢我的");
        listOfUser = new ArrayList<>();
        getData();
    }

    /**
     * Binds each ListVM to the item_likeme_people row layout.
     */
    public final ItemBinding<ListVM> itemBinding = ItemBinding.of(5, R.layout.item_likeme_people);

    private void getData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", AppConfig.getAppConfig().getUserModel().getUserId());
        HttpClient.getApi(DiscoverApi.class)
                .getLikeList(jsonObject)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<OnedayUserModel>>() {
                    @Override
                    public void onNext2(@NonNull List<OnedayUserModel> model) {
                        // Example: three users give the title 喜欢我的(3) and three rows; an empty
                        // list keeps the plain title set in the constructor.
                        if (model.size() > 0) {
                            titleFiled.set("喜欢我的" + "(" + model.size() + ")");
                            isShowEmpty.set(false);
                            for (OnedayUserModel item : model) {
                                items.add(new LikeMeItemListVM(item, activity));
                                listOfUser.add(item);
                            }
                        } else {
                            isShowEmpty.set(true);
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // A failed request shows the empty state, the same as an empty reply, and
                        // leaves the title unchanged.
                        isShowEmpty.set(true);
                    }
                });
    }

    public void clickFinish() {
        activity.finish();
    }

    /**
     * Runs for each bound row; rows with any other binding type are left alone.
     */
    public IItemDataBinding iItemDataBinding = new IItemDataBinding() {
        @Override
        public void setItemDataBinding(ViewDataBinding binding, int position) {
            if (binding instanceof ItemLikemePeopleBinding) {
                AutoFlowLayout autoFlow = ((ItemLikemePeopleBinding) binding).autoFlow;
                // Looks up the user by row position, which relies on listOfUser matching items.
                // Each tag is cast to CharSequence when shown, so the label list must hold text
                // values.
                final List listOfTag = listOfUser.get(position).getUserLabel();
                autoFlow.setAdapter(new FlowAdapter(listOfTag) {
                    @Override
                    public View getView(int postion) {
                        // Inflates a new tag view for every tag on every bind; no views are
                        // reused.
                        View view = View.inflate(activity, R.layout.view_likeme_person_tag, null);
                        TextView textView = (TextView) view.findViewById(R.id.tv_tag);
                        textView.setText((CharSequence) listOfTag.get(postion));
                        return view;
                    }
                });
            }
        }
    };

    @Override
    public void detach() {
        super.detach();

    }
}
