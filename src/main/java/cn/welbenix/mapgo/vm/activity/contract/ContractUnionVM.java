/*
 * Runs a searchable, paged guild list screen and the flow for joining a guild. Pages of 20 are
 * fetched from queryUnionList using the current page and search key. Results replace or extend
 * mData, which is the same list the adapter draws from, and the refresh layout and state view are
 * updated to match. Joining takes three steps: the adapter first runs a pre-check request; only
 * when it succeeds does a dialog ask for a reason; then joinFamily sends the application and shows
 * a result dialog. The search box reloads page 1 when a search is submitted or the box is cleared.
 */
package cn.welbenix.mapgo.vm.activity.contract;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.utils.KeyboardUtil;
import cn.welbenix.live.view.dialog.FamilyReasonDialog;
import cn.welbenix.live.view.widgets.ResultDialog;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.databinding.ActivityUnionListBinding;
import cn.welbenix.mapgo.model.mine.UnionListModel;
import cn.welbenix.mapgo.model.mine.UnionRefuseModel;
import cn.welbenix.mapgo.utils.ViewUtils;
import cn.welbenix.mapgo.view.activity.contract.ContractUnionActivity;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 公会界面
 */

public class ContractUnionVM extends LceVM {

    private ContractUnionActivity activity;
    /**
     * A 1-based page cursor shared by refresh, load-more and search. It decides whether a response
     * replaces or extends the list.
     */
    private int currentPage = 1;
    private UnionAdapter adapter;
    /**
     * The adapter holds this same list instance, so clearing or appending here and then calling
     * notifyDataSetChanged redraws the rows.
     */
    private List<UnionListModel> mData;
    private ActivityUnionListBinding cvb;
    /**
     * Sent as searchField with every page request. Set when a search is submitted and reset to
     * empty when the box is cleared.
     */
    private String key = "";
    /**
     * Once true, refuseToast returns at once, so its toast appears at most once per view model.
     */
    private boolean isShowRefuse = false;

    /**
     * initData must run before initView, because initAdapter hands mData to the adapter.
     * autoRefresh is called last, after initView has attached the refresh listener that performs
     * the first load.
     */
    public ContractUnionVM(ActivityUnionListBinding cvb, ContractUnionActivity activity) {
        this.cvb = cvb;
        this.activity = activity;
        initData();
        initView();
        cvb.refresh.autoRefresh();
    }

    private void initData() {
        mData = new ArrayList<>();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        cvb.rvContent.setLayoutManager(layoutManager);
        initAdapter();
        cvb.refresh.setRefreshHeader(new ClassicsHeader(activity));
        cvb.refresh.setRefreshFooter(new ClassicsFooter(activity));
        cvb.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request and rolled back on error, so a failed
                // load-more asks for the same page on the next attempt.
                currentPage++;
                getFamilyList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes refreshFamilyList clear the old rows before adding new
                // ones.
                currentPage = 1;
                getFamilyList();
            }
        });
        initEditTextView();
        // Only actors see the operation button; INVISIBLE hides it but keeps its layout space.
        if (!BaseConfig.isIsActor()) {
            cvb.tvOperation.setVisibility(View.INVISIBLE);
        } else {
            cvb.tvOperation.setVisibility(View.VISIBLE);
            cvb.tvOperation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigationUtils.jumpToFamilyDetail();
                }
            });
        }
    }

    private void initAdapter() {
        adapter = new UnionAdapter(mData);
        cvb.rvContent.setAdapter(adapter);
        adapter.setOnJoinClickListener(new OnJoinClickListener() {
            @Override
            public void onJoinClick(long guildId, String guildName) {
                showJoinDialog(guildId, guildName);
            }
        });
    }

    private void initEditTextView(){
        cvb.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A blank query shows a toast and sends no request. The event is consumed for
                // every action, search or not.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(v.getText().toString().trim())){
                        UIUtils.toastMessage(R.string.family_search_toast);
                        return true;
                    }
                    key = v.getText().toString().trim();
                    // A new search starts again from page 1, so its results replace the old list
                    // rather than being appended.
                    currentPage = 1;
                    getFamilyList();
                }
                return true;
            }
        });
        cvb.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit that leaves the box blank or whitespace-only. That drops the
                // filter and reloads page 1 without the user submitting.
                if (TextUtils.isEmpty(s.toString().trim())){
                    key = "";
                    currentPage = 1;
                    getFamilyList();
                }
            }
        });
    }

    /**
     * Keeps a reference to the view model's list, not a copy, and reads it for both item count and
     * binding.
     */
    class UnionAdapter extends RecyclerView.Adapter<UnionAdapter.DeputyHolder>{

        private List<UnionListModel> mData;

        public UnionAdapter(List<UnionListModel> data) {
            this.mData = data;
        }

        @Override
        public DeputyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_contract_union, parent, false);
            return new DeputyHolder(v);
        }

        @Override
        public void onBindViewHolder(DeputyHolder holder, int position) {
            UnionListModel model = mData.get(position);
            // Requests the avatar at 60 by 60 and uses a local drawable as the placeholder.
            ImageLoader.loadCircleImage(holder.iv_avatar, ImageUtil.getSpecificNewUrl(model.avatarPath,60,60),holder.itemView.getContext().getResources()
                    .getDrawable(R.drawable.bg_livehome));
            holder.tv_name.setText(model.guildName);
            holder.tv_id.setText(String.format(holder.tv_id.getContext()
                    .getString(R.string.family_format_id_normal), String.valueOf(model.guildId)));
            holder.tv_member.setText(String.format(holder.tv_member.getContext()
                    .getString(R.string.family_format_member_list), String.valueOf(model.guildNumber)));
            holder.tv_content.setText(model.introduction);
            // Only the value 1 marks the user as a member and shows the disabled button; any other
            // value shows the join button.
            if (model.isGuildMember == 1) {
                holder.tv_join.setBackgroundResource(R.drawable.shape_submit_disabled);
                holder.tv_join.setText("已加");
                // a recycled holder may still carry the join listener of another guild
                holder.tv_join.setOnClickListener(null);
            }else {
                holder.tv_join.setBackgroundResource(R.drawable.shape_family_join);
                holder.tv_join.setText("加入");
                holder.tv_join.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rapid repeat taps are dropped. The pre-check request must succeed before
                        // the join dialog opens; on error, the server message is shown as a toast.
                        if (ViewUtils.isFastClick())return;
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("guildId",String.valueOf(model.guildId));
                        HttpClient.getApi(MineApi.class).queryUserIsInfoGuild(jsonObject)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseObserver<Object>() {
                                    @Override
                                    public void onNext2(Object data) {
                                        if (onJoinClickListener != null) {
                                            onJoinClickListener.onJoinClick(model.guildId, model.guildName);
                                        }
                                    }

                                    @Override
                                    public void onError2(Throwable e) {
                                        UIUtils.toastMessage(e.getMessage());
                                    }
                                });
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class DeputyHolder extends RecyclerView.ViewHolder{

            public ImageView iv_avatar;
            public TextView tv_name;
            public TextView tv_join;
            public TextView tv_member;
            public TextView tv_id;
            public TextView tv_content;

            public DeputyHolder(View itemView) {
                super(itemView);
                iv_avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_join = (TextView) itemView.findViewById(R.id.tv_join);
                tv_member = (TextView) itemView.findViewById(R.id.tv_member);
                tv_id = (TextView) itemView.findViewById(R.id.tv_id);
                tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            }
        }

        /**
         * Set once in initAdapter after construction. The click path checks it for null before
         * use.
         */
        private OnJoinClickListener onJoinClickListener;
        public void setOnJoinClickListener(OnJoinClickListener onJoinClickListener) {
            this.onJoinClickListener = onJoinClickListener;
        }
    }

    interface OnJoinClickListener{
        void onJoinClick(long guildId, String guildName);
    }

    /**
     * 加入公会需要理由的弹框
     * @param id
     */
    private void showJoinDialog(long id, String name) {
        FamilyReasonDialog reasonDialog = FamilyReasonDialog.newInstance();
        reasonDialog.setTitle(activity.getString(R.string.family_join));
        reasonDialog.setType(2);
        reasonDialog.setOnDialogClick(new FamilyReasonDialog.OnDialogClick() {
            @Override
            public void onClick(int type, String result) {
                if (type == 0){
                    if (TextUtils.isEmpty(result)){
                        UIUtils.toastMessage("请输入理由");
                        return;
                    }
                    joinFamily(id, result, name);
                }
                reasonDialog.dismiss();
            }
        });
        reasonDialog.show(activity.getSupportFragmentManager(), "joinDialog");
    }

    /**
     * On success this shows a result dialog of type 0 with a fixed hint. On failure it shows type
     * 1 with the error message.
     */
    private void joinFamily(long guildId, String applicationReason, String guildName) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("guildId",guildId);
        jsonObject.put("applicationReason",applicationReason);
        HttpClient.getApi(MineApi.class).requestIntoUnion(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object data) {
                        ResultDialog.newInstance()
                                .setResultType(0)
                                .setHint("申请成功")
                                .show(activity.getSupportFragmentManager(), "ResultDialog");
                    }

                    @Override
                    public void onError2(Throwable e) {
                        ResultDialog.newInstance()
                                .setResultType(1)
                                .setHint(e.getMessage())
                                .show(activity.getSupportFragmentManager(), "ResultDialog");
                    }
                });
    }

    /**
     * Sends the current page, a fixed page size of 20 and the search key, so it must be called
     * only after currentPage and key are set for the intended load.
     */
    private void getFamilyList() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currentPage", currentPage);
        jsonObject.put("pageSize", 20);
        jsonObject.put("searchField", key);
        HttpClient.getApi(MineApi.class).queryUnionList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<UnionListModel>>() {
                    @Override
                    public void onNext2(List<UnionListModel> data) {
                        // A null body is treated as the end of the data. On page 1 the refresh
                        // header is stopped, and on later pages the footer is.
                        if (data != null) {
                            refreshFamilyList(data);
                            finishRefreshLoafMore();
                        } else if (currentPage == 1) {
                            cvb.refresh.finishRefresh();
                        } else {
                            cvb.refresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // finishRefreshLoafMore runs before the page is rolled back because it
                        // chooses header or footer from currentPage. Example: a failed page 2 must
                        // stop the footer; decrementing first would leave currentPage at 1 and
                        // stop the header instead.
                        UIUtils.toastMessage(e.getMessage());
                        finishRefreshLoafMore();
                        if (currentPage > 1) currentPage--;
                    }
                });
    }

    /**
     * Page 1 loads come from refresh or search, so they stop the header; later pages stop the
     * load-more footer.
     */
    private void finishRefreshLoafMore(){
        if (currentPage == 1){
            cvb.refresh.finishRefresh();
        }else {
            cvb.refresh.finishLoadMore();
        }
    }

    public void finish() {
        activity.finish();
    }

    /**
     * An empty page 1 shows the empty state. An empty later page only shows a toast, and the
     * footer is finished normally rather than marked as having no more data. Example: if page 3
     * comes back empty, the list is unchanged and the next load-more asks for page 4.
     */
    private void refreshFamilyList(List<UnionListModel> data) {
        if (currentPage == 1) {
            mData.clear();
        }
        finishRefreshLoafMore();
        mData.addAll(data);
        if (data.isEmpty()) {
            if (currentPage == 1) {
                showEmpty();
            } else {
                UIUtils.toastMessage("没有更多公会");
            }
        } else {
            cvb.stateFamilyList.showContent();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Closes the soft keyboard if the search box left it open.
     */
    public void onPause() {
        KeyboardUtil.closeKeyboardIfShown(activity);
    }

    public void onDestroy() {
    }

    private void showEmpty(){
        cvb.stateFamilyList.setEmptyDesc("这个地方荒无人烟");
        cvb.stateFamilyList.showEmpty();
    }

    /**
     * Joins every refusal into one long toast, with a comma after each entry except the last, so
     * two entries read as two reasons separated by one comma. The shown flag is set even when the
     * list is empty and nothing is displayed, so later calls show nothing.
     */
    private void refuseToast(List<UnionRefuseModel> data) {
        if (isShowRefuse) return;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            if (i == data.size() - 1) {
                stringBuilder.append("由于" + data.get(i).refuseReason + "被" + data.get(i).guildName + "拒绝");
            } else {
                stringBuilder.append("由于" + data.get(i).refuseReason + "被" + data.get(i).guildName + "拒绝,");
            }
        }
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            UIUtils.toastMessagelong(stringBuilder.toString());
        }
        isShowRefuse = true;
    }
}
