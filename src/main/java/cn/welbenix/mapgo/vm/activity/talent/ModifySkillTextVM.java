/*
 * Shows the editable price and description of one certified skill and submits only what the user
 * changed. The constructor reads the skill and certification ids from the launching Intent, then
 * loads the saved detail from the server. That detail is kept in skillDetailModel and filled into
 * the form, and both submitting and comparing for unsaved edits measure the form against it.
 * Location fields are filled first from that detail and later from a ServerAreaEvent delivered to
 * onEvent. Leaving for the video step first asks for confirmation when the form differs from the
 * loaded detail.
 */
package cn.welbenix.mapgo.vm.activity.talent;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.TalentApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityModifyTextBinding;
import cn.welbenix.mapgo.event.ServerAreaEvent;
import cn.welbenix.mapgo.model.talent.SkillDetailModel;
import cn.welbenix.mapgo.utils.ViewUtils;
import cn.welbenix.mapgo.widgets.dialog.DatePickDialog;
import cn.welbenix.mapgo.widgets.dialog.TantanDialog;

import com.alibaba.fastjson.JSONObject;
import com.michaelflisar.rxbus2.rx.RxDisposableManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModifySkillTextVM extends BaseVM {

    private static final String TAG = "TalentValiVM";

    private ComBaseActivity activity;
    private ActivityModifyTextBinding cvb;

    /**
     * 服务区域位置名称
     */
    public final ObservableField<String> locationField = new ObservableField<>();

    public final ObservableBoolean isSubmitEnabled = new ObservableBoolean();

    public final ObservableField<String> submitTextField = new ObservableField<>();
    /**
     * 头像的URL
     */
    public final ObservableField<String> avatarUrlField = new ObservableField<>();

    public final ObservableField<String> videoUrlField = new ObservableField<>();

    public final ObservableField<Boolean> isShowPlay = new ObservableField<>();


    public final ObservableField<String> tvnumberof = new ObservableField<>();


    private int type = 1;

    public final ObservableBoolean isBirthdayChosen = new ObservableBoolean(false);
    private ProgressHUD progressHUD;


    /**
     * 价格输入监听
     */
    public final ReplyCommand<String> nickNameChangedCommand = new ReplyCommand<>(new Consumer<String>() {
        @Override
        public void accept(@NonNull String s) {
            // Each change of the bound field reruns the check that turns the submit button on or
            // off.
            checkInfoComplete();
        }
    });

    /**
     * 服务描述输入监听，更新字数
     */
    public final ReplyCommand<String> textChangedCommand = new ReplyCommand<>(new Consumer<String>() {
        @Override
        public void accept(@NonNull String s) {
            // Reads the description box itself rather than the argument and counts characters
            // after trimming, so "  ab " counts as 2.
            String string = cvb.edtServiceRemark.getText().toString().trim();

            int len;
            if (StringUtils.isEmpty(string)) {
                len = 0;
            } else {
                len = string.length();
            }
            tvnumberof.set(activity.getString(R.string.f_text_num_200, len));
        }
    });

    private String skillName;
    private long skillId;
    private Disposable disposable;
    private SkillDetailModel skillDetailModel;
    private String poiName;
    private String address;
    private double latitude;
    private double longitude;
    private long authenticationId;

    /**
     * The order matters: getIntent must run before initData, because the detail request sends the
     * authenticationId that getIntent reads.
     */
    public ModifySkillTextVM(ComBaseActivity activity, ActivityModifyTextBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
        tvnumberof.set(activity.getString(R.string.f_text_num_200, 0));

        getIntent();

        //屏蔽键盘的回车按钮
        cvb.edtServiceRemark.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes hardware Enter key events, so the description stays on
                // one line. Editor actions that arrive with a null event return false and are left
                // to the default handling.
                if (event != null) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        return true;
                    }
                }
                return false;
            }
        });
        initData();
    }

    private void initData() {
        JSONObject params = new JSONObject();
        params.put("authenticationId", authenticationId);

        HttpClient.getApi(TalentApi.class)
                .getSkillDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<SkillDetailModel>(activity) {
                    @Override
                    public void onNext2(@NonNull SkillDetailModel skillDetailModel) {

                        // Keeps the loaded detail for completeInfo, check and clickToVideo; while
                        // it is null those methods refuse to act or report no changes.
                        ModifySkillTextVM.this.skillDetailModel = skillDetailModel;
                        if (skillDetailModel != null) {
                            upDateData();
                        } else {
                            cvb.rlReason.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });

    }

    private void upDateData() {

        // Rounds the server price half up to whole units before display, so 99.5 shows as 100 and
        // 99.4 as 99.
        cvb.edtServicePrice.setText(new BigDecimal(skillDetailModel.getSkillPrice()).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
        // String concatenation turns a null place name into the text "null". check() builds its
        // comparison the same way, so an untouched null name does not count as an edit.
        locationField.set("" + skillDetailModel.getPoiName());
        longitude = skillDetailModel.getLongitude();
        latitude = skillDetailModel.getLatitude();
        address = skillDetailModel.getAddress();
        // A null description leaves the edit box empty.
        cvb.edtServiceRemark.setText(skillDetailModel.getDescription() == null ? "" : skillDetailModel.getDescription());
        // The server's reason text goes into the header, and the reason row is shown only when
        // that text is non-empty.
        cvb.tvHeadTitle.setText(skillDetailModel.getReason());
        changeShowTitle(skillDetailModel.getReason());
    }

    private void changeShowTitle(String titleContent) {
        if (TextUtils.isEmpty(titleContent)) {
            cvb.rlReason.setVisibility(View.GONE);
        } else {
            cvb.rlReason.setVisibility(View.VISIBLE);
        }
    }

    private void getIntent() {
        Intent intent = activity.getIntent();
        skillName = intent.getStringExtra("extra_skill_name");
        // Missing extras default to 0 for both ids, and that 0 is then sent as is in the requests.
        skillId = intent.getLongExtra("extra_skill_id", 0);
        authenticationId = intent.getLongExtra("extra_authenticationid", 0);
        cvb.toolBar.setTitle("成为" + skillName + "达人");
    }


    /**
     * 选择出生日期
     *
     * @param view
     */
    public void chooseBirthday(View view) {
        DatePickDialog.newInstance()
                .show(activity.getSupportFragmentManager(), "birthdayChooseFragment");
    }

    private void completeInfo() {
        // With no loaded detail there is nothing to compare against, so submitting stops with a
        // toast.
        if (skillDetailModel == null) {
            UIUtils.toastMessage("来自服务端的脏数据");
            return;
        }

        JSONObject params = new JSONObject();

        // Both sides are rounded to scale 0 before equals, because BigDecimal.equals also compares
        // scale. The price is sent only when its rounded value differs from the saved one.
        if (!new BigDecimal(cvb.edtServicePrice.getText().toString()).setScale(0, BigDecimal.ROUND_HALF_UP)
                .equals(new BigDecimal(skillDetailModel.getSkillPrice()).setScale(0, BigDecimal.ROUND_HALF_UP))) {
            params.put("skillPrice", new BigDecimal(cvb.edtServicePrice.getText().toString()).setScale(0, BigDecimal.ROUND_HALF_UP));
        }
        if (!cvb.edtServiceRemark.getText().toString().equals(skillDetailModel.getDescription())) {
            params.put("description", cvb.edtServiceRemark.getText().toString());
        } else {
            params.put("description", cvb.edtServiceRemark.getText().toString());
        }
        // The skill and certification ids are sent on every submit, whether or not any field
        // changed.
        params.put("skillId", skillId);
        params.put("authenticationId", authenticationId);


        HttpClient.getApi(TalentApi.class)
                .techniquee(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver(activity) {
                    @Override
                    public void onNext2(@NonNull Object o) {
                     // On success the screen shows a toast and closes, and on error it shows the
                     // server's message.
                     UIUtils.toastMessage("认证技能修改成功");
                     activity.finish();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });

    }


    public void clickLogin(View view) {
        // A tap that ViewUtils reports as a fast repeat is ignored, so one tap does not send two
        // submissions.
        if (ViewUtils.isFastClick()) {
            return;
        }
        completeInfo();
    }

    public void finishtitle(View view) {
        cvb.rlReason.setVisibility(View.GONE);
    }


    /**
     * 价格已填写时才可提交
     */
    private void checkInfoComplete() {
        if (TextUtils.isEmpty(cvb.edtServicePrice.getText().toString().trim())) {
            isSubmitEnabled.set(false);
        } else {
            isSubmitEnabled.set(true);
        }
        // ObservableBoolean.set notifies only when the value changes, and notifyChange pushes the
        // state to the bindings anyway.
        isSubmitEnabled.notifyChange();

    }

    /**
     * Returns true when the price, location name or description differs from the loaded detail. It
     * returns false while no detail has been loaded.
     */
    private boolean check() {
        if (skillDetailModel == null) {
            return false;
        }

        // An empty price means there are no changes to report, and stopping here also keeps empty
        // text away from the BigDecimal constructor below.
        if (TextUtils.isEmpty(cvb.edtServicePrice.getText().toString().trim())) {
            return false;
        }


        if (!new BigDecimal(cvb.edtServicePrice.getText().toString()).setScale(0, BigDecimal.ROUND_HALF_UP)
                .equals(new BigDecimal(skillDetailModel.getSkillPrice()).setScale(0, BigDecimal.ROUND_HALF_UP))) {
            return true;
        }
        // The location text can also change through onEvent, so a newly picked service area counts
        // as an edit too.
        if (!locationField.get().equals("" + skillDetailModel.getPoiName())) {
            return true;
        }
        if (!cvb.edtServiceRemark.getText().toString().equals(skillDetailModel.getDescription())) {
            return true;
        }
        return false;
    }

    public void clickToVideo() {
        // With unsaved edits, a dialog that cannot be cancelled asks first. Button 0 only closes
        // it, and button 1 opens the video step with the loaded detail, not the edited values,
        // then closes this screen.
        if (check()) {
            TantanDialog tantanDialog = TantanDialog.newInstance();
            tantanDialog.setContetnt(activity.getString(R.string.is_edit));
            tantanDialog.setCancelable(false);
            tantanDialog.setClickListener(btnId -> {
                switch (btnId) {
                    case 0:
                        tantanDialog.dismiss();
                        break;
                    case 1:
                        if (skillDetailModel != null) {
                            Navigation.startModifyVideo(skillDetailModel);
                            activity.finish();
                            EditUtils.hideSoftInput(activity);
                        } else {
                            UIUtils.toastMessage("技能信息为空");
                        }

                        tantanDialog.dismiss();
                        break;


                }

            });
            tantanDialog.show(activity.getSupportFragmentManager(), "TantanDialog");
        } else {
            // When nothing changed, the screen moves straight to the video step, or shows a toast
            // if the detail never loaded.
            if (skillDetailModel != null) {
                Navigation.startModifyVideo(skillDetailModel);
                activity.finish();
                EditUtils.hideSoftInput(activity);
            } else {
                UIUtils.toastMessage("来自服务端的脏数据");
            }


        }

    }


    public void clickServerArea() {
        // A latitude of 0 means no coordinates came from the detail or an event yet. The map then
        // opens at the app's stored current location, whose coordinates are kept as strings and
        // parsed here.
        if (latitude == 0) {
            Navigation.startTalentLocal(Double.parseDouble(AppConfig.getLongitude()),Double.parseDouble( AppConfig.getLatitude()), AppConfig.getPoiName(), AppConfig.getLocationAddress());
        } else {
            Navigation.startTalentLocal(longitude, latitude, locationField.get(), address);
        }


    }

    public static String replaceBlank(String str) {

        String dest = "";

        if (str != null) {

            // replaceAll removes every whitespace run, including tabs and line breaks, so "a b\n"
            // becomes "ab". Null input returns an empty string.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }

        return dest;

    }

    /**
     * 监听服务区域位置
     *
     * @param event
     */
    public void onEvent(ServerAreaEvent event) {
        // Once the coordinates are stored, clickServerArea reopens the map at the chosen place
        // instead of the stored current location.
        latitude = event.getModel().getLatitude();
        longitude = event.getModel().getLongitude();
        locationField.set(event.getModel().getPoi());
        address = event.getModel().getAddress();

    }

    @Override
    public void detach() {
        // Releases the subscriptions registered with RxDisposableManager under this object.
        RxDisposableManager.unsubscribe(this);
    }
}
