/*
 * Backs the my-props screen. It loads the user's props from the server, splits them into three
 * two-column grids (liang, car, and skin/danmu) and lets a tap enable a prop. The constructor
 * builds the lists, grids and adapters, then starts an automatic refresh whose listener calls
 * findProp. refreshView fills the three lists in place and toggles each section's visibility and
 * the page's empty state. Tapping an item sends its propId through enableeProp, and a successful
 * reply triggers findProp again so the enabled marks match the server. The three lists are shared
 * by reference between this view model, its adapters and the click listeners.
 */
package cn.welbenix.live.vm;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.adapter.OnItemClickListener;
import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshListener;
import cn.welbenix.live.R;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.databinding.ActivityMyPropBinding;
import cn.welbenix.live.model.MyPropModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.view.activity.MyPropActivity;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyPropVM extends BaseVM {

    /**
     * Section codes passed to each PropAdapter. TYPE_LIANG items get their own layout and a local
     * icon, while the other two codes share the car layout and load the item's photoUrl.
     */
    private static final int TYPE_LIANG = 0;
    private static final int TYPE_CAR = 1;
    private static final int TYPE_SKIN_DANMU = 2;

    private MyPropActivity activity;
    private ActivityMyPropBinding cvb;
    private PropAdapter liangAdapter;
    private PropAdapter carAdapter;
    private PropAdapter skinDanmuAdapter;
    /**
     * One list per section. The same instances are handed to the adapters and the click listeners,
     * and refreshView only clears and refills them, so every holder keeps seeing current data.
     */
    private List<MyPropModel.MyPropBean> liangList;
    private List<MyPropModel.MyPropBean> carList;
    private List<MyPropModel.MyPropBean> skinDanmuList;

    public MyPropVM(ActivityMyPropBinding cvb, MyPropActivity activity) {
        this.cvb = cvb;
        this.activity = activity;
        // initData must run before initView, because the adapters and click listeners are created
        // with these list references.
        initData();
        initView();
        // Starts the refresh animation, which fires the listener set in initView and so sends the
        // first findProp request.
        cvb.refresh.autoRefresh();
    }

    private void initData() {
        liangList = new ArrayList<>();
        carList = new ArrayList<>();
        skinDanmuList = new ArrayList<>();
    }

    private void initView() {
        // Each RecyclerView gets its own GridLayoutManager, because one layout manager cannot be
        // attached to more than one RecyclerView.
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        GridLayoutManager manager1 = new GridLayoutManager(activity, 2);
        GridLayoutManager manager2 = new GridLayoutManager(activity, 2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        cvb.rvContentLiang.setLayoutManager(manager);
        cvb.rvContentCar.setLayoutManager(manager1);
        cvb.rvContentSkinDanmu.setLayoutManager(manager2);
        cvb.refresh.setRefreshHeader(new ClassicsHeader(activity));
        cvb.refresh.setRefreshFooter(new ClassicsFooter(activity));
        cvb.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                findProp();
            }
        });
        liangAdapter = new PropAdapter(liangList, TYPE_LIANG);
        carAdapter = new PropAdapter(carList, TYPE_CAR);
        skinDanmuAdapter = new PropAdapter(skinDanmuList, TYPE_SKIN_DANMU);
        liangAdapter.setOnItemClickListener(initOnItemClick(liangList));
        carAdapter.setOnItemClickListener(initOnItemClick(carList));
        skinDanmuAdapter.setOnItemClickListener(initOnItemClick(skinDanmuList));
        cvb.rvContentLiang.setAdapter(liangAdapter);
        cvb.rvContentCar.setAdapter(carAdapter);
        cvb.rvContentSkinDanmu.setAdapter(skinDanmuAdapter);
        // The empty state shown by refreshView uses this description.
        cvb.state.setEmptyDesc("你的道具空空如也");
    }

    /**
     * Builds a listener bound to one section's list. The bean is looked up by position in that
     * list at click time and passed to enableeProp.
     */
    private OnItemClickListener initOnItemClick(List<MyPropModel.MyPropBean> list) {
        return new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MyPropModel.MyPropBean myPropBean = list.get(position);
                enableeProp(myPropBean);
            }
        };
    }


    /**
     * Requests all props with an empty JSON body, and the reply is handled on the main thread. On
     * success it goes to refreshView, which also stops the refresh indicator; on failure this
     * method stops the indicator itself and shows the error message.
     */
    public void findProp() {
        Liveapi api = HttpClient.getApi(Liveapi.class);
        api.findProp(new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyPropModel>() {

                    @Override
                    public void onNext2(MyPropModel model) {
                        refreshView(model);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        cvb.refresh.finishRefresh();
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }


    /**
     * Sends only the tapped prop's propId, and the reply body is ignored. On success the whole
     * screen is reloaded through findProp so each item's isEnable flag comes from the server; on
     * failure only a toast is shown and the lists stay as they were.
     */
    private void enableeProp(MyPropModel.MyPropBean myPropBean) {
        JSONObject object = new JSONObject();
        object.put("propId", myPropBean.propId);
        Liveapi api = HttpClient.getApi(Liveapi.class);
        api.enableeProp(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {

                    @Override
                    public void onNext2(Object myPropModel) {
                        findProp();
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    private void refreshView(MyPropModel list) {
        // Stopped first so the indicator closes on every path, including the null return below.
        cvb.refresh.finishRefresh();
        // A null model leaves the three lists untouched and shows the empty state.
        if (list == null) {
            cvb.state.showEmpty();
            return;
        }
        cvb.state.showContent();
        liangList.clear();
        carList.clear();
        skinDanmuList.clear();
        liangList.addAll(list.LiangList);
        carList.addAll(list.carList);
        skinDanmuList.addAll(list.skinList);

        // Content is shown first and replaced by the empty state only when all three sections are
        // empty.
        if (liangList.isEmpty() && carList.isEmpty() && skinDanmuList.isEmpty()) {
            cvb.state.showEmpty();
        }
        // Each section's title and grid are hidden together when its list is empty. For example, 2
        // liang, 0 car and 1 skin item hide only the car section.
        cvb.tvNoteLiang.setVisibility(liangList.isEmpty() ? View.GONE : View.VISIBLE);
        cvb.rvContentLiang.setVisibility(liangList.isEmpty() ? View.GONE : View.VISIBLE);
        cvb.tvNoteCar.setVisibility(carList.isEmpty() ? View.GONE : View.VISIBLE);
        cvb.rvContentCar.setVisibility(carList.isEmpty() ? View.GONE : View.VISIBLE);
        cvb.tvNoteSkinDanmu.setVisibility(skinDanmuList.isEmpty() ? View.GONE : View.VISIBLE);
        cvb.rvContentSkinDanmu.setVisibility(skinDanmuList.isEmpty() ? View.GONE : View.VISIBLE);
        // Full rebinds are needed because the lists were refilled in place rather than replaced.
        liangAdapter.notifyDataSetChanged();
        carAdapter.notifyDataSetChanged();
        skinDanmuAdapter.notifyDataSetChanged();
    }

    public void finish() {
        activity.finish();
    }

    /**
     * Adapter for one section. mData is the view model's own list, and type picks the layout and
     * the image handling.
     */
    class PropAdapter extends RecyclerView.Adapter<PropAdapter.PropHolder> {

        private List<MyPropModel.MyPropBean> mData;
        private OnItemClickListener onItemClickListener;
        private int type;

        public PropAdapter(List<MyPropModel.MyPropBean> list, int t) {
            this.mData = list;
            this.type = t;
        }

        @Override
        public PropHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Only TYPE_LIANG has its own layout; TYPE_CAR and TYPE_SKIN_DANMU both inflate the
            // car layout.
            int layout = type == TYPE_LIANG ? R.layout.item_my_prop_liang : R.layout.item_my_prop_car;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new PropHolder(view);
        }

        @Override
        public void onBindViewHolder(PropHolder holder, final int position) {
            MyPropModel.MyPropBean myPropBean = mData.get(position);
            holder.tv_name.setText(myPropBean.name);
            holder.tv_time.setText(myPropBean.timeLeft);
            // An isEnable of 1 marks the enabled prop with the checked background, and any other
            // value gets the unchecked one.
            if (myPropBean.isEnable == 1) {
                holder.root.setBackgroundResource(R.drawable.shape_prop_check);
            } else {
                holder.root.setBackgroundResource(R.drawable.shape_prop_uncheck);
            }
            // Liang items use a local icon: an isFreeze of 1 selects the disabled icon and a
            // lighter name color, and anything else selects the enabled icon and color. The other
            // sections load photoUrl with bg_livehome as the placeholder.
            if (type == TYPE_LIANG) {
                if (myPropBean.isFreeze == 1) {
                    holder.image.setImageResource(R.drawable.ic_prop_liang_unenable);
                    holder.tv_name.setTextColor(Color.parseColor("#E1E1E1"));
                } else {
                    holder.image.setImageResource(R.drawable.ic_prop_liang_enable);
                    holder.tv_name.setTextColor(Color.parseColor("#ECE0C7"));
                }
            } else {
                ImageLoader.loadImage(holder.image, myPropBean.photoUrl, holder.itemView.getContext().getResources().getDrawable(R.drawable.bg_livehome));
            }
            // A new click listener is set on every bind. If no listener came from
            // setOnItemClickListener, the click is only reported to the analytics helper.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        class PropHolder extends RecyclerView.ViewHolder {

            public ImageView image;
            public TextView tv_time;
            public TextView tv_name;
            public ConstraintLayout root;

            /**
             * Both item layouts are expected to contain the ids image, tv_name, tv_time and root,
             * since onBindViewHolder uses all four without null checks.
             */
            public PropHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.image);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_time = itemView.findViewById(R.id.tv_time);
                root = itemView.findViewById(R.id.root);
            }
        }
    }

}
