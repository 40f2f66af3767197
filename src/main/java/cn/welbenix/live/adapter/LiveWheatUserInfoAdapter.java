/*
 * Lists users on the mic with the receiver's avatar and nickname, plus a mic-down button. Tapping
 * that button goes through requestWheatDown. If the row is the current user, a confirmation dialog
 * appears and wheatDown runs only on confirm. Otherwise wheatDown runs at once and sends downWheat
 * with the room's actorId and the target user id. Row taps go to an optional OnItemClickListener.
 */
package cn.welbenix.live.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.adapter.OnItemClickListener;
import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.live.R;
import cn.welbenix.live.UserOperationManager;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.model.MessageWheatModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class LiveWheatUserInfoAdapter extends RecyclerView.Adapter<LiveWheatUserInfoAdapter.WheatUserHolder> {
    private List<MessageWheatModel> messageWheatModelList;
    private OnItemClickListener onItemClickListener;

    public LiveWheatUserInfoAdapter(List<MessageWheatModel> messageWheatModelList) {
        this.messageWheatModelList=messageWheatModelList;
    }

    @NonNull
    @Override
    public WheatUserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WheatUserHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wheat_user_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WheatUserHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return messageWheatModelList==null?0:messageWheatModelList.size();
    }
    /**
     * Can be set or replaced at any time; each tap checks it for null.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class WheatUserHolder extends RecyclerView.ViewHolder{
        ImageView iv_user_avatar;
        TextView tv_user_name,tv_user_down;
        WheatUserHolder(View view) {
            super(view);
            iv_user_avatar=view.findViewById(R.id.iv_user_avatar);
            tv_user_name=view.findViewById(R.id.tv_user_name);
            tv_user_down=view.findViewById(R.id.tv_user_down);
        }
        public void bind(final int position) {
            ImageLoader.loadCircleImage(iv_user_avatar.getContext(),iv_user_avatar,messageWheatModelList.get(position).receiver_avatar);
            tv_user_name.setText( messageWheatModelList.get(position).receiver_nick);
            //被下麦用户是自己 则询问是否确定下麦
            //否则直接下麦
            tv_user_down.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The position is read at tap time. Both NO_POSITION and an out-of-range index
                    // are ignored, so taps on rows that are going away do nothing.
                    final int current = getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION && current < messageWheatModelList.size()) {
                        // The model is captured before the dialog opens, so a confirm acts on the
                        // same user even if the list shifts meanwhile.
                        final MessageWheatModel model = messageWheatModelList.get(current);
                        requestWheatDown(current, new OrderCancelDialog.OnDialogClick() {
                            @Override
                            public void onClick(OrderCancelDialog dialog, int which) {
                                if (which == 1) { //确定下麦
                                    wheatDown(model);
                                }
                                // Dismissed whatever the choice; a value other than 1 only closes
                                // the dialog.
                                dialog.dismiss();
                            }
                        });
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            //被下麦用户是自己 或自己是主播 才显示下麦
            tv_user_down.setVisibility(BaseConfig.getUserId() == messageWheatModelList.get(position).receiver_user_id || BaseConfig.getUserId() == UserOperationManager.get().getLiveRoomScene().getLiveRoomModel().actorId?View.VISIBLE:View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                      if(onItemClickListener!=null){
                          // Passes the bind-time position, unlike the mic-down button, which reads
                          // the current position.
                          onItemClickListener.onItemClick(v,position);
                      }
                      SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
    /**
     * 请求下麦
     */
    public void requestWheatDown(int position, OrderCancelDialog.OnDialogClick iDialogClick) {
        // Out-of-range positions return without showing a dialog or sending a request.
        if (messageWheatModelList.size() <= position) {
            return;
        }
        // The dialog is shown on the top activity from ActivityUtils, which is cast to
        // ComBaseActivity, so that activity must be one.
        if (BaseConfig.getUserId() == messageWheatModelList.get(position).receiver_user_id) {
            OrderCancelDialog dialog = OrderCancelDialog.newInstance();
            dialog.setTitle(BaseConfig.getContext().getString(R.string.wheat_down_prompt));
            dialog.setStrComfirm(BaseConfig.getContext().getString(R.string.wheat_down));
            dialog.setStrCancel(BaseConfig.getContext().getString(R.string.cancel));
            dialog.setOnDialogClick(iDialogClick);
            dialog.show(((ComBaseActivity) ActivityUtils.peek()).getSupportFragmentManager(), "wheatDownConfirmDialog");
        } else {
            // For another user there is no dialog, and iDialogClick is never invoked.
            wheatDown(messageWheatModelList.get(position));
        }

    }
    /**
     * 下麦
     */
    private void wheatDown(MessageWheatModel model) {
        // The success callback is empty: this adapter does not remove the row itself.
        LiveCMD.downWheat(UserOperationManager.get().getLiveRoomScene().getLiveRoomModel().actorId,
                model.receiver_user_id, new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object response) {

                    }

                    @Override
                    public void onError2(Throwable e) {
                        // Shows a fixed failure string rather than the exception's message.
                        UIUtils.toastMessage(R.string.wheat_down_failed);
                    }
                });

    }
}
