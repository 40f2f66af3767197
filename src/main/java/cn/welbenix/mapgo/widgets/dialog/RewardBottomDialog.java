/*
 * Shows a bottom dialog where the user picks a reward amount from options loaded from the server
 * in a three-column grid, next to their current balance. Each onResume requests the config again.
 * The first non-empty answer builds the grid with its first option preselected, and every answer
 * refreshes the balance. Tapping an option makes it the only selected one. The button compares the
 * balance with the selected option's rewardNum and reports the result through OnRewardListener.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.ui.GridSpaceItemDecoration;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.RewardAdapter;
import cn.welbenix.mapgo.api.CommonApi;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.model.RewardModel;
import cn.welbenix.mapgo.model.RootRewardModel;
import cn.welbenix.mapgo.model.order.PPMoneyModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RewardBottomDialog extends BaseDialogFragment implements RewardAdapter.OnItemClickListener, View.OnClickListener {

    private RecyclerView rcv_reward;
    private RewardAdapter adapter;

    private List<RewardModel> listOfReward;
    private TextView tv_count;
    /**
     * Starts as a blank RewardModel and is replaced by the first loaded option, then by each
     * tapped option; onClick reads it.
     */
    private RewardModel model = new RewardModel();
    private Button btn_reward;

    private OnRewardListener onRewardListener;

    /**
     * Balance taken from the last config answer; onClick compares it with the selected option.
     */
    private long currentCount;
    /**
     * Set by the first non-empty config answer, so repeated onResume calls never rebuild the grid
     * or reset the selection.
     */
    private boolean isCreate;

    public static RewardBottomDialog newInstance() {
        RewardBottomDialog rewardBottomDialog = new RewardBottomDialog();
        return rewardBottomDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reward;
    }

    @Override
    protected void beforeOnViewCreated() {
        Window win = getDialog().getWindow();

        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.BottomDialog;
        win.setAttributes(lp);
        win.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    protected void afterOnViewCreated() {
        // Placeholder until the config answer replaces it; taps reach onItemClick only after
        // initRecycler has set the adapter.
        listOfReward = new ArrayList<>();
        tv_count = findViewById(R.id.tv_count);
        btn_reward = findViewById(R.id.btn_reward);
        btn_reward.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting on every resume keeps the shown balance current after the user returns to
        // this screen.
        getRewardConfig();
    }

    private void updatePPMoney(){
        JSONObject object = new JSONObject();
        HttpClient.getApi(OrderApi.class).getPPMoney(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PPMoneyModel>(getActivity()) {
                    @Override
                    public void onNext2(PPMoneyModel model) {

                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    public OnRewardListener getOnRewardListener() {
        return onRewardListener;
    }

    public void setOnRewardListener(OnRewardListener onRewardListener) {
        this.onRewardListener = onRewardListener;
    }

    /**
     * Reads an amount label such as "5W" as 5 × 10000 = 50000, "20泡" as 20, and a bare "300" as
     * 300. A non-numeric prefix throws NumberFormatException.
     */
    private int rewardStr2Int(String reward) {
        if (reward.contains("W")) {
            return Integer.valueOf(reward.substring(0, reward.indexOf("W"))) * 10000;
        } else if (reward.contains("泡")) {
            return Integer.valueOf(reward.substring(0, reward.indexOf("泡")));
        }
        return Integer.valueOf(reward);
    }

    @Override
    public void onClick(View v) {
        // With balance 50 and rewardNum 100, onFailed runs and the dialog stays open; with balance
        // 100 the check passes, so onSuccess runs and then the dialog closes. Without a listener,
        // nothing happens and the dialog stays open.
        if (model != null) {
            if (model.getRewardNum() == 0) {
                ToastUtils.showShort("请先选择打赏金额");
                return;
            }
            if (currentCount < model.getRewardNum()) {
                if (onRewardListener != null) {
                    onRewardListener.onFailed(model);
                }
            } else {
                if (onRewardListener != null) {
                    onRewardListener.onSuccess(model);
                    dismiss();
                }
            }
        }
    }

    /**
     * All states are cleared before one is set, so exactly one option is selected. Every row is
     * then notified with its model as payload, so both the old and the new selection redraw.
     */
    @Override
    public void onItemClick(View view, int position) {
        for (RewardModel rewardModel : listOfReward) {
            rewardModel.setState(false);
        }
        listOfReward.get(position).setState(true);
        model = listOfReward.get(position);
        int size = listOfReward.size();
        for (int i = 0; i < size; i++) {
            adapter.notifyItemChanged(i, listOfReward.get(i));
        }
    }

    private void getRewardConfig() {
        JSONObject object = new JSONObject();
        HttpClient.getApi(CommonApi.class).configList(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RootRewardModel>() {
                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull RootRewardModel model) {
                        if (model == null || model.getConfigList() == null) {
                            return;
                        }
                        // Only the first non-empty list is used; later answers leave the grid and
                        // selection as they are.
                        if (model.getConfigList().size() != 0 && !isCreate) {
                            isCreate = true;
                            listOfReward = model.getConfigList();
                            listOfReward.get(0).setState(true);
                            RewardBottomDialog.this.model = listOfReward.get(0);
                            initRecycler();

                        }
                        // Runs for each non-null answer, even when the option list is empty, so
                        // the balance always reflects the latest response.
                        currentCount = model.getBubbleAmount();
                        tv_count.setText(String.valueOf(currentCount));
                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * Called once because of the isCreate guard, so the spacing decoration is never added twice to
     * the same RecyclerView.
     */
    private void initRecycler() {
        rcv_reward = findViewById(R.id.rcv_reward);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        rcv_reward.setLayoutManager(manager);
        rcv_reward.addItemDecoration(new GridSpaceItemDecoration(3, 1, false));
        adapter = new RewardAdapter(getContext(), listOfReward);
        rcv_reward.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * onSuccess is followed by closing the dialog; after onFailed the dialog stays open for
     * another choice.
     */
    public interface OnRewardListener {
        void onSuccess(RewardModel model);

        void onFailed(RewardModel model);
    }
}
