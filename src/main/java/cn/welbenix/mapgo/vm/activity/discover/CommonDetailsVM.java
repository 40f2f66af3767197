/*
 * Shared base for discover detail screens: it shows a confirm dialog for dropping anonymity, sends
 * the removal request on confirm, and opens the report page with intent extras. Subclasses must
 * set targetActivity before a dialog is shown, because the dialog is hosted on its fragment
 * manager. They must also set targetObserver before the user confirms, because the removal request
 * reports its result there. The optional iRemoveAnonymousOtherBusiness hook runs just before that
 * request.
 */
package cn.welbenix.mapgo.vm.activity.discover;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.model.ComModel;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.helper.discover.DiscoverCMD;
import cn.welbenix.mapgo.widgets.dialog.discover.TopicDetailsReplyDialog;

public class CommonDetailsVM extends BaseRvVM{
    protected AppCompatActivity targetActivity;
    /**
     * Optional extra step run on confirm, before the removal request; skipped when null.
     */
    protected IRemoveAnonymousOtherBusiness iRemoveAnonymousOtherBusiness;
    /**
     * Read only when the user confirms, so whichever observer is assigned at that moment gets the
     * response of removeAnonymous.
     */
    protected BaseObserver<ComModel> targetObserver;
    protected String targetContent;

    /**
     * 通用删除匿名弹窗
     * @param id
     */
    protected void showRemoveAnonymousDialog(String id, TopicDetailsReplyDialog topicDetailsReplyDialog,int type){
        OrderCancelDialog cancelDialog = new OrderCancelDialog();
        cancelDialog.setTitle(BaseConfig.getContext().getResources()
                .getString(R.string.map_topic_details_hide_state_dialog_title));
        cancelDialog.setStrContent(BaseConfig.getContext().getResources()
                .getString(R.string.map_topic_details_hide_state_dialog_content));
        cancelDialog.setStrComfirm(BaseConfig.getContext().getResources()
                .getString(R.string.map_topic_details_hide_state_dialog_confirm));
        cancelDialog.setStrCancel(BaseConfig.getContext().getResources()
                .getString(R.string.map_topic_details_hide_state_dialog_cancel));
        cancelDialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
            @Override
            public void onClick(OrderCancelDialog dialog, int code) {
                // Code 0 confirms and 1 cancels; any other code leaves the dialog open.
                switch (code) {
                    case 0: //确定
                        if (iRemoveAnonymousOtherBusiness != null){
                            iRemoveAnonymousOtherBusiness.execute();
                        }
                        removeAnonymous(id,type);
                        dialog.dismiss();
                        break;
                    case 1: //取消
                        dialog.dismiss();
                        break;
                }

            }
        });
        cancelDialog.show(targetActivity.getSupportFragmentManager(), "NumSelectDialog");
    }


    /**
     * 通用删除匿名
     * @param id
     */
    protected void removeAnonymous(String id,int type){
        // Type 1 goes to the removeAnonymous endpoint; every other value, including 0, goes to the
        // topic-details variant. Both send only the id.
        if (type == 1){
            DiscoverCMD.removeAnonymous(new DiscoverCMD.DiscoverTransmissionBean.Build().setId(id).build(),
                    targetObserver);
        } else {
            DiscoverCMD.removeAnonymousTopicDetails(new DiscoverCMD.DiscoverTransmissionBean.Build().setId(id).build(), targetObserver);
        }

    }


    public interface IRemoveAnonymousOtherBusiness{
        void execute();
    }

    /**
     * 跳转到举报页
     * @param type 1:广场列表 2：详情页 ；3：卡片墙详情
     */
    protected void startReport(int type,String reportId,int mapReportType){
        Intent intent = new Intent();
        intent.putExtra("type",type);
        intent.putExtra("reportId",reportId);
        intent.putExtra("mapReportType",mapReportType);
        Navigation.startReport(intent);
    }
}
