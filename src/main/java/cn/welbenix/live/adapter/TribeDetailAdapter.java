/*
 * Shows one tribe as a RecyclerView. Adapter position 0 is a header with the tribe's image, level
 * progress, counts and a join/exit button, and each later position shows one member, so the member
 * index is the position minus one. The header button asks for confirmation in a dialog and sends
 * the join or exit request. On success it updates the shared TribeInfoModel and reports to
 * OnTribeChangedListener. Member rows get slide actions (promote, demote, kick) chosen from the
 * viewer's role in TribeInfoModel.memberType and the row's own role, and a successful action edits
 * the shared member list, refreshes rows and reports to OnTribeUserChangedListener.
 */
package cn.welbenix.live.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.welbenix.base.adapter.holder.BaseViewHolder;
import cn.welbenix.base.adapter.holder.SlideEditViewHolder;
import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.live.R;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.dao.LiveParseHelper;
import cn.welbenix.live.model.TribeInfoModel;
import cn.welbenix.live.model.TribeIsCreateReturnModel;
import cn.welbenix.live.model.TribeMemberModel;
import cn.welbenix.live.view.window.TribeDetailWindow;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Locale;

/**
 * Both model fields hold the caller's objects by reference, and the holders change them in place
 * after server calls, so anyone sharing those objects sees the new join state, roles and
 * membership.
 */
public class TribeDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * View type for the single header row, used only at position 0; every other position uses
     * DETAIL_TYPE_LIST.
     */
    private static final int DETAIL_TYPE_HEAD = 0;

    private static final int DETAIL_TYPE_LIST = 1;

    /**
     * Labels for the slide-out buttons on member rows; kick-out always goes in the delete slot,
     * while promotion and demotion go in the edit slot.
     */
    private static final String MEMBER_KICKOUT = "踢出";

    private static final String MEMBER_PROMOTION = "升职";

    private static final String MEMBER_DEMOTION = "降职";

    private TribeInfoModel tribeInfoModel;

    private List<TribeMemberModel> tribeMemberModels;

    /**
     * Told after a successful join or exit; while null, nothing is reported.
     */
    private OnTribeChangedListener onTribeChangedListener;

    /**
     * Told after a successful kick, promotion or demotion; while null, nothing is reported.
     */
    private TribeDetailWindow.OnTribeUserChangedListener onTribeUserChangedListener;

    /**
     * Neither argument is checked. A null tribeInfoModel gives no rows at all, and a null member
     * list gives the header alone, as getItemCount shows.
     */
    public TribeDetailAdapter(TribeInfoModel tribeInfoModel, List<TribeMemberModel> tribeMemberModels) {
        this.tribeInfoModel = tribeInfoModel;
        this.tribeMemberModels = tribeMemberModels;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == DETAIL_TYPE_HEAD) {
            return new TribeHeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tribe_head, parent, false));
        } else {
            return new MemberListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tribe_member, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Turns the adapter position into a member index. The header at position 0 binds with -1,
        // which its bind ignores, and position 3 binds member index 2.
        holder.bind(position - 1);
    }

    @Override
    public int getItemCount() {
        // With tribe info present and 5 members the count is 6. Tribe info with a null list gives
        // 1, and null tribe info gives 0 even if members exist.
        return tribeInfoModel == null ? 0 : tribeMemberModels == null ? 1 : 1 + tribeMemberModels.size();
    }

    public interface OnTribeChangedListener {
        /**
         * When called from this adapter, changeType is the operateTribe type (1 joined, 0 exited)
         * and the quit listener passed is null, so implementations must allow null there.
         */
        void onTribeChanged(int changeType, long tribeId, long chatId, TribeDetailAdapter.OnTribeQuitListener onTribeQuitListener);
    }

    public interface OnTribeQuitListener {
        void onTribeQuitFailed(int code);

        void onTribeQuitSuccess();
    }

    public void setOnTribeChangedListener(OnTribeChangedListener onTribeChangedListener) {
        this.onTribeChangedListener = onTribeChangedListener;
    }

    public void setOnTribeUserChangedListener(TribeDetailWindow.OnTribeUserChangedListener onTribeUserChangedListener) {
        this.onTribeUserChangedListener = onTribeUserChangedListener;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? DETAIL_TYPE_HEAD : DETAIL_TYPE_LIST;
    }

    /**
     * Binds only from tribeInfoModel and never uses the position argument.
     */
    class TribeHeadViewHolder extends BaseViewHolder {

        ImageView iv_tribe_image;

        TextView tv_tribe_name;

        TextView tv_tribe_notice;

        TextView tv_tribe_button;

        ImageView iv_level_icon;

        ProgressBar pb_level_progress;

        TextView tv_level_progress;

        TextView tv_tribe_host;

        TextView tv_tribe_id;

        TextView tv_tribe_location;

        TextView tv_tribe_honor;

        TextView tv_member_num;

        TribeHeadViewHolder(View itemView) {
            super(itemView);
            iv_tribe_image = itemView.findViewById(R.id.iv_tribe_image);
            tv_tribe_name = itemView.findViewById(R.id.tv_tribe_name);
            tv_tribe_notice = itemView.findViewById(R.id.tv_tribe_notice);
            tv_tribe_button = itemView.findViewById(R.id.tv_tribe_button);
            iv_level_icon = itemView.findViewById(R.id.iv_level_icon);
            pb_level_progress = itemView.findViewById(R.id.pb_level_progress);
            tv_level_progress = itemView.findViewById(R.id.tv_level_progress);
            tv_tribe_host = itemView.findViewById(R.id.tv_tribe_host);
            tv_tribe_id = itemView.findViewById(R.id.tv_tribe_id);
            tv_tribe_location = itemView.findViewById(R.id.tv_tribe_location);
            tv_tribe_honor = itemView.findViewById(R.id.tv_tribe_honor);
            tv_member_num = itemView.findViewById(R.id.tv_member_num);
        }

        @Override
        public void bind(int position) {
            ImageLoader.loadRoundImage(iv_tribe_image, tribeInfoModel.tribeImage, 4);
            ImageLoader.loadImage(iv_level_icon, tribeInfoModel.tribeLevel);
            tv_tribe_name.setText(tribeInfoModel.tribeName);
            tv_tribe_notice.setText(tribeInfoModel.tribeNotice);
            // Button text is exit when joined (isJoinTribe == 1). Otherwise it is join while
            // tribeMember < tribeMaxMember, else the full-tribe text; for example, 50 of 50
            // members and not joined shows the full text.
            tv_tribe_button.setText(tribeInfoModel.isJoinTribe == 1 ? R.string.tribe_exit :
                    tribeInfoModel.tribeMember < tribeInfoModel.tribeMaxMember ?
                            R.string.tribe_join : R.string.tribe_enough);
            // Share of honor earned toward the next level. 300 earned and 100 still needed gives
            // 0.75, so with a bar maximum of 100 the progress is 75. If both values are zero, the
            // float division gives NaN and the int cast yields 0.
            float progress = (float) tribeInfoModel.tribeTotalHonor / (tribeInfoModel.tribeTotalHonor + tribeInfoModel.tribeNeedHonor);
            pb_level_progress.setProgress((int) (progress * pb_level_progress.getMax()));
            tv_level_progress.setText(tv_level_progress.getContext().getString(R.string.tribe_honor_need, tribeInfoModel.tribeNeedHonor));
            tv_tribe_host.setText(tribeInfoModel.nick);
            tv_tribe_id.setText(String.valueOf(tribeInfoModel.tribeId));
            tv_tribe_location.setText(tribeInfoModel.tribeLocation);
            tv_tribe_honor.setText(String.valueOf(tribeInfoModel.tribeHonor));
            tv_member_num.setText(tv_member_num.getContext().getString(R.string.tribe_member_num_format,
                    tribeInfoModel.tribeMember, tribeInfoModel.tribeMaxMember));
            // Selected means not joined. Only a viewer who has not joined a full tribe gets a
            // disabled button; a joined viewer can always press exit. A disabled button gets the
            // muted text color.
            tv_tribe_button.setSelected(tribeInfoModel.isJoinTribe == 0);
            tv_tribe_button.setEnabled(tv_tribe_button.isSelected() ? (tribeInfoModel.tribeMember < tribeInfoModel.tribeMaxMember) : true);
            tv_tribe_button.setTextColor(tv_tribe_button.isEnabled() ? Color.BLACK : Color.parseColor("#AFA66F"));
            // The listener is replaced on each bind and reads isJoinTribe when clicked, so it
            // follows state changes made after the bind.
            tv_tribe_button.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    OrderCancelDialog orderCancelDialog = OrderCancelDialog.newInstance();
                    // Both dialog titles format tribeLimit; which one appears depends on the
                    // joined state at click time.
                    orderCancelDialog.setTitle(tribeInfoModel.isJoinTribe == 0 ?
                            v.getContext().getString(R.string.tribe_join_format, tribeInfoModel.tribeLimit) :
                            v.getContext().getString(R.string.tribe_exit_format, tribeInfoModel.tribeLimit));
                    orderCancelDialog.setStrComfirm(tribeInfoModel.isJoinTribe == 0 ?
                            v.getContext().getString(R.string.tribe_join_ensure) :
                            v.getContext().getString(R.string.tribe_join_exit_cancel));
                    // When joined, the exit-ensure label sits in the cancel slot and the cancel
                    // label in the confirm slot, so exit is triggered by which == 0, not 1.
                    orderCancelDialog.setStrCancel(tribeInfoModel.isJoinTribe == 0 ?
                            v.getContext().getString(R.string.tribe_join_exit_cancel) :
                            v.getContext().getString(R.string.tribe_exit_ensure));
                    orderCancelDialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
                        @Override
                        public void onClick(OrderCancelDialog dialog, int which) {
                            // Each branch also checks isJoinTribe, so a button only sends the
                            // request that matches the current state; any other which value just
                            // dismisses the dialog.
                            if (which == 1) {
                                if (tribeInfoModel.isJoinTribe == 0) {
                                    operateTribe(1);
                                }
                            } else if (which == 0) {
                                if (tribeInfoModel.isJoinTribe == 1) {
                                    operateTribe(0);
                                }
                            }
                            dialog.dismiss();
                        }
                    });
                    // The view's context is cast to ComBaseActivity to reach its fragment manager,
                    // so this header only works inside such an activity.
                    orderCancelDialog.show(((ComBaseActivity) v.getContext()).getSupportFragmentManager(), "TribeDialog");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        /**
         * Type 1 joins and 0 exits, the same values isJoinTribe uses, so success can store type
         * directly.
         */
        private void operateTribe(final int type) {
            LiveCMD.inAndOutTribe(tribeInfoModel.tribeId, type, new BaseObserver<TribeIsCreateReturnModel>() {
                @Override
                public void onNext2(TribeIsCreateReturnModel tribeIsCreateReturnModel) {
                    // Storing type flips the joined state, and notifyItemChanged(0) rebinds the
                    // header so its text, color, enabled state and dialog choices follow. The
                    // chatId from the response is passed on to the listener.
                    tribeInfoModel.isJoinTribe = type;
                    notifyItemChanged(0);
                    if (onTribeChangedListener != null) {
                        onTribeChangedListener.onTribeChanged(type, tribeInfoModel.tribeId, tribeIsCreateReturnModel.chatId, null);
                    }
                }

                @Override
                public void onError2(Throwable e) {
                    // The error is cast to ApiException to read its code. Code 71023 shows the
                    // server's message in a dialog with one confirm button, and any other code
                    // shows a toast.
                    if (((ApiException) e).getCode() == 71023) {
                        OrderCancelDialog orderCancelDialog = OrderCancelDialog.newInstance();
                        orderCancelDialog.setTitle(e.getMessage());
                        orderCancelDialog.setStrComfirm(itemView.getContext().getString(R.string.ensure));
                        orderCancelDialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
                            @Override
                            public void onClick(OrderCancelDialog dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        orderCancelDialog.show(((ComBaseActivity) itemView.getContext()).getSupportFragmentManager(), "TribeLimitDialog");
                    } else {
                        UIUtils.toastMessage(e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Binds one member by list index; which slide actions appear depends on both the row's role
     * and the viewer's role.
     */
    class MemberListViewHolder extends SlideEditViewHolder {

        private ImageView iv_user_avatar;

        private ImageView iv_user_level;

        private TextView tv_user_name;

        private TextView tv_user_type;

        private TextView tv_honor;

        MemberListViewHolder(View itemView) {
            super(itemView);
            iv_user_avatar = itemView.findViewById(R.id.iv_user_avatar);
            iv_user_level = itemView.findViewById(R.id.iv_user_level);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_user_type = itemView.findViewById(R.id.tv_user_type);
            tv_honor = itemView.findViewById(R.id.tv_honor);
        }

        @Override
        public void bind(final int position) {
            // Highlights the row whose userId matches the signed-in user's id; every other row is
            // set back to white.
            itemView.setBackgroundColor(BaseConfig.getUserId() == tribeMemberModels.get(position).userId ?
                    Color.parseColor("#FFFCED") : Color.WHITE);
            ImageLoader.loadCircleImage(iv_user_avatar.getContext(), iv_user_avatar, tribeMemberModels.get(position).avatar);
            iv_user_level.setImageResource(LiveParseHelper.getUserLevelRes(tribeMemberModels.get(position).level));
            // Line breaks are removed from the nickname so the name stays on one line.
            tv_user_name.setText(tribeMemberModels.get(position).nick.replace("\n", ""));
            tv_honor.setText(String.format(Locale.getDefault(), "%1$d 荣誉", tribeMemberModels.get(position).memberHonor));
            // member types: 0 = chief, 1 = vice chief, others = normal member
            switch (tribeMemberModels.get(position).memberType) {
                // Chief rows never get slide actions, whatever the viewer's role.
                case 0:
                    tv_user_type.setBackgroundResource(R.drawable.shape_tribe_host_bg);
                    tv_user_type.setText("酋长");
                    tv_user_type.setTextColor(ContextCompat.getColor(tv_user_type.getContext(), R.color.tribe_host_text));
                    hideEditItem();
                    hideDeleteItem();
                    break;
                case 1:
                    tv_user_type.setBackgroundResource(R.drawable.shape_tribe_sec_host_bg);
                    tv_user_type.setText("副酋长");
                    tv_user_type.setTextColor(ContextCompat.getColor(tv_user_type.getContext(), R.color.tribe_sec_host_text));
                    // Only a chief viewer (memberType 0) can act on a vice chief: demote (type 2)
                    // from the edit slot or kick (type 0) from the delete slot.
                    if (tribeInfoModel.memberType == 0) {
                        setEditText(MEMBER_DEMOTION);
                        setEditBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.tribe_edit_bg));
                        // Each listener keeps the position from this bind and looks up the member
                        // when clicked.
                        setOnEditListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                operateMember(tribeMemberModels.get(position), 2);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        setDeleteText(MEMBER_KICKOUT);
                        setDeleteBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.tribe_delete_bg));
                        setOnDeleteListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                operateMember(tribeMemberModels.get(position), 0);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    } else {
                        // Every branch sets or hides both slide items because holders are reused.
                        // Without this, an earlier row's actions and listeners would stay on this
                        // row.
                        hideEditItem();
                        hideDeleteItem();
                    }
                    break;
                // Normal members: a chief viewer can promote (type 1) or kick, a vice-chief viewer
                // can only kick, and anyone else gets no actions.
                default:
                    tv_user_type.setBackgroundResource(R.drawable.shape_tribe_normal_bg);
                    tv_user_type.setText("成员");
                    tv_user_type.setTextColor(ContextCompat.getColor(tv_user_type.getContext(), R.color.tribe_normal_text));
                    if (tribeInfoModel.memberType == 0) {
                        setEditText(MEMBER_PROMOTION);
                        setEditBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.live_message_default));
                        setOnEditListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                operateMember(tribeMemberModels.get(position), 1);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        setDeleteText(MEMBER_KICKOUT);
                        setDeleteBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.tribe_delete_bg));
                        setOnDeleteListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                operateMember(tribeMemberModels.get(position), 0);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    } else if (tribeInfoModel.memberType == 1) {
                        // A vice-chief viewer gets kick only; the edit slot is hidden.
                        hideEditItem();
                        setDeleteText(MEMBER_KICKOUT);
                        setDeleteBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.tribe_delete_bg));
                        setOnDeleteListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                operateMember(tribeMemberModels.get(position), 0);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    } else {
                        hideEditItem();
                        hideDeleteItem();
                    }
                    break;
            }
        }

        // type: 0 = kick out, 1 = promote, 2 = demote
        private void operateMember(final TribeMemberModel tribeMemberModel, final int type) {
            // Sends the tribe id, the operation type and the target's userId; the result arrives
            // through the observer callbacks.
            LiveCMD.chiefOperateMember(tribeInfoModel.tribeId, type, tribeMemberModel.userId, new BaseObserver<String>() {
                @Override
                public void onNext2(String s) {
                    // The index is read before removal, because afterwards indexOf would return
                    // -1. A -1 here means the member was no longer in the list, so no row
                    // notification is sent.
                    int currentPosition = tribeMemberModels.indexOf(tribeMemberModel);
                    if (type == 0) {
                        tribeMemberModels.remove(tribeMemberModel);
                        UIUtils.toastMessage(R.string.tribe_kick_out);
                        if (currentPosition != -1) {
                            // The notifyDataSetChanged right after rebinds every row, so each
                            // holder picks up the shifted indices and fresh click positions.
                            notifyItemRemoved(currentPosition);
                            notifyDataSetChanged();
                        }
                    } else {
                        // The type also becomes the new role. Promote (1) makes the member a vice
                        // chief (memberType 1). Demote (2) sets memberType 2, which binds through
                        // the default branch as a normal member.
                        tribeMemberModel.memberType = type;
                        if (currentPosition != -1) {
                            // Adds 1 because the header occupies adapter position 0.
                            notifyItemChanged(currentPosition + 1);
                            notifyDataSetChanged();
                        }
                        UIUtils.toastMessage(type == 1 ? R.string.tribe_level_up : R.string.tribe_level_down);
                    }
                    if (onTribeUserChangedListener != null) {
                        // Maps the operation to the listener's code: kick 0 gives 3, promote 1
                        // gives 4, demote 2 gives 5. For example, a demotion reports 5 along with
                        // the member's nickname.
                        onTribeUserChangedListener.onTribeUserChanged(type == 0 ? 3 : type == 1 ? 4 : 5, tribeMemberModel.nick);
                    }
                }

                @Override
                public void onError2(Throwable e) {
                    UIUtils.toastMessage(e.getMessage());
                }
            });
        }
    }
}
