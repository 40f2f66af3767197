/*
 * Drives the edit-profile screen: it loads the signed-in user's own profile, shows it through
 * observable fields, a photo grid and a list of interest groups, and sends edits back to the
 * server. Loading runs modifyInfo, then initData fills the fields and rebuilds medias and the
 * interest rows, and initRecyc attaches the grid adapter to medias. Single attributes (height,
 * body shape, blood type, orientation, emotional state, birthday) are saved as soon as they are
 * picked. The full save runs in a fixed order: clickComplete runs check, fetches an upload token
 * into ossModel, uploadAvatarOss sets objectKey, and submit uploads local photos and posts
 * everything. The fields ossModel, ossHelper and objectKey carry state from one step to the next.
 */
package cn.welbenix.mapgo.vm.activity.mine;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.ComApi;
import cn.welbenix.base.helpers.other_helper.OSSHelper;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.pickview.OptionsPickerView;
import cn.welbenix.base.widget.pickview.TimePickerView;
import cn.welbenix.base.widget.pickview.Type;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.modifyitem.NormolArtiAdapter;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.databinding.ActivityModifyUserBinding;
import cn.welbenix.mapgo.databinding.ItemOthersInfoInterestBinding;
import cn.welbenix.mapgo.event.ModifyMyPhotoEvent;
import cn.welbenix.mapgo.event.ModifyPhotosEvent;
import cn.welbenix.mapgo.event.RefreshEditEvent;
import cn.welbenix.mapgo.helper.Taghelper;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.model.OtherPersonModel;
import cn.welbenix.mapgo.model.UserModel;
import cn.welbenix.mapgo.model.mine.MyFirTagModel;
import cn.welbenix.mapgo.model.mine.MySecTagModel;
import cn.welbenix.mapgo.vm.activity.OtherPersonInterestVM;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;
import cn.welbenix.mapgo.widgets.dialog.DatePickDialog;
import cn.welbenix.mapgo.widgets.dialog.TantanDialog;
import cn.welbenix.mapgo.widgets.popup.SeerkBarPopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.common.utils.ToastUtil;
import com.example.library.FlowAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.michaelflisar.rxbus2.RxBusBuilder;
import com.michaelflisar.rxbus2.rx.RxDisposableManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class ModifyUserVM extends BaseRvVM<OtherPersonInterestVM> {

    public final ObservableField<String> avatarUrlField = new ObservableField<>();//头像
    public final ObservableField<Integer> connerBgResIdField = new ObservableField<>();
    public final ObservableField<String> nameField = new ObservableField<>();//姓名
    public final ObservableField<String> birthdayField = new ObservableField<>();//生日
    public final ObservableField<String> autographField = new ObservableField<>();//个人标签
    public final ObservableField<String> weight = new ObservableField<>();//体型
    public final ObservableField<String> height = new ObservableField<>();//身高
    public final ObservableField<String> school = new ObservableField<>();//学校
    public final ObservableField<String> home = new ObservableField<>();//家乡

    public final ObservableField<String> blood = new ObservableField<>();//血型
    public final ObservableField<String> sexto = new ObservableField<>();//性取向
    public final ObservableField<String> lovequs = new ObservableField<>();//情感状态

    public final ObservableBoolean submitEnabled = new ObservableBoolean();//是否可以点击提交按钮

    private ComBaseActivity activity;
    private String nick;
    private String avatarPath;
    private String birthday;
    private String heightNum;
    /**
     * The photo list that the grid adapter, preview, submit and the photo editor all read;
     * notifyChangeMedias refills this same object rather than assigning a new one.
     */
    private ArrayList<MediaInfo> medias = new ArrayList<>();
    private File outputFile;
    private DatePickDialog dialog;
    private UserModel model;
    private List<LocalMedia> selectedList = new ArrayList<>();
    private int type = 0;
    private int page = 1;
    private int lastSize = 0;


    private List<String> list = new ArrayList<>();
    private List<MySecTagModel> interestLabelSonVoList = new ArrayList<>();

    private ArrayList<String> listUUid = new ArrayList<>();
    private NormolArtiAdapter postArticleImgAdapter;
    private ActivityModifyUserBinding cvb;


    /**
     * Both bindings use the same variable id in their layouts; rows of diffItems use the interest
     * layout, whose flow view is filled by iItemDataBinding.
     */
    public final ItemBinding<ListVM> itemBinding = ItemBinding.of(5, R.layout.item_others_info_selftimer);
    public final ItemBinding<OtherPersonInterestVM> itemBindingNext = ItemBinding.of(5, R.layout.item_others_info_interest);
    /**
     * initInterest replaces its contents through update, so only rows that DIFF_CALLBACK reports
     * as changed are redrawn.
     */
    public final DiffObservableList<OtherPersonInterestVM> diffItems = new DiffObservableList<>(OtherPersonInterestVM.DIFF_CALLBACK);
    /**
     * Called for each bound interest row with that row's position, which is used as an index into
     * model.getInterestLabel(). This works because initInterest builds one row per label in the
     * same order, and it needs model to be set before any row is bound.
     */
    public IItemDataBinding iItemDataBinding = new IItemDataBinding() {
        @Override
        public void setItemDataBinding(ViewDataBinding itemBinding, final int position) {
            // Holds the tag names of this group and is captured by the FlowAdapter below, which
            // reads it by index for each chip.
            final ArrayList list = new ArrayList();
            // Each bind of a group adds the tag ids that listUUid does not hold yet, so rebinding
            // the same position, for example after scrolling, adds no duplicate ids; only
            // initData clears it.
            for (int j = 0; j < model.getInterestLabel().get(position).getInterestLabelSonVoList().size(); j++) {
                list.add(model.getInterestLabel().get(position).getInterestLabelSonVoList().get(j).getLabelName());
                if (!listUUid.contains(model.getInterestLabel().get(position).getInterestLabelSonVoList().get(j).getLabelId()))
                    listUUid.add(model.getInterestLabel().get(position).getInterestLabelSonVoList().get(j).getLabelId());
            }
            ((ItemOthersInfoInterestBinding) itemBinding).autoFlow.setAdapter(new FlowAdapter(list) {
                @Override
                public View getView(int index) {
                    View view = LayoutInflater.from(activity).inflate(R.layout.item_other_interest_fortype, null);
                    TextView view1 = (TextView) view.findViewById(R.id.tv_interest_for);
                    // background depends on the interest group's position, not the tag's
                    if (position % 3 == 0) {
                        view1.setBackgroundResource(R.drawable.other_interest_type_bg);
                    } else if (position % 3 == 1) {
                        view1.setBackgroundResource(R.drawable.tag_shape_two);
                    } else {
                        view1.setBackgroundResource(R.drawable.tag_shape_three);
                    }
                    view1.setText((CharSequence) list.get(index));
                    return view;
                }
            });
        }
    };
    private List<OtherPersonInterestVM> listOfTagListVm;

    /**
     * The profile request starts before the bus subscription and the intent extra are set up, but
     * its result arrives asynchronously on the main thread, so initData runs only after the
     * constructor has returned.
     */
    public ModifyUserVM(ComBaseActivity activity, ActivityModifyUserBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;

        modifyInfo();
        // Every String posted on the bus is taken as a new avatar path; it is stored for
        // uploadAvatarOss and shown at once. The subscription is bound to the activity and is
        // dropped by unsubscribeRx.
        RxBusBuilder.create(String.class).withBound(activity).subscribe(new Consumer<String>() {
            @Override
            public void accept(String avatarPath) {
                ModifyUserVM.this.avatarPath = avatarPath;
                avatarUrlField.set(avatarPath);
            }
        });

        if (activity.getIntent().hasExtra("extra_media_info")) {
            medias = (ArrayList<MediaInfo>) activity.getIntent().getSerializableExtra("extra_media_info");
        }

    }

    /**
     * Runs after each successful profile load, so every reload creates a new adapter over the
     * current medias list and shows it as a four-column grid.
     */
    public void initRecyc() {
        postArticleImgAdapter = new NormolArtiAdapter(activity, medias);
        cvb.recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        ((SimpleItemAnimator) cvb.recyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        postArticleImgAdapter.setHasStableIds(true);
        cvb.recyclerView.setAdapter(postArticleImgAdapter);
    }

    /**
     * The edit type matches the first argument that chooseName (1), chooseRemark (2),
     * chooseSchoole (3) and chooseHome (4) pass to Navigation.startEdit. Any other type is
     * ignored.
     */
    public void onEvent(RefreshEditEvent event) {
        int type = event.getEditType();
        String content = event.getEditContent();
        switch (type) {
            case 1://name
                nameField.set(content);
                break;
            case 2://个性签名
                autographField.set(content);
                break;
            case 3://学校
                school.set(content);
                break;
            case 4://家乡
                home.set(content);
                break;
        }
    }

    /**
     * Only operation 13 is handled. It looks for the first photo whose compressPath equals the
     * event's and opens the preview at that index; when nothing matches, nothing happens.
     */
    public void onEvent(ModifyMyPhotoEvent event) {
        int operation = event.getOperation();
        MediaInfo data = event.getMediaInfo();
        switch (operation) {
            case 13:
                for (int i = 0; i < medias.size(); i++) {
                    if (data.getCompressPath().equals(medias.get(i).getCompressPath())) {
                        preview(i);
                        break;
                    }
                }
                break;

        }
    }

    /**
     * 获取个人资料
     */
    public void modifyInfo() {
        // userId and refUserId are both the current user, so the call fetches the user's own
        // profile.
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("userId", BaseConfig.getUserId());
        jsonObj.put("refUserId", BaseConfig.getUserId());
        Log.e("参数", "userId: " + BaseConfig.getUserId());
        HttpClient.getApi(MineApi.class)
                .queryOtherPersonalData(jsonObj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<OtherPersonModel>(activity, false) {
                    @Override
                    public void onNext2(@NonNull OtherPersonModel model) {
                        AppConfig.getAppConfig().UpdateOtherUserModel(model);
                        ModifyUserVM.this.model = AppConfig.getAppConfig().getUserModel();
                        initData();
                        initRecyc();
                    }


                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });
    }


    public void onEvent(ModifyPhotosEvent event) {
        notifyChangeMedias(event.getMediaInfos());
    }

    /**
     * type is reset and both camera and storage permissions must be granted before the picker
     * opens; otherwise the permissions are requested with code 101.
     */
    private void clickAdd() {
        type = 0;
        String[] permission = {android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionChecker.hasPermissions(activity, permission)) {
            showPickDialog("clickAdd");
        } else {
            PermissionChecker.requestPermissions(activity, activity.getString(R.string.rational_camera), 101, permission);
        }
    }


    /**
     * Replaces null or empty text with the "no data" string, so the optional fields always show
     * something and never hold an empty value.
     */
    private String setEmptyText(String text) {

        if (TextUtils.isEmpty(text)) {
            return activity.getResources().getString(R.string.choose_no_data);
        } else {
            return text;
        }
    }

    /**
     * The URLs are built in the same order as medias, so the index found by the caller points at
     * the matching image.
     */
    private void preview(int position) {
        ArrayList<String> urls = new ArrayList<>();
        for (MediaInfo info : medias) {
            urls.add(info.getCompressPath());
        }
        Navigation.startPreview(urls, position, false, false);
    }

    private void initData() {
        nameField.set(model.getNick());
        birthdayField.set(model.getBirthday());
        autographField.set(model.getAutograph());
        avatarUrlField.set(model.getIcon());
        school.set(setEmptyText(model.getSchoolName()));
        home.set(setEmptyText(model.getHometown()));
        height.set(setEmptyText(model.getHeight()));
        // Strips the unit so the height popup gets a bare number; for example "175cm" becomes
        // "175". If no height is set, the placeholder text from setEmptyText is passed on instead.
        heightNum = height.get().toString().replace("cm", "");
        weight.set(setEmptyText(model.getShape()));

        sexto.set(setEmptyText(model.getSexOrientation()));
        lovequs.set(setEmptyText(model.getEmotionalState()));
        blood.set(setEmptyText(model.getBloodType()));

        path = "";
        // The server's picture list replaces whatever medias held, in its original order; an
        // absent picList leaves the grid empty.
        medias.clear();

        if (model.getPicList() != null) {
            for (int i = 0; i < model.getPicList().getPictures().size(); i++) {
                MediaInfo mediaInfo = new MediaInfo();
                mediaInfo.setCompressPath(model.getPicList().getPictures().get(i));
                medias.add(mediaInfo);
            }

        }
        // Cleared before the interest rows are rebuilt; the row binding callback refills it as
        // groups are bound.
        listUUid.clear();
        initInterest(model.getInterestLabel());
        Taghelper.getInstance().getTagSecModels().clear();

        Taghelper.getInstance().setTagSecModels(listUUid);

    }

    /**
     * Copies the new items into the existing list and then redraws the grid if it has been built;
     * before initRecyc runs, only the list changes.
     */
    private void notifyChangeMedias(ArrayList<MediaInfo> mediaInfos) {
        medias.clear();
        for (MediaInfo info : mediaInfos) {
            medias.add(info);
        }
        if (postArticleImgAdapter != null) {
            postArticleImgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns early while the binding or its toolbar is missing; otherwise it gives the toolbar a
     * white background, black title and dark back icon.
     */
    private void setToolBar() {
        if (cvb == null || cvb.toolBar == null)
            return;
        cvb.toolBar.setBackgroundColor(Color.WHITE);
        cvb.toolBar.setTitleTextColor(activity.getResources().getColor(R.color.black));
        cvb.toolBar.setNavigationIcon(R.drawable.ic_back_drak);
    }


    public void showPickDialog(String tag) {
        // Does nothing when the screen is gone or closing, so the dialog fragment is never added
        // to an activity that is finishing.
        if (activity == null || activity.isFinishing()) return;
        BottomPhotoPickDialog dialog = BottomPhotoPickDialog.newInstance();
        dialog.show(activity.getSupportFragmentManager(), tag);
    }

    /**
     * 点击提交
     */
    public void clickComplete() {
        // Nothing is uploaded unless the name, birthday and at least one photo are present. A
        // failed token request ends the chain here, because onError2 does nothing.
        if (!check()) return;

        HttpClient.getApi(ComApi.class)
                .getStsToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<OSSModel>(activity) {
                    @Override
                    public void onNext2(@NonNull OSSModel ossModel) {
                        ModifyUserVM.this.ossModel = ossModel;
                        uploadAvatarOss();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });

    }


    private OSSModel ossModel;
    private String objectKey;
    private OSSHelper ossHelper;

    /**
     * Builds a new formatter on every call and uses the default time zone, producing four-digit
     * year, two-digit month and two-digit day joined by hyphens. StringToSDate parses the same
     * pattern, so text written here reads back into the same day.
     */
    public static String dateToStrLong(Date dateDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = dateFormat.format(dateDate);
        return dateString;
    }

    /**
     * Returns null when the text is null or cannot be parsed. The time picker is then shown with
     * that null.
     */
    public static Date StringToSDate(String dateStr) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date strDate = null;
        if (dateStr == null) {
            return null;
        }
        try {
            strDate = dateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * The picker opens on the current birthday. Choosing a date updates the field first and then
     * saves it at once through ModifyBirthDay.
     */
    public void chooseBirthday(View view) {
        TimePickerView timePickerView = new TimePickerView(activity, Type.YEAR_MONTH_DAY);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                birthdayField.set(dateToStrLong(date));
                ModifyBirthDay();
            }
        });
        timePickerView.setTitle("选择生日");
        timePickerView.show(StringToSDate(birthdayField.get()));
    }

    public void chooseSchool(View view) {


    }

    /**
     * Hides the "more" button and shows the extra section; nothing here shows the button again.
     */
    public void showMore(View view) {
        cvb.showMore.setVisibility(View.GONE);
        cvb.llMore.setVisibility(View.VISIBLE);

    }

    /**
     * The popup starts from heightNum, and the window is dimmed to half alpha until the popup is
     * dismissed. A pick updates heightNum, writes the value with "cm" into the height view and
     * saves it; for example "180" is sent as "180cm" under the key "height".
     */
    public void chooseHeight(View view) {
        SeerkBarPopupWindow seerkBarPopupWindow = new SeerkBarPopupWindow(activity, heightNum);
        seerkBarPopupWindow.showAtLocation(cvb.llMian, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        seerkBarPopupWindow.setTitle("选择身高");
        setBackgroundAlpha(0.5f);
        seerkBarPopupWindow.setOnSeekSelectListener(new SeerkBarPopupWindow.SeekBaeSelectListener() {
            @Override
            public void onSeekBaeSelect(String selected) {
                heightNum = selected;
                cvb.edtHeight.setText(selected + "cm");
                ModifyMoreInfo("height", selected + "cm");
            }
        });


        seerkBarPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

    }

    /**
     * Sets the alpha of the whole activity window (0 to 1) and adds the dim-behind flag on every
     * call; the flag is never cleared here.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void startModifyPhotos(View view) {
        Navigation.startModifyPhotos(medias);
    }

    public void startChooseTag(View view) {
        Navigation.startTagChoose("tag_modify");
    }

    public void chooseName(View view) {
        Navigation.startEdit(1, nameField.get(), activity.getString(R.string.nick_set));
    }

    public void chooseRemark(View view) {
        Navigation.startEdit(2, autographField.get(), activity.getString(R.string.remark_set));
    }

    public void chooseSchoole(View view) {
        Navigation.startEdit(3, school.get(), activity.getString(R.string.school));
    }

    public void chooseHome(View view) {
        Navigation.startEdit(4, home.get(), activity.getString(R.string.home));
    }

    public void chooseWeight(View view) {
        //改完之后去修改信息
        bottomDialogChoose(weight, R.array.array_weight, "shape", "选择体型", getSelected(weight.get(), R.array.array_weight));
    }

    public void choosesexto(View view) {
        //改完之后去修改信息
        bottomDialogChoose(sexto, R.array.array_sex_to, "sexOrientation", "选择性取向", getSelected(sexto.get(), R.array.array_sex_to));
    }

    public void chooseBoold(View view) {
        //改完之后去修改信息
        bottomDialogChoose(blood, R.array.array_blood, "bloodType", "选择血型", getSelected(blood.get(), R.array.array_blood));
    }

    public void chooseLoveQus(View view) {
        //改完之后去修改信息
        bottomDialogChoose(lovequs, R.array.array_love_qus, "emotionalState", "选择情感状况", getSelected(lovequs.get(), R.array.array_love_qus));
    }

    /**
     * Only the first column of the picker is used. The chosen entry is shown in the given field
     * and saved at once under the given key through ModifyMoreInfo.
     */
    public void bottomDialogChoose(final ObservableField<String> stringObservableField, int id, final String type, String query, int posi) {
        ArrayList<String> array = new ArrayList<>();
        final String[] arrays = activity.getResources().getStringArray(id);
        for (int i = 0; i < arrays.length; i++) {
            array.add(arrays[i]);
        }
        OptionsPickerView optionsPickerView = new OptionsPickerView(activity);
        optionsPickerView.setPicker(array);
        optionsPickerView.setTitle(query);
        optionsPickerView.setSelectOptions(posi);
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                stringObservableField.set(arrays[options1]);
                ModifyMoreInfo(type, arrays[options1]);
            }
        });
        optionsPickerView.setCyclic(false);
        optionsPickerView.show();
    }

    /**
     * Returns the index of the first entry equal to str, or 0 when none matches. A field still
     * showing the "no data" placeholder therefore opens the picker on the first entry, and a field
     * that holds the third entry returns 2.
     */
    public int getSelected(String str, int id) {
        ArrayList<String> array = new ArrayList<>();
        final String[] strings = activity.getResources().getStringArray(id);

        for (int i = 0; i < strings.length; i++) {
            if (str.equals(strings[i])) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Uploads the avatar on an io thread. Only a successful upload leads to submit(); an upload
     * error is reported with a toast.
     */
    private void uploadAvatarOss() {
        // The helper built from the fresh token is kept in ossHelper, and uploadImage reuses it
        // for the photos during submit.
        ossHelper = OSSHelper.getInstance(ossModel);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(ossHelper.uploadImageSync(avatarPath));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) {
                        L.d("yf", "objectKey == " + s);
                        objectKey = s;
                        submit();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) {
                        UIUtils.toastMessage(R.string.image_upload_fail);
                    }
                });
    }

    /**
     * Text comes from the binding's views, not from the observable fields, while birthday comes
     * from the value check stored. An empty signature is sent as "-1" and not as an empty string.
     */
    public void submit() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("birthday", birthday);
        jsonObject.put("nick", cvb.edtName.getText().toString().trim());
        if (TextUtils.isEmpty(cvb.edtAutographField.getText().toString().trim())) {
            jsonObject.put("autograph", "-1");
        } else {
            jsonObject.put("autograph", cvb.edtAutographField.getText().toString().trim());

        }
        jsonObject.put("height", cvb.edtHeight.getText().toString());
        jsonObject.put("shape", cvb.edtWeight.getText().toString());//体型
        jsonObject.put("school", cvb.edtSchool.getText().toString());
        jsonObject.put("bloodType", cvb.edtBlood.getText().toString());//血型
        // The uploaded avatar; without a new one picked the upload gives an empty key.
        if (!TextUtils.isEmpty(objectKey)) {
            jsonObject.put("icon", objectKey);
        }
        final ArrayList<String> strings = new ArrayList<>();
        // Runs on an io thread. Every photo is handled in list order, so "pictures" keeps the grid
        // order. An exception from any upload ends the save and goes to onError2 without posting
        // anything.
        Observable.create(new ObservableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<JSONObject> emitter) throws Exception {
                for (int i = 0; i < medias.size(); i++) {
                    MediaInfo mediaInfo = medias.get(i);
                    String compressPath = uploadImage(mediaInfo);
                    L.d("yf", "mediaInfo position == " + i + " ,compressPath == " + compressPath);
                    strings.add(compressPath);
                }
                jsonObject.put("pictures", strings);
                emitter.onNext(jsonObject);
            }
        }).flatMap(new Function<JSONObject, ObservableSource<BaseModel<UserModel>>>() {
            @Override
            public ObservableSource<BaseModel<UserModel>> apply(@NonNull JSONObject jsonObject) {
                return HttpClient.getApi(MineApi.class).upPersonalData(jsonObject);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext2(@NonNull Object o) {
                        UIUtils.toastMessage("修改成功");
                        activity.finish();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        if (e instanceof ApiException && ((ApiException) e).getCode() == 10051) {
                            ToastUtil.showToast(activity, e.getMessage());
                        }
                    }
                });
    }

    /**
     * Builds the helper from ossModel when uploadAvatarOss has not already done so. Upload
     * exceptions are passed up to the emitter in submit.
     */
    private String uploadImage(MediaInfo mediaInfo) throws Exception {
        if (ossHelper == null) {
            ossHelper = OSSHelper.getInstance(ossModel);
        }
        String compressPath = mediaInfo.getCompressPath();
        // only local files are uploaded; remote urls are kept as they are
        if (!compressPath.contains("http://")) {
            compressPath = ossHelper.uploadImageSync(compressPath);
        }

        return compressPath;
    }

    /**
     * Stores nick and birthday for submit and checks, in order, the name, the birthday and that
     * there is at least one photo; the first check that fails shows its toast and returns false.
     */
    private boolean check() {
        nick = cvb.edtName.getText().toString().trim();
        birthday = birthdayField.get();

        if (StringUtils.isEmpty(nick)) {
            UIUtils.toastMessage(R.string.please_input_nick);
            return false;
        }
        if (StringUtils.isEmpty(birthday)) {
            UIUtils.toastMessage(R.string.please_input_birthday);
            return false;
        }
        if (medias.size() == 0) {
            UIUtils.toastMessage(R.string.please_input_one_pictures);
            return false;
        }

        return true;
    }


    public void checkIsEdit() {

        // The dialog cannot be dismissed by tapping outside it. Choice 0 only closes it, and
        // choice 1 closes the screen as well.
        final TantanDialog dialog = TantanDialog.newInstance();
        dialog.setContetnt(activity.getString(R.string.is_edit));
        dialog.setCancelable(false);
        dialog.setClickListener(which -> {
            switch (which) {
                case 0:
                    dialog.dismiss();
                    break;
                case 1:
                    activity.finish();
                    dialog.dismiss();
                    break;
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "TantanDialog");
    }

    /**
     * Disposes the bus subscriptions bound to this activity, including the avatar path listener
     * set up in the constructor.
     */
    public void unsubscribeRx() {
        RxDisposableManager.unsubscribe(activity);
    }


    public boolean isEdit() {
        return true;
    }

    /**
     * Saves one attribute at a time by wrapping it under "personData". For example,
     * ModifyMoreInfo("shape", s) sends {"personData":{"shape":s}}. The server's error message is
     * shown as a toast.
     */
    public void ModifyMoreInfo(String key, String value) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(key, value);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("personData", jsonObject);
        HttpClient.getApi(MineApi.class)
                .queryMorePersonalData(jsonObject1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext2(@NonNull Object o) {
                        UIUtils.toastMessage("修改成功");
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * Sends only the birthday field's current text, in the yyyy-MM-dd form set by chooseBirthday.
     */
    public void ModifyBirthDay() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("birthday", birthdayField.get());
        HttpClient.getApi(MineApi.class)
                .updateBirthDay(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext2(@NonNull Object o) {
                        UIUtils.toastMessage("修改成功");
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * Builds one row per first-level label, in list order, from its name alone; the tags inside
     * each row are added later by iItemDataBinding when the row is bound.
     */
    private void initInterest(List<MyFirTagModel> interestLabel) {
        listOfTagListVm = new ArrayList<>();
        Log.e("TAG12", "initInterest: "+interestLabel.size() );
        for (int i = 0; i < interestLabel.size(); i++) {
            listOfTagListVm.add(new OtherPersonInterestVM(interestLabel.get(i).getLabelName()));
        }
        diffItems.update(listOfTagListVm);
    }

    public void onDestroy() {
    }

    private String path;
    private void uploadMoreOss() {
    }
}
