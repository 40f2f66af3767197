/*
 * Drives a screen for adding or removing family deputies, chosen by a type read from the launching
 * intent. In add mode it pages through family members with an optional search key; in delete mode
 * it pages through current deputies, converted to member rows, so both modes share one list,
 * adapter and selection logic. Taps toggle a row's selected flag and keep mSelectedData, the list
 * of chosen ids, in step with it, with no more selected rows than operationalNumber allows.
 * operation sends the chosen ids to the add or remove endpoint, and on success reloads the list,
 * adjusts the allowance and empties the selection.
 */
package cn.welbenix.live.vm.family;

import android.content.Context;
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.live.R;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.databinding.ActivityFamilyDeputyOperationBinding;
import cn.welbenix.live.model.FamilyDeputyModel;
import cn.welbenix.live.model.FamilyMemberModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.view.activity.family.FamilyDeputyOperationActivity;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 家族副族长操作
 *
 */

public class FamilyDeputyOperationVM extends BaseVM {
    /**
     * Values of the intent's familyDeputyType extra; any value other than DEPUTY_OPERATION_ADD is
     * handled as delete mode.
     */
    public static final int DEPUTY_OPERATION_ADD = 1;
    public static final int DEPUTY_OPERATION_DELETE = 2;

    private FamilyDeputyOperationActivity activity;
    private ActivityFamilyDeputyOperationBinding cvb;

    //当前页
    private int currentPage = 1;
    //关键字
    private String key = "";
    /**
     * Copied from the intent in initData and never changed afterwards; it picks the title, the
     * button text, whether search is shown, which list is loaded and which endpoint operation
     * calls.
     */
    private int type;
    //操作的成员数
    private int operationalNumber;
    //当前可用
    private boolean itemAble = true;

    /**
     * Created in initData over the same mData list, so reloads only need to mutate mData and
     * notify the adapter.
     */
    private DeputyAdapter adapter;

    /**
     * Rows of the current mode; in delete mode they are built from deputy records in getDeputy.
     */
    private List<FamilyMemberModel> mData;
    //选中的成员
    private List<Long> mSelectedData;

    /**
     * initData has to come first because initView immediately loads the first page into the
     * adapter it creates.
     */
    public FamilyDeputyOperationVM(FamilyDeputyOperationActivity activity, ActivityFamilyDeputyOperationBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;

        initData();
        initView();
    }

    private void initData() {
        // A missing type extra falls back to 1, which is add mode; a missing number falls back to
        // 0, and with 0 no row can be selected because the size check in the click handler never
        // passes.
        type = activity.getIntent().getIntExtra("familyDeputyType", 1);
        operationalNumber = activity.getIntent().getIntExtra("familyDeputyNumber", 0);

        mData = new ArrayList<>();
        mSelectedData = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        cvb.rvContent.setLayoutManager(layoutManager);

        adapter = new DeputyAdapter(activity, mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                FamilyMemberModel model = mData.get(position);
                // Below the limit a tap toggles the row: an unselected row adds its memberId to
                // mSelectedData and a selected row removes it. With a limit of 2 and one id
                // chosen, tapping a new row makes it 2 chosen.
                if (mSelectedData.size() < operationalNumber) {
                    if (!model.selected) {
                        mSelectedData.add(model.memberId);
                    } else {
                        //取消勾选，删除
                        for (int i = 0; i < mSelectedData.size(); i++) {
                            long Id = mSelectedData.get(i);
                            if (Id == model.memberId) {
                                // Removal is by the boxed value, so the Long overload
                                // remove(Object) is used rather than remove(int index).
                                mSelectedData.remove(Long.valueOf(Id));
                            }
                        }
                    }
                    // The row flag is flipped after the selection list is updated, and only that
                    // row is redrawn so its checkbox follows the flag.
                    model.selected = !model.selected;
                    adapter.notifyItemChanged(position);

                } else if (model.selected) {

                    for (int i = 0; i < mSelectedData.size(); i++) {
                        long Id = mSelectedData.get(i);
                        if (Id == model.memberId) {
                            mSelectedData.remove(Long.valueOf(Id));
                        }
                    }
                    model.selected = !model.selected;
                    adapter.notifyItemChanged(position);

                } else {
                    if (DEPUTY_OPERATION_ADD == type) {
                        UIUtils.toastMessage(String.format(activity.getString(R.string.family_format_deputy_add), String.valueOf(operationalNumber)));
                    } else {
                        UIUtils.toastMessage(String.format(activity.getString(R.string.family_format_deputy_delete), String.valueOf(operationalNumber)));
                    }
                }
            }
        });
        cvb.rvContent.setAdapter(adapter);

    }

    private void initView() {
        // Delete mode hides the search bar, so the search listeners registered below only run in
        // add mode.
        if (DEPUTY_OPERATION_ADD == type) {
            cvb.flSearch.setVisibility(View.VISIBLE);
            cvb.tvOperation.setText(R.string.family_add);
            cvb.tvTitle.setText(R.string.family_deputy_add);
            getFamilyMember();
        } else {
            cvb.flSearch.setVisibility(View.GONE);
            cvb.tvOperation.setText(R.string.family_delete);
            cvb.tvTitle.setText(R.string.family_deputy_delete);
            getDeputy();
        }
        cvb.refresh.setRefreshHeader(new ClassicsHeader(activity));
        cvb.refresh.setRefreshFooter(new ClassicsFooter(activity));
        cvb.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the page before asking, so an error on that request steps
                // currentPage back to what was shown.
                currentPage++;
                if (DEPUTY_OPERATION_ADD == type) {
                    getFamilyMember();
                } else {
                    getDeputy();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull resets to the first page; refreshMembers then replaces the list instead
                // of appending to it.
                currentPage = 1;
                if (DEPUTY_OPERATION_ADD == type) {
                    getFamilyMember();
                } else {
                    getDeputy();
                }
            }
        });

        initEditTextView();
    }

    private void initEditTextView() {
        cvb.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; other editor actions are
                // consumed without effect because true is returned.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank query is refused with a toast and keeps the previous key; otherwise
                    // the trimmed text becomes the key and page 1 is requested.
                    if (TextUtils.isEmpty(v.getText().toString().trim())) {
                        UIUtils.toastMessage(R.string.family_search_toast);
                    } else {
                        key = v.getText().toString().trim();
                        currentPage = 1;
                        getFamilyMember();
                    }
                }
                return true;
            }
        });
        cvb.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field to blank drops the key and reloads the unfiltered first page,
                // so emptying the box acts as cancelling the search.
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    key = "";
                    currentPage = 1;
                    getFamilyMember();
                }
            }
        });
    }

    /**
     * 获取成员信息
     */
    private void getFamilyMember() {
        JSONObject jsonObject = new JSONObject();
        // The request's type is always 1 here, independent of the type field.
        jsonObject.put("currentPage", currentPage);
        jsonObject.put("type", 1);
        jsonObject.put("key", key);
        Liveapi api = HttpClient.getApi(Liveapi.class);
        api.familyMember(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<FamilyMemberModel>>() {
                    @Override
                    public void onNext2(List<FamilyMemberModel> familyMemberModelList) {
                        // On success the header and footer are finished before the rows are
                        // merged.
                        cvb.refresh.finishLoadMore();
                        cvb.refresh.finishRefresh();
                        refreshMembers(familyMemberModelList);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // On error the refresh header and footer are finished here, as in
                        // getDeputy.
                        UIUtils.toastMessage(e.getMessage());
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        cvb.refresh.finishLoadMore();
                        cvb.refresh.finishRefresh();
                    }
                });
    }

    /**
     * 获取副族长信息
     */
    private void getDeputy() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currentPage", currentPage);
        Liveapi api = HttpClient.getApi(Liveapi.class);
        api.secondChiefList(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<FamilyDeputyModel>>() {
                    @Override
                    public void onNext2(List<FamilyDeputyModel> familyDeputyModelList) {
                        // Each deputy becomes a FamilyMemberModel built from its secondChiefId,
                        // picture and nick, so the shared adapter and click handler work on
                        // deputies too; a null response becomes an empty list.
                        List<FamilyMemberModel> familyMemberModelList = new ArrayList<>();
                        if (null != familyDeputyModelList) {
                            for (FamilyDeputyModel deputyModel : familyDeputyModelList) {
                                FamilyMemberModel member = new FamilyMemberModel(deputyModel.secondChiefId, deputyModel.picture, deputyModel.nick);
                                familyMemberModelList.add(member);
                            }
                        }
                        // Because a null response was turned into an empty list, a page-1 reload
                        // that returns nothing still clears the old rows.
                        refreshMembers(familyMemberModelList);
                        cvb.refresh.finishLoadMore();
                        cvb.refresh.finishRefresh();
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        cvb.refresh.finishLoadMore();
                        cvb.refresh.finishRefresh();
                    }
                });
    }

    /**
     * 刷新数据
     *
     * @param familyMemberModelList
     */
    private void refreshMembers(List<FamilyMemberModel> familyMemberModelList) {
        // A null list leaves the shown rows as they are, even on page 1.
        if (null == familyMemberModelList) {
            return;
        }
        // Page 1 replaces the rows and later pages append, so loading pages 1 and 2 of 20 rows
        // each shows 40 rows.
        if (currentPage == 1) {
            mData.clear();
        }
        mData.addAll(familyMemberModelList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 添加/删除副族长
     */
    public void operation() {
        // With nothing selected no request is sent; a toast asks for a selection.
        if (mSelectedData.isEmpty()) {
            UIUtils.toastMessage(R.string.family_select_none);
        } else {
            if (DEPUTY_OPERATION_ADD == type) {
                addDeputy();
            } else {
                deleteDeputy();
            }
        }
    }

    /**
     * finish 当前activity
     */
    public void finish() {
        activity.finish();
    }

    /**
     * 添加
     */
    private void addDeputy() {
        JSONObject jsonObject = new JSONObject();
        // A copy of the selection goes into the request; the selection is cleared only after the
        // server accepts it, so a failed call keeps the selection for a retry.
        final List<Long> sentIds = new ArrayList<>(mSelectedData);
        // The copy also fixes the count: if 2 ids are sent with an allowance of 3, the allowance
        // drops to 1 on success.
        jsonObject.put("secondChiefIdList", sentIds);

        Liveapi api = HttpClient.getApi(Liveapi.class);
        api.addSecondChief(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object response) {
                        UIUtils.toastMessage(R.string.family_deputy_add_success);
                        // The member list is reloaded from page 1 so the new deputies' rows are
                        // refreshed, and the selection is then emptied.
                        currentPage = 1;
                        getFamilyMember();
                        operationalNumber -= sentIds.size();
                        mSelectedData.clear();
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * 删除
     */
    private void deleteDeputy() {
        JSONObject jsonObject = new JSONObject();
        // The live selection list is sent as the request's id list.
        jsonObject.put("secondChiefIdList", mSelectedData);

        Liveapi api = HttpClient.getApi(Liveapi.class);
        api.removeSecondChief(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object response) {
                        UIUtils.toastMessage(R.string.family_deputy_delete_success);
                        getDeputy();
                        // The allowance grows by the number of deputies removed, and the size is
                        // read before the selection is cleared; removing 2 with an allowance of 0
                        // leaves 2.
                        operationalNumber += mSelectedData.size();
                        mSelectedData.clear();
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // On failure the selection and the allowance are left unchanged, so the
                        // same choice can be sent again.
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * Row adapter over the VM's mData showing avatar, nickname and a checkbox that mirrors each
     * row's selected flag.
     */
    class DeputyAdapter extends RecyclerView.Adapter<DeputyAdapter.DeputyHolder> {
        private List<FamilyMemberModel> mData;
        private Context mContext;
        private OnItemClickListener onItemClickListener;

        public DeputyAdapter(Context mContext, List<FamilyMemberModel> mData) {
            this.mContext = mContext;
            this.mData = mData;
        }

        @Override
        public DeputyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_family_deputy_operation, parent, false);
            return new DeputyHolder(view);
        }

        @Override
        public void onBindViewHolder(DeputyHolder holder, final int position) {
            FamilyMemberModel member = mData.get(position);
            // The checkbox is set on every bind, since recycled holders would otherwise keep
            // another row's tick.
            holder.checkbox.setChecked(member.selected);
            holder.tv_name.setText(member.nick);

            // The avatar URL is requested at 60 by 60 and drawn as a circle, with bg_livehome as
            // the placeholder.
            ImageLoader.loadCircleImage(holder.iv_avatar, ImageUtil.getSpecificNewUrl(member.picture, 60, 60), holder.itemView.getContext().getResources().getDrawable(R.drawable.bg_livehome));

            // The click is taken on the whole row, which is what makes the VM toggle selection;
            // the position is the one captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                    // The analytics click tracker runs after the item callback, whether or not a
                    // listener is set.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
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

        /**
         * Caches the row's child views once per holder so binding does not repeat findViewById.
         */
        class DeputyHolder extends RecyclerView.ViewHolder {
            public ImageView iv_avatar;
            public TextView tv_name;
            public CheckBox checkbox;

            public DeputyHolder(View itemView) {
                super(itemView);
                iv_avatar = itemView.findViewById(R.id.iv_avatar);
                tv_name = itemView.findViewById(R.id.tv_name);
                checkbox = itemView.findViewById(R.id.checkbox);
            }
        }
    }

    /**
     * Callback through which the adapter hands a tapped row position to the VM's selection logic.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
