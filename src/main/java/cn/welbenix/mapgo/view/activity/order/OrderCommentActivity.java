/*
 * Hosts a refreshable screen whose OrderCommentVM is built with only this activity and reads the
 * order id, score type, skill id and evaluated user id through the public getters. The ids are
 * copied from the intent in beforeOnCreate, so they are already set when afterOnCreate runs.
 */
package cn.welbenix.mapgo.view.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.mapgo.view.base.RefreshActivity;
import cn.welbenix.mapgo.vm.activity.order.OrderCommentVM;

public class OrderCommentActivity extends RefreshActivity<OrderCommentVM> {

    private long orderId;
    private int type;
    private long userId;
    private long skillId;

    @Override
    protected OrderCommentVM createViewModel() {
        return new OrderCommentVM(this);
    }

    @Override
    protected void beforeOnCreate(@Nullable Bundle savedInstanceState) {
        super.beforeOnCreate(savedInstanceState);
        // Each missing extra falls back to 0, so callers of the getters cannot tell an absent id
        // from a real zero.
        orderId = getIntent().getLongExtra("extra_order_id", 0);
        type = getIntent().getIntExtra("extra_score_type", 0);
        skillId = getIntent().getLongExtra("extra_skills_id", 0);
        // This id comes from the "extra_commend_id" extra and is exposed through getEvaluatedUserId.
        userId = getIntent().getLongExtra("extra_commend_id", 0);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // The super call runs first, then the toolbar title and the text shown when the list is
        // empty are set.
        super.afterOnCreate(savedInstanceState);
        setupToolbar("评价");
        setEmptyDesc("暂无评分~");
    }

    public long getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }

    public long getEvaluatedUserId() {
        return userId;
    }

    public long getSkillId() {
        return skillId;
    }

    @Override
    public String getStatName() {
        return "评价";
    }
}
