/*
 * Runs the live-room form for sending a red packet: a gold amount field, a packet count field and
 * a send button. Text watchers strip leading zeros from both fields and enable the button only
 * while both hold text. A tap on send marks the button selected as an in-flight flag, locks the
 * fields and calls LiveCMD.createRedPacket. Success clears the form, while failure restores it
 * and, for one error code, offers a recharge dialog. The recharge button, the rule icon and a
 * successful send each report to the inherited switchListener, passing either the tapped view or
 * null.
 */
package cn.welbenix.live.view.activity.scene;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.transition.R;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.UserOperationManager;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.model.RedPacketCreateInfoModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * summary:红包发送
 */
public class RedPacketCreateScene extends BaseScene {

    private TextView tv_coin;
    private EditText et_gold_input;
    private EditText et_num_input;
    private TextView tv_red_packet_prompt;
    private TextView tv_red_packet_create;
    private ImageView iv_red_packet_rule;
    private OnCreateRedPacketListener onCreateRedPacketListener;

    public interface OnCreateRedPacketListener {
        void onCreateRedPacket();

        void onCreateRedPacketSuccess();

        void onCreateRedPacketFailed();
    }

    /**
     * Looks up the scene for layoutId in a SparseArray kept as a tag on sceneRoot under the
     * transition library's layout-id cache key, creating the array and the scene on first use.
     * Later calls with the same root and layout id return the same instance, so the layout is
     * inflated and its listeners are attached only once.
     */
    @NonNull
    public static RedPacketCreateScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId,
                                                         @NonNull Context context) {
        SparseArray<RedPacketCreateScene> scenes = (SparseArray<RedPacketCreateScene>) sceneRoot.getTag(R.id
                .transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }
        RedPacketCreateScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new RedPacketCreateScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    private RedPacketCreateScene(ViewGroup sceneRoot, int layout, Context context) {
        // Inflates with attachToRoot false, so the view is built against sceneRoot's layout params
        // but is not added to it here.
        this(sceneRoot, LayoutInflater.from(context).inflate(layout, sceneRoot, false));
    }

    private RedPacketCreateScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        // initView reads the inherited mSceneView and switchListener, so it is called only after
        // the super constructor has run.
        initView();
    }

    private void initView() {
        iv_red_packet_rule = mSceneView.findViewById(cn.welbenix.live.R.id.iv_red_packet_rule);
        tv_coin = mSceneView.findViewById(cn.welbenix.live.R.id.tv_coin);
        et_gold_input = mSceneView.findViewById(cn.welbenix.live.R.id.et_gold_input);
        et_num_input = mSceneView.findViewById(cn.welbenix.live.R.id.et_num_input);
        tv_red_packet_prompt = mSceneView.findViewById(cn.welbenix.live.R.id.tv_red_packet_prompt);
        tv_red_packet_create = mSceneView.findViewById(cn.welbenix.live.R.id.tv_red_packet_create);
        // The selected state of the send button marks a request in flight, so it starts cleared.
        tv_red_packet_create.setSelected(false);
        mSceneView.findViewById(cn.welbenix.live.R.id.fl_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NavigationUtils.startRecharge(1000, UserOperationManager.get()
                        .getLiveRoomScene().getLiveRoomModel().actorId);
                if (switchListener != null) {
                    // Passes null rather than the view, so the listener can tell this from a
                    // rule-icon tap.
                    switchListener.onSwitch(null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        iv_red_packet_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Disabling the icon for 200 ms makes quick repeated taps reach onSwitch only
                // once.
                iv_red_packet_rule.setEnabled(false);
                iv_red_packet_rule.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        iv_red_packet_rule.setEnabled(true);
                    }
                }, 200);
                if (switchListener != null) {
                    // Passes the tapped view, unlike the recharge and success paths, which pass
                    // null.
                    switchListener.onSwitch(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_red_packet_create.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // a request is already in flight
                if (tv_red_packet_create.isSelected()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                EditUtils.hideSoftInput(mSceneView);
                // The button is selected before the request is sent, so a second tap during the
                // request takes the early return above.
                tv_red_packet_create.setText(cn.welbenix.live.R.string.red_packet_create_sending);
                tv_red_packet_create.setSelected(true);
                // The fields are locked so their values cannot change while the request is
                // pending.
                et_gold_input.setEnabled(false);
                et_num_input.setEnabled(false);
                // The count is passed before the gold amount, and both are parsed from the field
                // text as ints.
                LiveCMD.createRedPacket(UserOperationManager.get().getLiveRoomScene().getLiveRoomModel().actorId, Integer.valueOf(et_num_input.getText().toString()), Integer.valueOf(et_gold_input.getText().toString()), new BaseObserver<String>() {
                    @Override
                    public void onNext2(String data) {
                        // Clearing the fields fires both text watchers, so checkButtonStatus
                        // disables the button again until new values are typed.
                        et_gold_input.setEnabled(true);
                        et_num_input.setEnabled(true);
                        et_gold_input.setText("");
                        et_num_input.setText("");
                        tv_red_packet_create.setSelected(false);
                        tv_red_packet_create.setText(cn.welbenix.live.R.string.red_packet_create_send);
                        UIUtils.toastMessage("红包已发出");
                        if (switchListener != null) {
                            switchListener.onSwitch(null);
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // On failure the typed values are kept, so the user can retry without
                        // entering them again.
                        et_gold_input.setEnabled(true);
                        et_num_input.setEnabled(true);
                        tv_red_packet_create.setSelected(false);
                        tv_red_packet_create.setText(cn.welbenix.live.R.string.red_packet_create_send);
                        UIUtils.toastMessage(e.getMessage());
                        // not enough balance: offer to recharge
                        if (((ApiException) e).getCode() == 14011) {
                            // The dialog's confirm and cancel labels are set from string
                            // resources; what each button does is decided in the click handler
                            // below.
                            OrderCancelDialog dialog = OrderCancelDialog.newInstance();
                            dialog.setTitle(v.getContext().getString(cn.welbenix.live.R.string.live_comment_error_poor));
                            dialog.setStrComfirm(v.getContext().getString(cn.welbenix.live.R.string.live_gift_recharge_go));
                            dialog.setStrCancel(v.getContext().getString(cn.welbenix.live.R.string.cancel));
                            dialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
                                @Override
                                public void onClick(OrderCancelDialog holder, int id) {
                                    // Only id 1 opens the recharge page; any other id just closes
                                    // the dialog, which is dismissed in every case.
                                    if (id == 1) {
                                        NavigationUtils.startRecharge(1000,
                                                UserOperationManager.get().getLiveRoomScene().getLiveRoomModel().actorId);
                                    }
                                    holder.dismiss();
                                }
                            });
                            // The clicked view's context is cast to ComBaseActivity to reach its
                            // fragment manager, and the dialog is added under the tag
                            // "RechargeDialog".
                            dialog.show(((ComBaseActivity) v.getContext()).getSupportFragmentManager(), "RechargeDialog");
                    }
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        et_gold_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips leading zeros, as in "007" to "7", while a lone "0" is kept; digits too
                // long for an int read as the largest int. Setting the text calls this watcher
                // again, but the second pass leaves the text unchanged, so the calls stop there.
                if (!TextUtils.isEmpty(s) && TextUtils.isDigitsOnly(s)) {
                    int gold = FormatUtils.toIntOrMax(s);
                    // A parsed value whose text differs from the field means the field held
                    // leading zeros or overflowed, for example "0025" gives 25, and only then is
                    // the text replaced.
                    if (!s.toString().equals(String.valueOf(gold))) {
                        et_gold_input.setText((String.valueOf(gold)));
                        // setText moves the cursor, so it is put back at the end of the new text
                        // to let typing continue.
                        et_gold_input.setSelection(et_gold_input.getText().toString
                                ().length());
                    }
                }
                // Runs on every change, including empty and non-digit text, so the button state
                // always follows the latest contents of both fields.
                checkButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_num_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Applies the same leading-zero and overflow normalization to the packet count as
                // the gold field does.
                if (!TextUtils.isEmpty(s) && TextUtils.isDigitsOnly(s)) {
                    int num = FormatUtils.toIntOrMax(s);
                    if (!s.toString().equals(String.valueOf(num))) {
                        et_num_input.setText((String.valueOf(num)));
                        et_num_input.setSelection(et_num_input.getText().toString()
                                .length());
                    }
                }
                checkButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Both fields start empty, so this first check leaves the button disabled.
        checkButtonStatus();
    }

    /**
     * Fills the field hints, the prompt text and the coin label from the model; the model's fields
     * are shown as given.
     */
    public void initDesc(RedPacketCreateInfoModel model) {
        et_gold_input.setHint(model.moneyDescribe);
        et_num_input.setHint(model.numDescribe);
        tv_red_packet_prompt.setText(model.describe);
        tv_coin.setText(String.valueOf(model.bubbleCoin));
    }

    private void checkButtonStatus() {
        // Only emptiness is checked, so "0" in both fields still enables the button; gold "5" with
        // an empty count leaves it disabled.
        tv_red_packet_create.setEnabled(!TextUtils.isEmpty(et_gold_input.getText()) && !TextUtils.isEmpty(et_num_input.getText()));
    }

    public void setOnCreateRedPacketListener(OnCreateRedPacketListener onCreateRedPacketListener) {
        this.onCreateRedPacketListener = onCreateRedPacketListener;
    }
}
