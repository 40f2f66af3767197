/*
 * Drives a paged, searchable two-column list of families that has a join action. The constructor
 * builds the grid, connects pull-to-refresh and load-more to getFamilyList, and then starts a
 * refresh; the search box sets currentPage and key before it requests. Each successful response
 * goes through refreshFamilyList, which replaces or appends to mData and ends the refresh or
 * load-more indicator that currentPage selects. The inner adapter was given mData itself, so a
 * notify is enough to redraw. A row's join tap opens a reason dialog, and only a type 0 result
 * posts the join request.
 */
package cn.welbenix.live.vm.family;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.dao.LiveSensorsManager;
import cn.welbenix.live.databinding.ActivityFamilyListBinding;
import cn.welbenix.live.model.FamilyListModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.utils.KeyboardUtil;
import cn.welbenix.live.view.activity.family.FamilyListActivity;
import cn.welbenix.live.view.dialog.FamilyReasonDialog;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FamilyListVM extends LceVM {

    private ActivityFamilyListBinding cvb;
    private FamilyListActivity activity;
    private List<FamilyListModel> mData;
    private DeputyAdapter adapter;
    /**
     * 1-based page number sent with every list request; 1 means a refresh that replaces the data,
     * and a higher number means a load-more that appends.
     */
    private int currentPage = 1;
    /**
     * Search filter sent with every list request. The empty string means no filter. It changes
     * only on a non-empty search submission or when the box is cleared.
     */
    private String key = "";

    /**
     * initData must run before initView because initAdapter hands mData to the adapter;
     * autoRefresh runs last, after the refresh listener is in place.
     */
    public FamilyListVM(ActivityFamilyListBinding cvb, FamilyListActivity activity) {
        this.cvb = cvb;
        this.activity = activity;
        initData();
        initView();
        cvb.refresh.autoRefresh();
        LiveSensorsManager.browserFamilyList(BaseConfig.isIsActor());
        SensorsDataUtils.trackTimerStart("leaveFamilyList");
    }

    private void initData() {
        mData = new ArrayList<>();
    }

    private void initView() {
        // Two columns, scrolling vertically.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(activity,2);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        cvb.rvContent.setLayoutManager(linearLayoutManager);
        initAdapter();

        cvb.refresh.setRefreshHeader(new ClassicsHeader(activity));
        cvb.refresh.setRefreshFooter(new ClassicsFooter(activity));
        cvb.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request and rolled back on error, so a failed
                // load-more retries that page next time.
                currentPage++;
                getFamilyList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 but keeps the current key, so pulling down reloads
                // the current search from its start.
                currentPage = 1;
                getFamilyList();
            }
        });

        initEditTextView();

        // INVISIBLE rather than GONE keeps the view's space in the layout for users who are not
        // actors.
        if (!BaseConfig.isIsActor()){//艺人进来设置一个创建家族入口
            cvb.tvOperation.setVisibility(View.INVISIBLE);
        }else{
            cvb.tvOperation.setVisibility(View.VISIBLE);
            cvb.tvOperation.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    NavigationUtils.jumpToFamilyDetail();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    private void initAdapter(){
        adapter = new DeputyAdapter(mData);
        cvb.rvContent.setAdapter(adapter);
        // The apply event is logged before the dialog opens, so it is recorded even if the dialog
        // is then cancelled.
        adapter.setOnJoinClickListener(new OnJoinClickListener() {
            @Override
            public void onJoinClick(long id, String familyName) {
                LiveSensorsManager.applyFamily(String.valueOf(id),familyName);
                showJoinDialog(id, familyName);
            }
        });
    }

    /**
     * 家族搜索
     */
    private void initEditTextView() {
        cvb.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                // An empty or blank query only shows a toast and leaves key and currentPage
                // unchanged; a non-empty one resets to page 1 with the new key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(textView.getText().toString().trim())) {
                        UIUtils.toastMessage(R.string.family_search_toast);
                    } else {
                        key = textView.getText().toString().trim();
                        currentPage = 1;
                        getFamilyList();
                    }

                    return true;
                }
                // Other editor actions are also reported as handled.
                return true;
            }
        });

        cvb.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box reloads the unfiltered list from page 1, so the old results are
                // replaced.
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    key = "";
                    currentPage = 1;
                    getFamilyList();
                }
            }
        });

        // Gives initial focus to the title rather than to the search field.
        cvb.tvTitle.requestFocus();
    }

    private void showJoinDialog(final long id, final String familyName) {
        FamilyReasonDialog dialog = FamilyReasonDialog.newInstance();
        dialog.setTitle(activity.getString(R.string.family_join));
        dialog.setOnDialogClick(new FamilyReasonDialog.OnDialogClick() {
            @Override
            public void onClick(int type, String reason) {
                // Only type 0 sends the request; any other type just closes the dialog.
                if (type == 0) {
                    joinFamily(id,reason,familyName);
                }
                dialog.dismiss();
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "joinDialog");
    }

    private void joinFamily(final long id, final String s, final String familyName) {
        // The request body carries the family id, the reason entered in the dialog and a fixed
        // type of 1.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("familyId", id);
        jsonObject.put("reason", s);
        jsonObject.put("type", 1);
        HttpClient.getApi(Liveapi.class).requestIntoFamily(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                               @Override
                               public void onError2(Throwable e) {
                                   // BaseObserver always hands over an ApiException; codes other
                                   // than 70068 and 70067 also show their message.
                                   ApiException ae = (ApiException) e;
                                   if (ae.getCode() == 70068 ){
                                       UIUtils.toastMessage(e.getMessage());
                                   }else if (ae.getCode() == 70067) {
                                       UIUtils.toastMessage(e.getMessage());
                                   } else {
                                       UIUtils.toastMessage(e.getMessage());
                                   }
                               }

                               @Override
                               public void onNext2(Object s) {
                                   // The success toast and the submit event happen only when a
                                   // response arrives, not on error.
                                   UIUtils.toastMessage(R.string.family_join_success);
                                   LiveSensorsManager.submitFamilyApply(String.valueOf(id),familyName);
                               }
                           }
                );
    }

    private void getFamilyList() {
        JSONObject jsonObject = new JSONObject();
        // Both values are read when the request is built, so callers set currentPage and key
        // before they call this.
        jsonObject.put("currentPage", currentPage);
        jsonObject.put("key",key);
        HttpClient.getApi(Liveapi.class).familyList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<FamilyListModel>>() {
                    @Override
                    public void onNext2(List<FamilyListModel> familyListModels) {
                        // A null body is treated as the end of paging; a null first page also
                        // finishes the refresh header.
                        if (familyListModels != null) {
                            refreshFamilyList(familyListModels);
                            finishRefreshLoafMore();
                        } else {
                            if (currentPage == 1) {
                                cvb.refresh.finishRefresh();
                            }
                            cvb.refresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        finishRefreshLoafMore();
                        // The page never drops below 1. A failed page 3 sets currentPage back to
                        // 2, and a failed refresh stays at 1.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }
                });
    }

    /**
     * Chooses which indicator to stop from currentPage: page 1 ends the pull-down refresh, and any
     * later page ends the load-more footer.
     */
    private void finishRefreshLoafMore() {
        if (currentPage == 1) {
            cvb.refresh.finishRefresh();
        } else {
            cvb.refresh.finishLoadMore();
        }
    }


    /**
     * Page 1 replaces the data and later pages append. An empty page 1 shows the empty view; an
     * empty later page shows a no-more toast and disables load-more until page 1 loads again.
     */
    private void refreshFamilyList(List<FamilyListModel> listModels) {
        if (currentPage == 1) {
            mData.clear();
            // Clears the no-more-data state that an empty later page set, so load-more works again
            // after a refresh.
            cvb.refresh.setNoMoreData(false);
        }
        finishRefreshLoafMore();
        // addAll runs before the emptiness check because appending an empty list changes nothing.
        mData.addAll(listModels);
        if (listModels.isEmpty()) {
            if (currentPage == 1) {
                showEmpty();
            } else {
                UIUtils.toastMessage(R.string.family_list_no_more);
                cvb.refresh.finishLoadMoreWithNoMoreData();
            }
        } else {
            // A non-empty page switches the state view back to content, even if an earlier page 1
            // had shown the empty view.
            cvb.stateFamilyList.showContent();
        }
        // A full notify covers both cases, replacing the list and appending to it.
        adapter.notifyDataSetChanged();

    }

    public void finish() {
        activity.finish();
    }

    public void onDestroy(){
        // Sends the leave-list event when the screen is destroyed.
        LiveSensorsManager.leaveFamilyList();
    }

    public void onPause() {
        // Closes the soft keyboard if it is open when the screen pauses.
        KeyboardUtil.closeKeyboardIfShown(activity);
    }

    //展示空视图
    private void showEmpty() {
        // The empty description is set each time, just before the empty view is shown.
        cvb.stateFamilyList.setEmptyDesc("这个地方荒无人烟");
        cvb.stateFamilyList.showEmpty();
    }


    /**
     * Renders one family card per element of the list it was given, which is the view model's
     * mData. Join taps go out through onJoinClickListener to the view model.
     */
    class DeputyAdapter extends RecyclerView.Adapter<DeputyAdapter.DeputyHolder> {
        private List<FamilyListModel> mData;
        private OnJoinClickListener onJoinClickListener;

        public DeputyAdapter(List<FamilyListModel> mData) {
            this.mData = mData;
        }

        @Override
        public DeputyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_family_list, parent, false);
            DeputyHolder holder = new DeputyHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(DeputyHolder holder, int position) {

            // The click listener below captures this model. A fresh listener is set on each bind,
            // so a recycled holder always reports the family it currently shows.
            FamilyListModel model = mData.get(position);

            ImageLoader.loadImage(holder.iv_logo, model.familyLogo, holder.itemView.getContext().getResources().getDrawable(R.drawable.bg_livehome));
            holder.tv_name.setText(model.familyName);
            // Each id and count is turned into text with String.valueOf and placed into its format
            // resource.
            holder.tv_id.setText(String.format(holder.tv_id.getContext().getString(R.string.family_format_id_normal), String.valueOf(model.familyId)));
            holder.tv_leader.setText(String.format(holder.tv_leader.getContext().getString(R.string.family_format_leader), String.valueOf(model.chiefNick)));
            holder.tv_anchor.setText(String.format(holder.tv_anchor.getContext().getString(R.string.family_format_anchor), String.valueOf(model.actorMember)));
            holder.tv_member.setText(String.format(holder.tv_member.getContext().getString(R.string.family_format_member_list), String.valueOf(model.userMember)));
            //艺人进来隐藏入驻家族的按钮
            if (BaseConfig.isIsActor()){
                holder.tv_join.setVisibility(View.GONE);
            }else{
                holder.tv_join.setVisibility(View.VISIBLE);
            }
            holder.tv_join.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    // With no listener set, a tap is only tracked and nothing else happens.
                    if (onJoinClickListener != null) {
                        onJoinClickListener.onJoinClick(model.familyId, model.familyName);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the size of the shared list, so it reflects every change made in
            // refreshFamilyList.
            return mData.size();
        }

        public void setOnJoinClickListener(OnJoinClickListener onJoinClickListener){
            this.onJoinClickListener = onJoinClickListener;
        }

        /**
         * Caches the row's child views once per inflated row, so a bind does not search the layout
         * again.
         */
        class DeputyHolder extends RecyclerView.ViewHolder {

            public ImageView iv_logo;
            public TextView tv_name;
            public TextView tv_id;
            public TextView tv_leader;
            public TextView tv_anchor;
            public TextView tv_member;
            public TextView tv_join;

            public DeputyHolder(View itemView) {
                super(itemView);
                iv_logo = itemView.findViewById(R.id.iv_logo);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_join = itemView.findViewById(R.id.tv_join);
                tv_member = itemView.findViewById(R.id.tv_member);
                tv_anchor = itemView.findViewById(R.id.tv_anchor);
                tv_leader = itemView.findViewById(R.id.tv_leader);
                tv_id = itemView.findViewById(R.id.tv_id);
            }
        }

    }

    /**
     * Callback from the adapter to the view model, carrying the tapped family's id and name.
     */
    interface OnJoinClickListener{
        void onJoinClick(long id, String familyName);
    }
}
