/*
 * Shows a bottom sheet of course options as selectable labels, with a confirm button whose text
 * shows a price and an action suffix. The caller sets the course list, an optional preselected
 * model, the teacher flag and a ReplyCommand before the views are created. afterOnViewCreated
 * builds the labels through initRadioGroup and then labels the button with the price range or the
 * preselected price. Tapping a label updates chooseModel, the button text and the optional
 * onItemChooseListener. Confirm runs the command only when a course is chosen, and dismisses only
 * if the command finishes.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.model.emotion.CourseModel;
import cn.welbenix.mapgo.widgets.LineBreakLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * description:情感课程选择
 */
public class EmotionClassDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * With nothing preselected, the price range comes from the first and last entries in list
     * order. Label positions index into this list directly.
     */
    private List<CourseModel> listOfCourse;
    /**
     * Null until setChooseModel is called or a label is tapped. Confirm does nothing while it is
     * null.
     */
    private CourseModel chooseModel;
    private boolean isUserTeacher = false;              //是否是teacher
    private ImageView iv_close;
    private LineBreakLayout flr_course;
    private Button btn_comfirm;

    /**
     * Suffix appended to every price text. It is chosen once per view creation from isUserTeacher.
     */
    private String lastStr;

    private ReplyCommand<CourseModel> replyCommand;
    private onItemChooseListener onItemChooseListener;


    public static EmotionClassDialog newInstance(ReplyCommand<CourseModel> replyCommand) {
        EmotionClassDialog songSelectDialog = new EmotionClassDialog();
        songSelectDialog.setReplyCommand(replyCommand);

        return songSelectDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_emotionclass;
    }

    @Override
    protected void beforeOnViewCreated() {
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    protected void afterOnViewCreated() {
        iv_close = (ImageView) findViewById(R.id.iv_close);
        flr_course = (LineBreakLayout) findViewById(R.id.flr_course);
        btn_comfirm = (Button) findViewById(R.id.btn_comfirm);

        // This needs flr_course to be found first, and it runs before the empty-list check below,
        // which is why it reads through getListOfCourse.
        initRadioGroup();

        lastStr = (isUserTeacher() ? " 立即改价" : " 立即购买");

        iv_close.setOnClickListener(this);
        btn_comfirm.setOnClickListener(this);

        // With no courses the method returns before the price label is set.
        if (listOfCourse == null || listOfCourse.size() == 0) return;

        // Example: type prices 99, 199 and 299 give "¥ 99～299" plus the suffix; a single course
        // priced 99 gives "¥ 99" plus the suffix.
        if (chooseModel == null) {
            if (listOfCourse.size() > 1) {
                btn_comfirm.setText("¥ " + listOfCourse.get(0).getTypePrice() + "～" + listOfCourse.get(listOfCourse.size() - 1).getTypePrice() + lastStr);
            } else {
                btn_comfirm.setText("¥ " + listOfCourse.get(0).getTypePrice() + lastStr);
            }
        } else {
            // A preselected course shows its news price when that is nonzero. Example: news price
            // 0 and type price 150 show "¥ 150".
            if (chooseModel.getNewsPrice() != 0) {
                btn_comfirm.setText("¥ " + chooseModel.getNewsPrice() + lastStr);
            } else {
                btn_comfirm.setText("¥ " + chooseModel.getTypePrice() + lastStr);
            }

        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.btn_comfirm) {
            // With no course chosen, the tap is ignored and the sheet stays open. If execute
            // throws, the exception is printed and dismiss is skipped, so the sheet also stays
            // open.
            if(chooseModel != null){
                try {
                    replyCommand.execute(chooseModel);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Returns a fresh empty list when none was set. The list is not stored, so listOfCourse stays
     * null.
     */
    public List<CourseModel> getListOfCourse() {
        if (listOfCourse == null) {
            return new ArrayList<>();
        }
        return listOfCourse;
    }

    public void setListOfCourse(List<CourseModel> listOfCourse) {
        this.listOfCourse = listOfCourse;
    }

    public void setReplyCommand(ReplyCommand<CourseModel> replyCommand) {
        this.replyCommand = replyCommand;
    }

    @SuppressLint("ResourceType")
    private void initRadioGroup() {

        WindowManager wm = (WindowManager) getContext().getSystemService(getContext().WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        int MarginHorizontal = UIUtils.dip2px(15);
        int MarginVertical = UIUtils.dip2px(10);
        RadioGroup.LayoutParams rprms;
        rprms = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rprms.setMargins(MarginHorizontal, MarginHorizontal, MarginHorizontal, 0);
        // An empty list is used if setListOfCourse was not called, because this runs before
        // the empty check in afterOnViewCreated.
        Log.i("yuhuizhong", "do this --->>>" + getListOfCourse().size());

        // The current chooseModel is passed in, so a preselected course can appear checked when
        // the labels are built.
        flr_course.setLabels(getListOfCourse(), chooseModel, false);

        flr_course.setOnCheckedChangedListener(new LineBreakLayout.OnCheckedChangedListener() {
            @Override
            public void onCheckedChanged(CourseModel s, int position) {
                // The model is taken by position from listOfCourse, so the labels must be in the
                // same order as the list.
                chooseModel = listOfCourse.get(position);

                // After a tap, the text always uses the type price, even for a course with a
                // nonzero news price.
                btn_comfirm.setText("¥" + chooseModel.getTypePrice() + lastStr);
                if (onItemChooseListener != null) {
                    onItemChooseListener.onItemChoose(chooseModel);
                }
            }
        });
    }

    public EmotionClassDialog.onItemChooseListener getOnItemChooseListener() {
        return onItemChooseListener;
    }

    public void setOnItemChooseListener(EmotionClassDialog.onItemChooseListener onItemChooseListener) {
        this.onItemChooseListener = onItemChooseListener;
    }

    /**
     * Optional observer told about each label tap, before confirm is pressed.
     */
    public interface onItemChooseListener {
        void onItemChoose(CourseModel model);
    }

    public CourseModel getChooseModel() {
        return chooseModel;
    }

    /**
     * Must be called before the views are created to affect the initial button text and label
     * state.
     */
    public void setChooseModel(CourseModel chooseModel) {
        this.chooseModel = chooseModel;
    }

    public boolean isUserTeacher() {
        return isUserTeacher;
    }

    public void setUserTeacher(boolean userTeacher) {
        isUserTeacher = userTeacher;
    }
}
