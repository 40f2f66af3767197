/*
 * Drives the screen that gives pieces of one item to followed users. The constructor reads the
 * content id and piece count from the launching intent and wires a paged refresh list of followed
 * users, and onViewModelCreated starts the first load. Tapping a user opens a number dialog capped
 * at the remaining count, and a confirmed choice is sent through LiveCMD. Each successful send
 * lowers pieceNum and hands the new count back as the activity result. currentPage and isRefresh
 * are shared between the refresh listener and the request callbacks, which use them to choose
 * between replacing and appending rows and to decide which loading indicator to end.
 */
package cn.welbenix.live.vm.tribe;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.welbenix.base.adapter.OnItemClickListener;
import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.model.AttentionModel;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.live.R;
import cn.welbenix.live.adapter.PieceSendAdapter;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.databinding.ActivityPieceSendBinding;
import cn.welbenix.live.view.activity.tribe.PieceSendActivity;
import cn.welbenix.live.view.dialog.NumSelectDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class PieceSendVM extends BaseVM {

    private ActivityPieceSendBinding binding;
    private PieceSendActivity activity;

    private PieceSendAdapter pieceSendAdapter;
    /**
     * This VM owns the list and hands it to the adapter, so it is changed in place and each change
     * is followed by notifyDataSetChanged.
     */
    private List<AttentionModel> attentionModels = new ArrayList<>();

    public PieceSendVM(ActivityPieceSendBinding binding, PieceSendActivity activity) {
        this.binding = binding;
        this.activity = activity;
        // Field initializers such as currentPage = 1 run before the constructor body, so initView
        // sees them even though they are declared further down.
        initView();
    }

    private long contentId;
    private int pieceNum;

    private int currentPage = 1;
    private boolean isRefresh;

    @Override
    public void onViewModelCreated() {
        super.onViewModelCreated();
        // Triggers onRefresh, which loads page 1. Nothing is fetched before this call.
        binding.refresh.autoRefresh();
    }

    private void initView() {
        binding.includeEmptyView.llEmptyView.setVisibility(View.GONE);
        binding.includeNetworkError.llNetworkError.setVisibility(View.GONE);
        binding.includeNetworkError.tvNetErrorRefresh.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The error view is hidden before the retry so that it does not stay visible
                // behind the new refresh.
                binding.includeNetworkError.llNetworkError.setVisibility(View.GONE);
                binding.refresh.autoRefresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Both extras default to 0 when absent, which caps the dialog at 0.
        contentId = activity.getIntent().getLongExtra("CONTENT_ID", 0);
        pieceNum = activity.getIntent().getIntExtra("PIECE_NUM", 0);
        binding.rvPackageList.setLayoutManager(new LinearLayoutManager(activity));
        pieceSendAdapter = new PieceSendAdapter(attentionModels);
        binding.rvPackageList.setAdapter(pieceSendAdapter);
        pieceSendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                NumSelectDialog dialog = NumSelectDialog.newInstance();
                dialog.setMaxNum(pieceNum);
                dialog.setTitle(activity.getString(R.string.tribe_package_send_title));
                dialog.setStrContent(activity.getString(R.string.tribe_package_send_format,pieceNum));
                dialog.setStrComfirm(activity.getString(R.string.ensure));
                dialog.setOnDialogClick(new NumSelectDialog.OnDialogClick() {
                    @Override
                    public void onClick(NumSelectDialog dialog, int action) {
                        // 1 means the confirm button
                        if (action == 1) {
                            // The user id is held as a string and parsed to long here. position is
                            // the index captured when the row was tapped and is read again only at
                            // confirm time.
                            final int selectNum=dialog.getCurrentNum();
                            LiveCMD.packageSend(contentId,selectNum, Long.parseLong(attentionModels.get(position).getUserId()), new BaseObserver<String>(activity,true) {
                                @Override
                                public void onNext2(String s) {
                                    UIUtils.toastMessage("赠送成功");
                                    // The count is lowered before the lifecycle check, so the
                                    // field stays current even when the activity is closing and no
                                    // result is posted.
                                    pieceNum=pieceNum-selectNum;
                                    if(activity.isDestroyed() || activity.isFinishing()){
                                        return;
                                    }
                                    backToPackage();
                                }

                                @Override
                                public void onError2(Throwable e) {
                                    UIUtils.toastMessage(e.getMessage());
                                }
                            });

                        }
                        // This runs for every action, so the dialog closes whether or not the user
                        // confirmed, without waiting for the send to finish.
                        dialog.dismiss();
                    }
                });
                dialog.show(activity.getSupportFragmentManager(), "packageSendDialog");
            }
        });
        binding.refresh.setRefreshHeader(new ClassicsHeader(activity));
        binding.refresh.setRefreshFooter(new ClassicsFooter(activity));
        binding.refresh.setEnableAutoLoadMore(true);
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the page before fetching. onError2 steps it back so that a
                // failed page is requested again next time.
                isRefresh = false;
                currentPage++;
                getUserList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                currentPage = 1;
                getUserList();
            }

        });
    }

    private void getUserList() {
        LiveCMD.queryFocusList(currentPage, new BaseObserver<List<AttentionModel>>() {
            @Override
            public void onNext2(List<AttentionModel> models) {
                binding.includeNetworkError.llNetworkError.setVisibility(View.GONE);
                // onComplete is called directly here to stop the refresh or load-more indicator. A
                // null list still ends loading but changes nothing else.
                onComplete();
                if (models != null) {
                    // A refresh clears the old rows only after new data arrives, so a failed
                    // refresh keeps the previous list on screen.
                    if (isRefresh) {
                        attentionModels.clear();
                    }
                    attentionModels.addAll(models);
                    pieceSendAdapter.notifyDataSetChanged();
                    binding.includeEmptyView.tvEmptyText.setText("您目前没有好友哦\n您关注的好友将会显示在这里");
                    // The empty view reflects the whole accumulated list, not just the page that
                    // was just received.
                    binding.includeEmptyView.llEmptyView.setVisibility(attentionModels.size() == 0? View.VISIBLE:View.GONE);
                }
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
                // The error view appears only when no rows exist, so a failed load-more keeps the
                // current list visible.
                if (attentionModels.size() == 0)
                    binding.includeNetworkError.llNetworkError.setVisibility(View.VISIBLE);
                if (!isRefresh && currentPage > 1) {
                    currentPage--;
                }
                onComplete();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // isRefresh holds the mode of the request started most recently, and that mode
                // decides which indicator is finished.
                if (isRefresh) {
                    binding.refresh.finishRefresh();
                } else {
                    binding.refresh.finishLoadMore();
                }
            }
        });
    }


    /**
     * Posts the current pieceNum and contentId as RESULT_OK after every successful send, but
     * finishes the activity only when the count reaches 0 or below. For example, 5 pieces minus 3
     * sent leaves 2, and the screen stays open.
     */
    public void backToPackage(){
        Intent intent=new Intent();
        intent.putExtra("PIECE_NUM",pieceNum);
        intent.putExtra("CONTENT_ID",contentId);
        activity.setResult(Activity.RESULT_OK,intent);
        if(pieceNum<=0){
            activity.finish();
        }
    }
}
