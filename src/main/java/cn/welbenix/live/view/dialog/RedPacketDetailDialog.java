/*
 * A full-screen, centred dialog that shows a red packet's details. The caller sets the model
 * before the views are built. initView then fills the list from its user list and builds an info
 * line in which two stretches of text are coloured. A click anywhere outside the content panel, or
 * on the close icon, dismisses the dialog. Clicks inside the panel are absorbed and keep it open.
 */
package cn.welbenix.live.view.dialog;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.live.R;
import cn.welbenix.live.adapter.RedPacketGetAdapter;
import cn.welbenix.live.model.RedPacketDetailModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RedPacketDetailDialog extends BaseDialogFragment implements View.OnClickListener {

    private RedPacketDetailModel redPacketDetailModel;
    private ViewGroup fl_root_view;
    private ViewGroup ll_content_view;
    private ImageView iv_close;
    private TextView tv_red_packet_info;
    private RecyclerView rv_list;
    private RedPacketGetAdapter redPacketGetAdapter;

    public static RedPacketDetailDialog newInstance() {
        return new RedPacketDetailDialog();
    }

    @Override
    protected void beforeOnViewCreated() {
        // Adds nothing to the base behaviour; the window setup here happens in afterOnViewCreated
        // instead.
        super.beforeOnViewCreated();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_red_packet_detail;
    }

    @Override
    protected void afterOnViewCreated() {
        initView();
        initData();
        // The window gets MATCH_PARENT in both directions after the views are set up. fl_root_view
        // therefore covers the whole screen and can catch the taps that dismiss the dialog.
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PopupWindowCenterScaleAnimation);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    private void initView() {
        fl_root_view = (ViewGroup) findViewById(R.id.fl_root_view);
        ll_content_view = (ViewGroup) findViewById(R.id.ll_content_view);
        iv_close = (ImageView) findViewById(R.id.iv_close);

        tv_red_packet_info = (TextView) findViewById(R.id.tv_red_packet_info);
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));

        // With no model, the list has no adapter and the info text keeps its layout default.
        if (redPacketDetailModel != null) {
            rv_list.setAdapter(redPacketGetAdapter = new RedPacketGetAdapter(redPacketDetailModel.userlist));

            // Digit counts of each formatted value. The colour spans below are sized from these,
            // so they line up with the number of characters each value takes in the text.
            int name = String.valueOf(redPacketDetailModel.number).length();
            int red_num_length = String.valueOf(redPacketDetailModel.redNum).length();
            int red_money_length = String.valueOf(redPacketDetailModel.redMoney).length();


            SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.red_packet_detail_prompt_format, redPacketDetailModel.number, redPacketDetailModel.redNum, redPacketDetailModel.redMoney));
            ForegroundColorSpan nameSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.red_pack_button_text));
            // Colours from index 3 over the number's digits, the redNum digits and one more
            // character. Example: number 5 and redNum 3 give lengths 1 and 1, so the span covers
            // indices 3 to 6.
            builder.setSpan(nameSpan, 3, 3 + name + red_num_length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan descriptSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.red_pack_button_text));
            // Colours the redMoney digits, ending 3 characters before the end of the text.
            // Example: a 20-character text with redMoney 100 (3 digits) colours indices 14 to 17.
            builder.setSpan(descriptSpan, builder.length() - 3 - red_money_length, builder.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_red_packet_info.setText(builder);
        }
    }

    private void initData() {
        fl_root_view.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        // The content panel gets a listener so it consumes its own clicks. Without it, taps inside
        // the panel would fall through to fl_root_view and close the dialog.
        ll_content_view.setOnClickListener(this);
    }

    /**
     * Must be called before the views are created, because initView reads the model only once.
     */
    public void setRedPacketDetailModel(RedPacketDetailModel redPacketDetailModel) {
        this.redPacketDetailModel = redPacketDetailModel;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // clicks inside the content area do not close the dialog
        if (v.getId() != R.id.ll_content_view) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
