/*
 * Lists comments whose data and actions live in CommonCommentFragmentVM. When the host is
 * ImageTextDetActivity, the fragment registers itself as that activity's ICommentChange. Text
 * input, refresh and load-more calls from the activity then pass through to the view model.
 * Tapping a row hands that row's comment model to iCommentLoadFinish. Long-pressing a row opens a
 * delete confirmation, but only when the comment belongs to the logged-in user.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.modifyitem.OnRecyclerItemClickListener;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.ICommentChange;
import cn.welbenix.mapgo.app.ICommentLoadFinish;
import cn.welbenix.mapgo.databinding.FragmentCommoncommentBinding;
import cn.welbenix.mapgo.view.activity.ImageTextDetActivity;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.CommonCommentFragmentVM;
import cn.welbenix.mapgo.vm.list.CommonCommentListVM320;

/**
 * 类描述：评论
 */
public class CommonCommentFragment extends BaseFragment<FragmentCommoncommentBinding, CommonCommentFragmentVM> implements ICommentChange{
    /**
     * onItemClick calls this directly, so it must be set through the setter before the list can be
     * tapped.
     */
    public ICommentLoadFinish iCommentLoadFinish;
    /**
     * Holds the same instance that createViewModel returns, kept with its concrete type so the
     * methods below can reach items, sendComment and deleteComment.
     */
    private CommonCommentFragmentVM vm;

    @Override
    protected CommonCommentFragmentVM createViewModel() {
        vm = new CommonCommentFragmentVM(this,cvb);
        return vm;
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Under any other host activity no ICommentChange link is made here.
        if(getActivity() instanceof ImageTextDetActivity){
            ((ImageTextDetActivity) getActivity()).setiCommentChange(this);
        }
        cvb.customRcv.addOnItemTouchListener(new OnRecyclerItemClickListener(cvb.customRcv) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The adapter position indexes vm.items directly, and the cast requires every item
                // to be a CommonCommentListVM320.
                int position = vh.getPosition();
                iCommentLoadFinish.onItemClick(((CommonCommentListVM320) vm.items.get(position)).commentModelField.get());
            }
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                int position = vh.getPosition();
                // Compares the comment's author id with the current user's id; for any other
                // author the long press does nothing.
                if(((CommonCommentListVM320) vm.items.get(position)).userIdField.get() == AppConfig.getAppConfig().getUserModel().getUserId()){
                    //删除评论
                    showDialog(((CommonCommentListVM320) vm.items.get(position)).itemIdField.get());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public ICommentLoadFinish getiCommentLoadFinish() {
        return iCommentLoadFinish;
    }

    public void setiCommentLoadFinish(ICommentLoadFinish iCommentLoadFinish) {
        this.iCommentLoadFinish = iCommentLoadFinish;
    }

    /**
     * Receives the typed text and an id from the activity and hands both to sendComment unchanged.
     */
    @Override
    public void intputStr(String inputStr, long id) {
        vm.sendComment(inputStr,id);
    }

    @Override
    public void onRefresh() {
        vm.onRefresh();
    }

    /**
     * The page number is passed to the view model unchanged.
     */
    @Override
    public void onLoadMore(int page) {
        vm.onLoadMore(page);
    }

    private void showDialog(long id){
        OrderCancelDialog dialog = new OrderCancelDialog();
        dialog.setTitle("是否删除评论？");
        dialog.setStrComfirm("取消");
        dialog.setStrCancel("确认");
        dialog.setOnDialogClick((cancelDialog, which) -> {
            // When which is 1 the dialog only closes; any other value first deletes the comment
            // with this id and then closes.
            if(which == 1){
                dialog.dismiss();
            }else{
                vm.deleteComment(id);
                dialog.dismiss();
            }
        });
        dialog.showAllowingStateLoss(activity.getSupportFragmentManager(),"delete");
    }

    /**
     * @return 统计会使用
     */
    @Override
    public String getStatName() {
        return "评论";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_commoncomment;
    }
}
