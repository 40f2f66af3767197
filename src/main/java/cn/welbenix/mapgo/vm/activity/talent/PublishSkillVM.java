/*
 * Drives a screen for publishing a skill post: the user picks up to nine images or one video,
 * writes text, chooses a skill, an optional topic, a time range, timbres, a city, a horoscope and
 * a template, and the result is posted as JSON. The constructor reads any media passed in the
 * launching intent, builds the media grid, asks the server for skills, topics, timbres and
 * templates, and starts parsing the bundled city list on a worker thread through mHandler. The
 * list medias is what gets uploaded; allMedias is a display copy rebuilt from it by notifyMedias
 * with a trailing "add" cell. Publishing runs in a fixed order: check validates the form,
 * uploadOss fetches a storage token, and upload picks the image or video path. That path uploads
 * the files with OSSHelper off the main thread and then calls publicSkillMoment2; on success it
 * posts a FreshEvent and pops the activity.
 */
package cn.welbenix.mapgo.vm.activity.talent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.ComApi;
import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.helpers.other_helper.OSSHelper;
import cn.welbenix.base.model.LocalCityModel;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.CommonUtils;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.FileUtils;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.base.widget.pickview.OptionsPickerView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.PublishImgAdapter;
import cn.welbenix.mapgo.adapter.modifyitem.ModifyPublishCallBack;
import cn.welbenix.mapgo.adapter.modifyitem.OnRecyclerItemClickListener;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.api.TalentApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.databinding.ActivityPublishSkillBinding;
import cn.welbenix.mapgo.event.FreshEvent;
import cn.welbenix.mapgo.event.PublishEvent;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.model.DialogItemModel;
import cn.welbenix.mapgo.model.PublishMediaInfo;
import cn.welbenix.mapgo.model.talent.PublishModel;
import cn.welbenix.mapgo.model.talent.SkillModel;
import cn.welbenix.mapgo.utils.BitmapUtil;
import cn.welbenix.mapgo.utils.MediaUtil;
import cn.welbenix.mapgo.utils.TypeUtils;
import cn.welbenix.mapgo.widgets.FlowRadioGroup;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;
import cn.welbenix.mapgo.widgets.dialog.PublishSkillItemDialog;
import cn.welbenix.mapgo.widgets.dialog.TantanDialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds all screen state for one activity instance; the activity and its generated binding come in
 * through the constructor, and the public observable fields are the values the layout binds to.
 */
public class PublishSkillVM extends BaseRvVM<ListVM> {

    private static final String TAG = "PublishVM";
    private PublishImgAdapter publishImgAdapter;
    /**
     * Generated binding for the publish layout; it supplies the text box, the media RecyclerView,
     * the skill radio group and the topic flow layout.
     */
    private ActivityPublishSkillBinding cvb;
    private ComBaseActivity activity;
    private OSSHelper ossHelper;
    /**
     * Blocking progress dialog shown while files upload; set in the upload observers' onSubscribe
     * and dismissed in onNext, onError or onComplete.
     */
    private ProgressHUD progressHUD;
    /**
     * Media that will be uploaded, in grid order; either images (type 1) or a single video (type
     * 2). Kept non-null after the constructor.
     */
    private List<MediaInfo> medias;
    /**
     * Server response from authenticatedLevelTopic holding the skill, topic, timbre and template
     * lists; stays null until that request succeeds.
     */
    private PublishModel pubModel;
    /**
     * Token data returned by getStsToken; upload uses it to create ossHelper the first time.
     */
    private OSSModel ossModel;
    /**
     * Local path of the JPEG cover frame saved during a video upload, so uploadPublicVideo can
     * delete it after the post succeeds.
     */
    private String videoFirstPath;
    public final ObservableField<String> timeField = new ObservableField<>();
    public final ObservableField<String> cityField = new ObservableField<>();
    /**
     * Title of the chosen horoscope; constellationListField keeps the dialog's full result so it
     * can be passed back as the preselection next time.
     */
    public final ObservableField<String> constellationField = new ObservableField<>();
    public final ObservableField<List<DialogItemModel>> constellationListField = new ObservableField<>();
    /**
     * Chosen timbre items (at most two, from clickYinse); their ids are sent as timbreId, while
     * yinseStrField holds the comma-joined titles that check() tests.
     */
    public final ObservableField<List<DialogItemModel>> yinseField = new ObservableField<>();
    public final ObservableField<String> yinseStrField = new ObservableField<>();
    /**
     * Start and end times as "HH:mm" strings, joined as "start-end" into the request's time value,
     * for example "09:30-18:00".
     */
    public final ObservableField<String> startTimeField = new ObservableField<>();
    public final ObservableField<String> endTimeField = new ObservableField<>();
    /**
     * Chosen template item; its id is sent as templateId. Cleared whenever the skill radio
     * selection changes because templates belong to a skill.
     */
    public final ObservableField<DialogItemModel> templetFiedl = new ObservableField<>();
    public final ObservableField<String> templetStrField = new ObservableField<>();

    /**
     * Picker wheel positions (hour index, minute index) for the start time, handed back to the
     * picker so it reopens on the last choice; the end and city pairs below work the same way.
     */
    public final ObservableField<Integer> startTimeFirst = new ObservableField<>(0);
    public final ObservableField<Integer> startTimeSecond = new ObservableField<>(0);

    public final ObservableField<Integer> endTimeFirst = new ObservableField<>(0);
    public final ObservableField<Integer> endTimeSecond = new ObservableField<>(0);

    public final ObservableField<Integer> cityFirst = new ObservableField<>(0);
    public final ObservableField<Integer> citySecond = new ObservableField<>(0);

    /**
     * Index of the chosen template inside listOfCurrentStr, used to preselect the template picker.
     */
    public final ObservableField<Integer> templetPosition = new ObservableField<>(0);

    /**
     * Subscription of the upload in progress; cancelling the progress dialog disposes it.
     */
    private Disposable disposable;
    /**
     * Skill names in the same order as skillModels; a radio button's id equals its index here, so
     * the checked id indexes both lists.
     */
    private List<String> mStrings;
    /**
     * Id of the selected skill, sent as skillId; set from the first skill when the radio group is
     * built and updated on each selection.
     */
    private long skillId;
    private FlowRadioGroup mRadioGroup;
    private List<SkillModel> skillModels;
    private List<String> subskill;
    private List<DialogItemModel> listOfTimbreId;
    private ArrayList<DialogItemModel> listOfTemplateId;
    private int currentPage = 1;
    /**
     * Path given to the trailing "add" cell in notifyMedias; it starts as an empty string.
     */
    private String path = "";
    public final ObservableField<String> locationField = new ObservableField<>();
    /**
     * True when BaseConfig has a stored location address, false when locationField shows the
     * placeholder text instead.
     */
    public final ObservableBoolean isLocationed = new ObservableBoolean();
    /**
     * Shows the topic area only when the server returned at least one topic.
     */
    public final ObservableBoolean isShowTopic = new ObservableBoolean();
    private LayoutInflater mLayoutInflater;
    /**
     * 内容
     */
    public final ObservableField<String> textContentField = new ObservableField<>();
    /**
     * 可输入的文字个数
     */
    public final ReplyCommand<String> textChangedCommand = new ReplyCommand<>(new Consumer<String>() {
        // Ignores the emitted string and recounts textContentField, so the counter reflects the
        // bound field after each change.
        @Override
        public void accept(@NonNull String s) {
            // Character count of the current text, formatted through the f_text_num string
            // resource into textNumField.
            int num = textContentField.get().length();
            textNumField.set(activity.getString(R.string.f_text_num, num));
        }
    });
    public final ObservableField<String> textNumField = new ObservableField<>();
    private List<MediaInfo> allMedias;
    private String textContent;
    private List<LocalMedia> selectedList;
    /**
     * Integer tags parsed from checked views by loadcheckViews.
     */
    private List<Integer> CheckViews;
    private String key = "";
    /**
     * Post-success handlers open the PaoPao screen before popping only when this equals 0; it
     * starts at -1.
     */
    private int type = -1;
    /**
     * Topic id sent with the post; 0 means no topic, which is also what a deselect in the topic
     * layout sets.
     */
    private long topicId = 0;
    private ArrayList<String> listOfTemplate;

    /**
     * Province entries parsed from city.json; options2Items holds, at the same index, that
     * province's city names for the second picker wheel.
     */
    private ArrayList<LocalCityModel> options1Items;
    private ArrayList<ArrayList<String>> options2Items;
    /**
     * Hours "00" to "23"; time2Items holds, at each hour index, the minute list "00" to "59",
     * shaping the two-wheel time picker.
     */
    private ArrayList<String> timeItems;
    private ArrayList<ArrayList<String>> time2Items;
    private ArrayList<String> bankNameList;
    /**
     * Set on the main thread once the city and time lists are built; clickCity and clickTime
     * refuse to open their pickers until then.
     */
    private boolean isLoaded;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Which time the picker callback writes: true for start, false for end. Set by clickTime just
     * before the picker opens.
     */
    private boolean isStartTime = true;
    /**
     * Templates whose skillId matches the selected skill, rebuilt by setCurrentList;
     * listOfCurrentStr has their titles at the same indexes for the picker.
     */
    private ArrayList<DialogItemModel> listOfCurrent;
    private ArrayList<String> listOfCurrentStr;
    /**
     * Worker thread that parses city.json; kept so MSG_LOAD_DATA starts it at most once.
     */
    private Thread thread;
    /**
     * Chooses the row layout for each ListVM by view type: 0 binds the media cell, 1 the add cell,
     * both to binding variable 5; other types get no layout set.
     */
    public final OnItemBind<ListVM> itemBinding = new OnItemBind<ListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ListVM item) {
            switch (item.getViewType()) {
                case 0://发布图片模块
                    itemBinding.set(5, R.layout.item_publish_mdia);
                    break;
                case 1:
                    itemBinding.set(5, R.layout.item_publish_media_add);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Order matters here: medias must exist before notifyMedias fills allMedias, and initRecyc
     * runs after, so the adapter is created with an already filled list (notifyMedias skips
     * setData while the adapter is still null).
     */
    public PublishSkillVM(ComBaseActivity activity, ActivityPublishSkillBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
        //初始化选中的媒体
        allMedias = new ArrayList<>();
        selectedList = new ArrayList<>();
        CheckViews = new ArrayList<>();
        mStrings = new ArrayList<>();
        skillModels = new ArrayList<>();
        listOfTimbreId = new ArrayList<>();
        listOfTemplateId = new ArrayList<>();
        listOfTemplate = new ArrayList<>();
        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        timeItems = new ArrayList<>();
        time2Items = new ArrayList<>();
        bankNameList = new ArrayList<>();
        listOfCurrent = new ArrayList<>();
        listOfCurrentStr = new ArrayList<>();
        subskill = new ArrayList<>();
        textNumField.set(activity.getString(R.string.f_text_num, 0));
        // Media handed over by the launching screen; a missing extra leaves medias null, which the
        // next check turns into an empty list.
        if (activity.getIntent().hasExtra("extra_media_info")) {
            medias = (List<MediaInfo>) (activity.getIntent().getSerializableExtra("extra_media_info"));
        }
        if (medias == null) {
            medias = new ArrayList<>();
        }
        // Both branches rebuild the display list the same way.
        if (isVideoType()) {
            notifyMedias();
        } else {
            notifyMedias();
        }
        // An empty stored address shows the current_location placeholder; uploadText treats that
        // placeholder as "no address".
        String address = BaseConfig.getLocationAddress();
        if (StringUtils.isEmpty(address)) {
            isLocationed.set(false);
            locationField.set(activity.getString(R.string.current_location));
        } else {
            isLocationed.set(true);
            locationField.set(address);
        }
        mLayoutInflater = LayoutInflater.from(activity);
        initData();
        initRecyc();
        // Starts the asynchronous city-list parse; the handler creates the worker thread.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // Returning true consumes every editor action, so the keyboard's action key has no effect
        // on the text box.
        cvb.edtPublishText.setOnEditorActionListener((v, actionId, event) -> true);
    }

    /**
     * Fetches skills, topics, timbres and templates with an empty request body. Work runs on the
     * io scheduler, is tied to the activity lifecycle, and delivers on the main thread; a null
     * response or an error leaves the screen without these lists.
     */
    private void initData() {
        if (activity == null) {
            return;
        }
        JSONObject param = new JSONObject();
        HttpClient.getApi(TalentApi.class)
                .authenticatedLevelTopic(param)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PublishModel>() {
                    @Override
                    public void onNext2(@NonNull PublishModel publishModel) {
                        if (publishModel != null) {
                            pubModel = publishModel;
                            updateData();
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fills the form from pubModel. loadModel must run before initRadioGroup because the buttons
     * are built from skillModels. Templates are then filtered for the first skill, which is the
     * one initRadioGroup checks.
     */
    private void updateData() {
        loadModel(pubModel.getSkillList());
        initRadioGroup();
        if (pubModel.getTopicList().size() > 0) {
            isShowTopic.set(true);
            initSkilllayout(TypeUtils.getTopicName(pubModel.getTopicList()));
        } else {
            isShowTopic.set(false);
        }
        // Timbre items are handed to clickYinse's dialog; template titles are appended to
        // listOfTemplate.
        listOfTimbreId = pubModel.getTimbreList();
        listOfTemplateId = pubModel.getTemplateList();
        for (DialogItemModel model : listOfTemplateId) {
            listOfTemplate.add(model.getTitle());
        }
        if (pubModel.getSkillList() != null) {
            setCurrentList(pubModel.getSkillList().get(0).getSkillId());
        }
    }

    /**
     * Renders each topic name as a "# name" tag in the flow layout with single choice. A click
     * sets topicId from getTopicList() at the clicked position when the tag is now selected, and
     * back to 0 when it was deselected.
     */
    private void initSkilllayout(ArrayList<String> subskill) {
        cvb.autoSkillRemark.clearViews();
        cvb.autoSkillRemark.setAdapter(new FlowAdapter(subskill) {
            @Override
            public View getView(int position) {
                View item = mLayoutInflater.inflate(R.layout.item_skill_text, null);
                ((TextView) item.findViewById(R.id.tv_attr_tag)).setText("# " + subskill.get(position));
                return item;
            }
        });
        cvb.autoSkillRemark.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Log.i("getSelectedView", "getSelectedView" + view.isSelected());
                // The view's selected flag is read after the layout toggles it, so not selected
                // here means the user just cleared the tag.
                if (!view.isSelected()) {
                    topicId = 0;
                } else {
                    if (pubModel.getTopicList().size() > 0) {
                        topicId = pubModel.getTopicList().get(position).getTopicId();
                    }
                }
                Log.i("topicId", "topicId" + topicId);
            }
        });
        cvb.autoSkillRemark.setMultiChecked(false);

    }

    /**
     * Replaces CheckViews with the integer tag of each checked view; a view whose tag is missing
     * or not a number is logged and skipped.
     */
    private void loadcheckViews(List<View> checkedViews) {
        CheckViews.clear();
        for (int i = 0; i < checkedViews.size(); i++) {
            try {
                CheckViews.add(Integer.parseInt(checkedViews.get(i).getTag().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds one RadioButton per skill, four per row. Example: a 1080 px wide screen at density 3
     * gives 15 dp = 45 px margins, so each button is (1080 - 5*45)/4 = 213 px wide with a 45 px
     * left margin.
     */
    @SuppressLint("ResourceType")
    private void initRadioGroup() {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        int height_radioButton = UIUtils.dip2px(32);
        int width_p = UIUtils.dip2px(15f);
        int divider_p = UIUtils.dip2px(10f);
        int width_radio_button = (width - width_p * 5) / 4;
        RadioGroup.LayoutParams paramsR = new RadioGroup.LayoutParams(width_radio_button, height_radioButton);
        paramsR.setMargins(width_p, divider_p, 0, 0);
        mRadioGroup = cvb.autoChooseSkill;
        // Names are appended, not replaced, so mStrings keeps its order in step with skillModels.
        for (int i = 0; i < skillModels.size(); i++) {
            mStrings.add(skillModels.get(i).getSkillName());
        }
        for (int i = 0; i < mStrings.size(); i++) {
            RadioButton radioButton = new RadioButton(activity);
            radioButton.setBackground(activity.getResources().getDrawable(R.drawable.search_radio_button_bg));
            radioButton.setTextSize(14);
            radioButton.setTextColor(activity.getResources().getColorStateList(R.drawable.color_text_flowradiogroup));
            radioButton.setText(mStrings.get(i));
            // The button id is its index, which lets the checked-change listener use the id
            // directly on mStrings and skillModels.
            radioButton.setId(i);
            radioButton.setButtonDrawable(null);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setLayoutParams(paramsR);
            mRadioGroup.addView(radioButton);
        }
        // Group height is size/4 + 1 rows of (32 dp + 10 dp). Six skills give 6/4 + 1 = 2 rows;
        // eight give 3, one more than the buttons fill.
        if (mStrings.size() > 0) {
            int height_p = (mStrings.size() / 4 + 1) * (height_radioButton + divider_p);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height_p);
            mRadioGroup.setLayoutParams(params);
            // The listener is attached only after this check(0), so skillId for the first button
            // has to be set by hand on the next line.
            mRadioGroup.check(0);
            skillId = skillModels.get(0).getSkillId();
        }

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                currentPage = 1;
                key = mStrings.get(id);
                skillId = skillModels.get(id).getSkillId();
                setCurrentList(skillId);
                templetFiedl.set(null);
                templetStrField.set("");
                templetPosition.set(0);
                SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, id);
            }
        });
    }

    /**
     * Handles grid events by operation code: 11 opens the picker, 12 removes one item, 13
     * previews, 14 appends one item with limits, and 15 only redraws.
     */
    public void onEvent(PublishEvent event) {
        int op = event.getOperation();
        MediaInfo mediaInfo = event.getMediaInfo();
        switch (op) {
            case 11://添加
                clickAdd();
                break;
            case 12://删除单独删除一条
                // A video is the only item in medias, so deleting it empties the whole list;
                // images are matched by compressPath and the first match is removed.
                if (mediaInfo != null && mediaInfo.getType() == 2) {
                    if (medias != null) {
                        medias.clear();
                    }
                    notifyMedias();
                } else {
                    MediaInfo shouldDelMedia = null;
                    for (MediaInfo media : medias) {
                        if (mediaInfo.getCompressPath().equals(media.getCompressPath())) {
                            shouldDelMedia = media;
                            break;
                        }
                    }
                    if (shouldDelMedia != null) {
                        medias.remove(shouldDelMedia);
                    }
                    notifyMedias();
                }
                break;
            case 13://查看大图
                //查看视频
                if (mediaInfo != null && mediaInfo.getType() == 2) {
                    String filePath = mediaInfo.getFilePath();
                    Navigation.startVideo(filePath);
                } else if (mediaInfo != null && mediaInfo.getType() == 1) {
                    for (int i = 0; i < medias.size(); i++) {
                        if (mediaInfo != null && mediaInfo.getCompressPath().equals(medias.get(i).getCompressPath())) {
                            preview(i);
                            break;
                        }
                    }
                }
                break;
            case 14://添加一个MediaInfo item
                // More than eight items means nine are already present, which is the grid's
                // capacity.
                if (medias != null && medias.size() > 8) {
                    UIUtils.toastMessage(R.string.moment_limit_images_nine);
                    return;
                }
                //已有图片时不能再添加视频
                if (medias != null && medias.size() > 0 && medias.get(0).getType() == 1 && mediaInfo.getType() == 2) {
                    UIUtils.toastMessage("只能发布图片或者视频");
                    return;
                }
                if (medias != null && mediaInfo != null) {
                    medias.add(mediaInfo);
                    notifyMedias();
                }
                break;
            case 15:
                notifyMedias();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces skillModels with the given list's items in order.
     */
    public void loadModel(List<SkillModel> skillModel) {
        skillModels.clear();
        for (int i = 0; i < skillModel.size(); i++) {
            skillModels.add(skillModel.get(i));
        }
    }

    /**
     * Rebuilds allMedias from medias: a video copy keeps only its file path, other types only
     * their compressed path, and each keeps its type. A type 3 item is appended last as the add
     * cell, so allMedias is one longer than medias.
     */
    private void notifyMedias() {
        // 复制当前媒体用于展示
        allMedias.clear();
        for (MediaInfo m : medias) {
            MediaInfo mediaInfo1 = new MediaInfo();
            if (m.getType() == 2) {
                mediaInfo1.setFilePath(m.getFilePath());
            } else {
                mediaInfo1.setCompressPath(m.getCompressPath());
            }
            mediaInfo1.setType(m.getType());
            allMedias.add(mediaInfo1);
        }

        // 添加 “添加” item
        MediaInfo addInfo = new MediaInfo();
        addInfo.setCompressPath(path);
        addInfo.setType(3);
        allMedias.add(addInfo);
        // allMedias is the same list object given to the adapter in initRecyc, so setData only
        // needs to tell the adapter to refresh.
        if (publishImgAdapter != null) {
            publishImgAdapter.setData(allMedias);
        }
    }


    /**
     * 点击添加
     */
    private void clickAdd() {
        if (medias != null && medias.size() > 8) {
            UIUtils.toastMessage(R.string.moment_limit_images_nine);
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        //申请相机
        String[] permissions = new String[]{
                "android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE"
        };
        if (PermissionChecker.hasPermissions(activity, permissions)) {
            BottomPhotoPickDialog.newInstance().show(activity.getSupportFragmentManager(), "bottomPhotoPickDialog");
        } else {
            PermissionChecker.requestPermissions(activity, activity.getString(R.string.rational_camera),
                    101, permissions);
        }
    }

    /**
     * 选择拍摄或相册
     */
    public void pickAvatar(View v, int mediaType) {
        switch (mediaType) {
            case 0://相机
                if (medias.size() >= 1) {
                    Navigation.startCamera(1, false, false);
                } else {
                    Navigation.startCamera(1, true, false);
                }
                break;
            case 1://相册
                // With a single "photo"-tagged item, the previous selectedList is passed with a
                // limit of 8, and the result is later appended to that item.
                if (medias.size() == 1 && "photo".equals(medias.get(0).getTag())) {
                    ImageHelper.selectMultiPicturesOrVideo(activity, selectedList, 111, 8);
                } else {//把之前选择过的传进去接收结果，不至于每次全部重新选择
                    // Otherwise the current media are passed in as the picker's starting selection
                    // with a limit of 9, so the returned list replaces medias instead of adding
                    // duplicates.
                    selectedList.clear();
                    for (MediaInfo info : medias) {
                        LocalMedia localMedia = MediaUtil.transfer2LocalMedia(info);
                        selectedList.add(localMedia);
                    }
                    ImageHelper.selectMultiPicturesOrVideo(activity, selectedList, 111, 9);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Request 111 brings back album results; request 200 brings back a chosen place name for
     * locationField.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //图片选择返回码
        if (requestCode == 111) {
            if (data != null) {
                //图片选择
                selectedList = PictureSelector.obtainMultipleResult(data);
                // Same limit as clickAdd: nine existing items block the result.
                if (medias != null && medias.size() > 8) {
                    UIUtils.toastMessage(R.string.moment_limit_images_nine);
                    return;
                }
                //已有图片时不能再选择视频
                if (medias != null && medias.size() > 0 && medias.get(0).getType() == 1 && selectedList.get(0).getPictureType().startsWith("video")) {
                    UIUtils.toastMessage("只能发布图片或者视频");
                    return;
                }
                // The existing list is kept only in the single "photo" case from pickAvatar; in
                // every other case the returned selection fully replaces it. Example: three images
                // chosen before are passed in, the user adds two more, the picker returns five,
                // and medias is cleared and refilled with those five.
                if (medias.size() != 1 || !"photo".equals(medias.get(0).getTag())) {
                    medias.clear();
                }
                if (selectedList != null && selectedList.size() > 0) {
                    for (LocalMedia localMedia : selectedList) {
                        L.d(TAG, localMedia.getPath());
                        MediaInfo mediaInfo = MediaUtil.transfer(localMedia);
                        Log.i("skilldebug", "do this ---> > >" + localMedia.getCompressPath() + " " + mediaInfo.getType() + " - " + mediaInfo.getCompressPath());
                        medias.add(mediaInfo);
                    }
                }
            }
            // Runs even when data is null, redrawing the grid from the unchanged list.
            notifyMedias();
        }
        if (requestCode == 200 && data != null) {
            String s = data.getStringExtra("itemName");
            Log.i("skilldebug", "do this ---->>" + s);
            locationField.set(s);
        }
    }

    /**
     * First step of the upload chain: gets a storage token, stores it in ossModel, then calls
     * upload. An error stops the chain without a message from this method.
     */
    private void uploadOss() {
        HttpClient.getApi(ComApi.class).getStsToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<OSSModel>(activity) {
                    @Override
                    public void onNext2(@NonNull OSSModel ossModel) {
                        PublishSkillVM.this.ossModel = ossModel;
                        upload();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                    }
                });
    }

    /**
     * The OSSHelper is created from the first token received and reused on later calls. An empty
     * list or a single video takes the video path; anything else is uploaded as images.
     */
    private void upload() {
        if (ossHelper == null) {
            ossHelper = OSSHelper.getInstance(ossModel);
        }
        if (medias == null || medias.size() == 0) {
            uploadVideoInfo();
        } else if (medias != null && medias.size() == 1 && medias.get(0).getType() == 2) {
            uploadVideoInfo();
        } else {
            //调用上传多张图片接口 ,上传成功后 会自动调用发布接口
            uploadImages();
        }
    }

    /**
     * Builds a text-only WORD moment from the stored location and user data and posts it with
     * publicMoment. The address is sent empty when locationField holds either placeholder text.
     */
    private void uploadText() {
        JSONObject topMap = new JSONObject();
        JSONObject infoMap = new JSONObject();
        infoMap.put("userId", "" + BaseConfig.getUserId());
        infoMap.put("longitude", BaseConfig.getLongitude());
        infoMap.put("latitude", BaseConfig.getLatitude());
        infoMap.put("countryName", BaseConfig.getCountryName());
        infoMap.put("cityCode", BaseConfig.getCityCode());
        infoMap.put("cityName", BaseConfig.getCityName());
        infoMap.put("areaCode", BaseConfig.getAreaCode());
        infoMap.put("areaName", BaseConfig.getAreaName());
        infoMap.put("locationAddress", locationField.get().equals("不显示位置") || locationField.get().equals(activity.getString(R.string.current_location)) ? "" : locationField.get());
        infoMap.put("type", "WORD");
        infoMap.put("words", textContent);
        infoMap.put("videoUrl", "");
        topMap.put("dynamicList", infoMap);
        JSONArray picMapList = new JSONArray();
        // picturesList is added after infoMap was put into topMap; it still appears under
        // dynamicList because topMap holds the same object.
        infoMap.put("picturesList", picMapList);
        HttpClient.getApi(MainApi.class)
                .publicMoment(topMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext2(@NonNull Object o) {
                        UIUtils.toastMessage("发布动态成功");
                        FreshEvent event = new FreshEvent();
                        event.setTypeOption(101);
                        EventBus.getDefault().post(event);
                        // On success a FreshEvent with option 101 is posted for other screens to
                        // refresh, then the activity is popped; the PaoPao screen opens first only
                        // when type is 0.
                        if (type == 0) {
                            Navigation.startPaoPao();
                            ActivityUtils.pop(activity);
                        } else {
                            ActivityUtils.pop(activity);
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });

    }

    /**
     * Builds the image post body on the main thread, then uploads each image on the io scheduler
     * and emits the finished body once. picList is filled in medias order, so the server receives
     * the URLs in grid order.
     */
    @SuppressLint("CheckResult")
    private void uploadImages() {
        JSONObject params = new JSONObject();
        params.put("skillId", skillId);
        params.put("topicId", topicId);
        params.put("type", 1);
        // Trimmed text from the text box is passed through EditUtils.replacehang before being sent
        // as introduce.
        params.put("introduce", EditUtils.replacehang(cvb.edtPublishText.getText().toString().trim()));
        params.put("time", startTimeField.get() + "-" + endTimeField.get());
        List<Long> timbreId = new ArrayList<>();
        for (DialogItemModel model : yinseField.get()) {
            timbreId.add(model.getId());
        }
        params.put("timbreId", timbreId);
        // check() has already required a template title, so templetFiedl is expected to be set
        // when this runs.
        params.put("templateId", templetFiedl.get().getId());
        params.put("city", cityField.get());
        params.put("horoscope", constellationField.get());
        JSONArray picListMap = new JSONArray();
        List<String> picUrls = new ArrayList<>();
        Observable.create(new ObservableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<JSONObject> e) throws Exception {
                // uploadImageSync blocks for each file in turn; any exception thrown here is
                // routed by Observable.create to onError, which shows image_upload_fail.
                for (int i = 0; i < medias.size(); i++) {
                    String path = medias.get(i).getCompressPath();
                    String url = ossHelper.uploadImageSync(path);
                    picUrls.add(url);
                    L.d("uploadlog", "mediaInfo position == " + i + " ,compressPath == " + path);
                }
                params.put("picList", picUrls);
                e.onNext(params);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                        progressHUD = ProgressHUD
                                .showAlways(activity, true, new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialogInterface) {
                                        if (disposable != null && !disposable.isDisposed()) {
                                            disposable.dispose();
                                        }
                                    }
                                });
                    }

                    @SuppressLint("CheckResult")
                    @Override
                    public void onNext(@NonNull JSONObject momentBody) {
                        if (null != progressHUD) {
                            progressHUD.dismiss();
                        }
                        uploadPublicImages(momentBody);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (null != progressHUD) {
                            progressHUD.dismiss();
                        }
                        UIUtils.toastMessage(R.string.image_upload_fail);
                    }

                    @Override
                    public void onComplete() {
                        if (null != progressHUD) {
                            progressHUD.dismiss();
                        }
                    }
                });
    }

    /**
     * 多图上传
     *
     * @param momentBody
     */
    private void uploadPublicImages(JSONObject momentBody) {
        HttpClient.getApi(MainApi.class)
                .publicSkillMoment2(momentBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(activity) {
                    @Override
                    public void onNext2(@NonNull Object o) {
                        UIUtils.toastMessage("发布动态成功");
                        FreshEvent event = new FreshEvent();
                        event.setTypeOption(101);
                        EventBus.getDefault().post(event);
                        if (type == 0) {
                            Navigation.startPaoPao();
                            ActivityUtils.pop(activity);
                        } else {
                            ActivityUtils.pop(activity);
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        if (((ApiException) e).getCode() == 10061) {
                            ToastUtils.showShort("发布失败");
                            ActivityUtils.pop();
                        } else {
                            UIUtils.toastMessage(e.getMessage());
                        }
                    }
                });
    }

    /**
     * 视频上传
     */
    @SuppressLint("CheckResult")
    private void uploadVideoInfo() {
        Observable.create(new ObservableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<JSONObject> e) {
                try {
                    MomentBody momentBody = new MomentBody();
                    // upload sends only a single-video list here, so index 0 is the video.
                    String filePath = medias.get(0).getFilePath();
                    File file = new File(filePath);
                    Bitmap bitmap = MediaUtil.getFirstFrame(filePath);
                    String fileName = "image-" + System.currentTimeMillis() + ".jpg";
                    String picFile = file.getParent() + File.separator + fileName;
                    BitmapUtil.saveBitmap2File(bitmap, file.getParent(), fileName);
                    String imgUrl = ossHelper.uploadImageSync(picFile);
                    String videoUrl = ossHelper.uploadVideoSync(filePath);
                    // Remembered so the cover file can be deleted once the post succeeds.
                    videoFirstPath = picFile;
                    JSONObject params = new JSONObject();
                    params.put("skillId", skillId);
                    params.put("topicId", topicId);
                    params.put("type", 0);
                    params.put("words", textContent);
                    params.put("introduce", EditUtils.replacehang(cvb.edtPublishText.getText().toString().trim()));
                    params.put("videoCover", imgUrl);
                    params.put("time", startTimeField.get() + "-" + endTimeField.get());
                    List<Long> timbreId = new ArrayList<>();
                    for (DialogItemModel model : yinseField.get()) {
                        timbreId.add(model.getId());
                    }
                    params.put("timbreId", timbreId);
                    params.put("templateId", templetFiedl.get().getId());
                    params.put("city", cityField.get());
                    params.put("horoscope", constellationField.get());
                    List<String> picList = new ArrayList<>();
                    picList.add(videoUrl);
                    params.put("picList", picList);
                    e.onNext(params);
                } catch (Exception exception) {
                    // tryOnError delivers the failure unless the stream was already disposed by
                    // cancelling the dialog.
                    e.tryOnError(exception);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                        progressHUD = ProgressHUD
                                .showAlways(activity, true, new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialogInterface) {
                                        if (disposable != null && !disposable.isDisposed()) {
                                            disposable.dispose();
                                        }
                                    }
                                });
                    }

                    @SuppressLint("CheckResult")
                    @Override
                    public void onNext(@NonNull JSONObject momentBody) {
                        if (null != progressHUD) {
                            progressHUD.dismiss();
                        }
                        uploadPublicVideo(momentBody);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (null != progressHUD) {
                            progressHUD.dismiss();
                        }
                        UIUtils.toastMessage("上传视频失败");
                    }

                    @Override
                    public void onComplete() {
                        if (null != progressHUD) {
                            progressHUD.dismiss();
                        }
                    }
                });
    }

    /**
     * 视频上传
     *
     * @param momentBody
     */
    private void uploadPublicVideo(JSONObject momentBody) {
        HttpClient.getApi(MainApi.class)
                .publicSkillMoment2(momentBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(activity) {
                    @Override
                    public void onNext2(@NonNull Object o) {
                        UIUtils.toastMessage("发布动态成功");
                        FreshEvent event = new FreshEvent();
                        FileUtils.deleteFile(videoFirstPath, activity);
                        event.setTypeOption(101);
                        EventBus.getDefault().post(event);
                        if (type == 0) {
                            Navigation.startPaoPao();
                            ActivityUtils.pop(activity);
                        } else {
                            ActivityUtils.pop(activity);
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * Builds a VIDEO-type body holding the stored location fields and textContent, with a fixed
     * videoUrl string and one picturesList entry of width and height "0"; here picturesList sits
     * on the top-level map, not inside dynamicList.
     */
    private JSONObject getParameter(String imgUrl, String videoUrl) {
        JSONObject topMap = new JSONObject();
        JSONObject infoMap = new JSONObject();
        infoMap.put("userId", "" + BaseConfig.getUserId());
        infoMap.put("longitude", BaseConfig.getLongitude());
        infoMap.put("latitude", BaseConfig.getLatitude());
        infoMap.put("countryName", BaseConfig.getCountryName());
        infoMap.put("cityCode", BaseConfig.getCityCode());
        infoMap.put("cityName", BaseConfig.getCityName());
        infoMap.put("areaCode", BaseConfig.getAreaCode());
        infoMap.put("areaName", BaseConfig.getAreaName());
        infoMap.put("locationAddress", BaseConfig.getLocationAddress());
        infoMap.put("type", "VIDEO");
        infoMap.put("words", textContent);
        infoMap.put("videoUrl", "video/xxx.mp4");
        topMap.put("dynamicList", infoMap);
        JSONArray picMapList = new JSONArray();
        PublishMediaInfo picMap = new PublishMediaInfo();
        picMap.setWidth("0");
        picMap.setHeight("0");
        picMapList.add(picMap);
        topMap.put("picturesList", picMapList);
        return topMap;
    }

    /**
     * Entry point for the publish button: stops when validation fails, otherwise starts the token,
     * upload and post chain.
     */
    public void publishMoment(View v) {
        if (!check()) {
            return;
        }
        uploadOss();
    }

    /**
     * True only for exactly one item whose type is 2.
     */
    private boolean isVideoType() {
        if (medias == null || medias.size() != 1 || medias.get(0).getType() != 2) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Previews images by compressed path, opening at the given index into medias.
     */
    private void preview(int index) {
        ArrayList<String> images = new ArrayList<>();
        for (MediaInfo mediaInfo : medias) {
            images.add(mediaInfo.getCompressPath());
        }
        Navigation.startPreview(images, index);
    }

    /**
     * Checks fields in a fixed order and stops at the first missing one with a toast: media, start
     * time, end time, timbre, city, horoscope, template. It also snapshots the bound text into
     * textContent; the text itself is not required.
     */
    private boolean check() {
        textContent = textContentField.get();
        if (medias.size() == 0) {
            UIUtils.toastMessage("请上传视频或图片");
            return false;
        }
        if (TextUtils.isEmpty(startTimeField.get())) {
            UIUtils.toastMessage("请选择开始时间");
            return false;
        }
        if (TextUtils.isEmpty(endTimeField.get())) {
            UIUtils.toastMessage("请选择结束时间");
            return false;
        }

        if (TextUtils.isEmpty(yinseStrField.get())) {
            UIUtils.toastMessage("请先选择音色");
            return false;
        }
        if (TextUtils.isEmpty(cityField.get())) {
            UIUtils.toastMessage("请先选择城市");
            return false;
        }
        if (TextUtils.isEmpty(constellationField.get())) {
            UIUtils.toastMessage("请先选择星座");
            return false;
        }

        if (TextUtils.isEmpty(templetStrField.get())) {
            UIUtils.toastMessage("请先选择模版");
            return false;
        }
        return true;
    }

    /**
     * isEdit is true when nothing was entered, so an empty form closes at once after hiding the
     * keyboard; otherwise a non-cancelable dialog asks first, where button 1 closes the activity
     * and button 0 only dismisses.
     */
    public void checkIsEdit() {
        if (isEdit()) {
            EditUtils.hideSoftInput(activity);
            activity.finish();
        } else {
            TantanDialog dialog = TantanDialog.newInstance();
            dialog.setContetnt(activity.getString(R.string.publish_edit));
            dialog.setCancelable(false);
            dialog.setClickListener(index -> {
                switch (index) {
                    case 0://取消
                        dialog.dismiss();
                        break;
                    case 1://确认
                        activity.finish();
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
            });
            dialog.show(activity.getSupportFragmentManager(), "TantanDialog");
        }
    }

    /**
     * 判断是否有编辑
     *
     * @return
     */
    public boolean isEdit() {
        // True when the trimmed text is empty and there is no media.
        return TextUtils.isEmpty(cvb.edtPublishText.getText().toString().trim())
                && (medias == null || medias.size() <= 0);
    }

    /**
     * Routes the back button through the activity so it follows the same exit handling as the
     * system back key.
     */
    public void finish(View v) {
        activity.onBackPressed();
    }

    /**
     * 初始化RecylerView
     */
    public void initRecyc() {
        // 显示当前媒体
        publishImgAdapter = new PublishImgAdapter(activity, allMedias, 9);
        cvb.recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        ((SimpleItemAnimator) cvb.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        publishImgAdapter.setHasStableIds(true);
        cvb.recyclerView.setAdapter(publishImgAdapter);
        // The drag callback receives both the adapter's list and medias, so reordering can be
        // reflected in the list that is uploaded.
        ModifyPublishCallBack modifyPublishCallBack = new ModifyPublishCallBack(publishImgAdapter, allMedias, activity, medias, false);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(modifyPublishCallBack);
        itemTouchHelper.attachToRecyclerView(cvb.recyclerView);
        cvb.recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(cvb.recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // The last position is the add cell, so long-pressing it does not start a drag.
                if (vh.getLayoutPosition() != allMedias.size() - 1) {
                    itemTouchHelper.startDrag(vh);
                }
            }
        });
        modifyPublishCallBack.setDragListener(new ModifyPublishCallBack.DragListener() {
            @Override
            public void deleteState(boolean index) {
                // Swaps the delete area's icon and label between their normal and pressed
                // resources while a dragged item is over it.
                if (index) {
                    cvb.imgButton.setImageResource(R.drawable.btu_delete_pre);
                    cvb.tvButton.setText(activity.getResources().getString(R.string.stag_delete_pre));
                } else {
                    cvb.imgButton.setImageResource(R.drawable.btu_delete);
                    cvb.tvButton.setText(activity.getResources().getString(R.string.stag_delete));
                }
            }

            @Override
            public void dragState(boolean isStart) {

                if (isStart) {
                    cvb.rlBottom.setVisibility(View.GONE);
                } else {
                    cvb.rlBottom.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * A video is the only item, so removing index 0 clears it; images are matched by compressPath
     * as in onEvent's delete case.
     */
    public void deletePic(MediaInfo mediaInfo) {
        if (mediaInfo.getType() == 2) {
            medias.remove(0);
            notifyMedias();
        } else {
            MediaInfo shouldDelMedia = null;
            for (MediaInfo media : medias) {
                if (mediaInfo.getCompressPath().equals(media.getCompressPath())) {
                    shouldDelMedia = media;
                    break;
                }
            }
            if (shouldDelMedia != null) {
                medias.remove(shouldDelMedia);
            }
            notifyMedias();
        }
    }

    /**
     * Opens the province/city picker at the last chosen positions once the background load has
     * finished.
     */
    public void clickCity() {
        if (!isLoaded) {
            UIUtils.toastMessage(R.string.live_loading);
            return;
        }
        showPickView(options1Items, options2Items, false, cityFirst, citySecond);
    }

    /**
     * Runs on the worker thread: reads assets/city.json, keeps the provinces as the first wheel,
     * and collects each province's city names as that province's second wheel.
     */
    private void initJsonData() {//解析数据

        String JsonData = CommonUtils.getJson(activity, "city.json");//获取assets目录下的json文件数据

        ArrayList<LocalCityModel> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();

            for (int c = 0; c < jsonBean.get(i).getCity_list().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCity_list().get(c);
                CityList.add(CityName);//添加城市
            }


            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

        }
        // Time lists are built here too, so isLoaded gates both pickers. parseData returns an
        // empty list on failure, so this still posts MSG_LOAD_SUCCESS after MSG_LOAD_FAILED,
        // leaving isLoaded true with no cities.
        initTimeArray();
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses the JSON array text and converts each element with Gson; on any exception the list
     * built so far is returned and MSG_LOAD_FAILED is posted.
     */
    public ArrayList<LocalCityModel> parseData(String result) {//Gson 解析
        ArrayList<LocalCityModel> detail = new ArrayList<>();
        try {
            org.json.JSONArray data = new org.json.JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                LocalCityModel entity = gson.fromJson(data.optJSONObject(i).toString(), LocalCityModel.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Shared two-wheel picker for the time and city choices. first and second give the starting
     * selection; in the callback, isTime decides whether the result becomes a time or a city.
     */
    private void showPickView(final ArrayList option1, final ArrayList<ArrayList<String>> option2, boolean isTime, final ObservableField<Integer> first, final ObservableField<Integer> second) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView(activity);
        pvOptions.setPicker(option1, option2, true);
        pvOptions.setTitle("");
        pvOptions.setSelectOptions(first.get(), second.get());
        pvOptions.setCancelable(true);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (isTime) {
                    //返回的分别是三个级别的选中位置
                    int hour = Integer.valueOf(timeItems.get(options1));
                    int min = Integer.valueOf(time2Items.get(options1).get(option2));
                    // Builds "HH:mm" from the two wheels; positions 9 and 5 give "09" + ":" + "05"
                    // = "09:05".
                    String s = timeItems.get(options1) + ":" + time2Items.get(options1).get(option2);
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    // A new start time is stored only when no end exists yet, or when it is
                    // strictly before the end. Both are parsed as "HH:mm" on the same day, so with
                    // end "18:00" a start of "19:00" or "18:00" is refused with a toast.
                    if (isStartTime) {
                        if (!TextUtils.isEmpty(endTimeField.get())) {//初始化设置时间的时候比较开始 和 结束时间
                            Date startDate = null, endDate = null;
                            try {
                                startDate = sdf.parse(s);
                                endDate = sdf.parse(endTimeField.get());
                                if (startDate.after(endDate)) {
                                    ToastUtils.showShort("开始时间应早于结束时间");
                                } else if (s.equals(endTimeField.get())) {
                                    ToastUtils.showShort("开始时间不能和结束时间相同");
                                } else {
                                    startTimeField.set(s);
                                    startTimeFirst.set(options1);
                                    startTimeSecond.set(option2);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            startTimeField.set(s);
                            startTimeFirst.set(options1);
                            startTimeSecond.set(option2);
                        }
                    } else {
                        // An end time is stored only when a start exists and the end is strictly
                        // later; for example, start "10:00" rejects "09:30" and "10:00". clickTime
                        // does not open this picker before a start is chosen.
                        if (!TextUtils.isEmpty(startTimeField.get())) {//初始化设置时间的时候比较开始 和 结束时间
                            Date startDate = null, endDate = null;
                            try {
                                endDate = sdf.parse(s);
                                startDate = sdf.parse(startTimeField.get());
                                if (endDate.before(startDate)) {
                                    ToastUtils.showShort("结束时间应该晚于开始时间");
                                } else if (startTimeField.get().equals(s)) {
                                    ToastUtils.showShort("结束时间不能和开始时间相同");
                                } else {
                                    endTimeField.set(s);
                                    endTimeFirst.set(options1);
                                    endTimeSecond.set(option2);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                } else {
                    // Appends "市" to the chosen city name and stores both wheel positions for the
                    // next opening.
                    String city = options2Items.get(options1).get(option2) + "市";
                    cityField.set(city);
                    cityFirst.set(options1);
                    citySecond.set(option2);
                }
            }
        });
        //设置是否循环滚动
        pvOptions.setCyclic(false);
        pvOptions.show();
    }

    /**
     * 设置时间，是否是开始时间
     *
     * @param isStartTime
     */
    public void clickTime(boolean isStartTime) {
        if (!isLoaded) {
            UIUtils.toastMessage(R.string.live_loading);
            return;
        }
        this.isStartTime = isStartTime;
        if (isStartTime) {
            showPickView(timeItems, time2Items, true, startTimeFirst, startTimeSecond);
        } else {
            if (TextUtils.isEmpty(startTimeField.get())) {
                ToastUtils.showShort("请先选择开始时间");
            } else {
                showPickView(timeItems, time2Items, true, endTimeFirst, endTimeSecond);
            }
        }

    }

    /**
     * Created without an explicit Looper, so it runs on the thread that builds this view model;
     * the worker thread reports back through it, and isLoaded is set on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // thread stays set after the first start, so a repeated MSG_LOAD_DATA never
                    // parses the file a second time.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        Log.i("addr", "地址数据开始解析");
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    Log.i("addr", "地址数据获取成功");
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    Log.i("addr", "地址数据获取失败");
                    break;

            }
        }
    };

    /**
     * Builds one item per entry of array_constellation with zeroed id, skill id and value, and
     * opens a single-choice dialog preselected with the last result. The callback stores the first
     * chosen item's title and the whole list.
     */
    public void clickConstellation() {
        List<DialogItemModel> list = new ArrayList<>();
        List<DialogItemModel> indexList = new ArrayList<>();
        if (constellationListField.get() != null) {
            indexList.addAll(constellationListField.get());
        }
        for (String word : activity.getResources().getStringArray(R.array.array_constellation)) {
            DialogItemModel model = new DialogItemModel();
            model.setTitle(word);
            model.setId(0);
            model.setChoose(false);
            model.setSkillId(0);
            model.setValue("");
            list.add(model);
        }
        final PublishSkillItemDialog mDialog = PublishSkillItemDialog.newInstance(indexList, new ReplyCommand<>(new Consumer() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                List<DialogItemModel> clickList = (List<DialogItemModel>) o;
                constellationField.set(clickList.get(0).getTitle());
                constellationListField.set(clickList);
                Log.i("skilldebug", "do this ---->>>" + clickList.get(0).getTitle() + " - " + clickList.get(0).getId() + "-" + clickList.get(0).getValue() + "-" + clickList.get(0).getSkillId() + "-" + clickList.get(0).isChoose());
            }
        }));
        mDialog.setMax(1);
        mDialog.setList(list);
        mDialog.setLeftName("选择星座");
        mDialog.show(activity.getSupportFragmentManager(), "星座");

    }

    /**
     * Opens a dialog over the server's timbre list allowing up to two choices, preselected with
     * the previous ones. One pick stores its title; two store "first,second", for example "A,B".
     */
    public void clickYinse() {
        List<DialogItemModel> indexList = new ArrayList<>();
        if (yinseField.get() != null) {
            indexList.addAll(yinseField.get());
        }
        PublishSkillItemDialog mDialog = PublishSkillItemDialog.newInstance(indexList, new ReplyCommand<>(new Consumer() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                List<DialogItemModel> clickList = (List<DialogItemModel>) o;
                if (clickList.size() == 1) {
                    yinseStrField.set(clickList.get(0).getTitle());
                } else {
                    yinseStrField.set(clickList.get(0).getTitle() + "," + clickList.get(1).getTitle());
                }
                yinseField.set(clickList);
            }
        }));
        mDialog.setList(listOfTimbreId);
        mDialog.setMax(2);
        mDialog.setLeftName("选择音色");
        mDialog.show(activity.getSupportFragmentManager(), "publishSkill");
    }

    /**
     * Single-wheel picker over the current skill's template titles; the chosen index is used on
     * listOfCurrent, whose order matches listOfCurrentStr. Refuses with a toast when the skill has
     * no templates.
     */
    public void clickTemplet() {

        if (listOfCurrentStr == null || listOfCurrentStr.size() == 0) {
            ToastUtils.showShort("当前技能没有模版～");
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerView(activity);
        pvOptions.setPicker(listOfCurrentStr);
        pvOptions.setTitle("");
        pvOptions.setSelectOptions(templetPosition.get());
        pvOptions.setCancelable(true);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                templetFiedl.set(listOfCurrent.get(options1));
                templetStrField.set(listOfCurrent.get(options1).getTitle());
                templetPosition.set(options1);
            }
        });
        //设置是否循环滚动
        pvOptions.setCyclic(false);
        pvOptions.show();
    }

    /**
     * Fills 24 zero-padded hours, each paired with its own list of 60 zero-padded minutes, so
     * time2Items.get(h).get(m) is the minute string for any hour.
     */
    private void initTimeArray() {
        for (int i = 0; i < 24; i++) {
            String item;

            if (i < 10) {
                item = "0" + i;
            } else {
                item = "" + i;
            }
            timeItems.add(item);
            ArrayList<String> other_min = new ArrayList<>();
            for (int k = 0; k < 60; k++) {
                String minute;
                if (k < 10) {
                    minute = "0" + k;
                } else {
                    minute = "" + k;
                }
                other_min.add(minute);
            }
            time2Items.add(other_min);
        }
    }

    /**
     * Splits an "HH:mm" value at the colon; "09:05" gives 9 when isHour is true and 5 otherwise.
     */
    private int getTimeNum(ObservableField<String> field, boolean isHour) {
        String time = field.get();
        int hour = Integer.valueOf(time.substring(0, time.indexOf(":")));
        int min = Integer.valueOf(time.substring(time.indexOf(":") + 1, time.length()));
        Log.i("skilldebug", "do this----->>>>" + hour + " -" + min);
        return isHour ? hour : min;
    }

    /**
     * Rebuilds listOfCurrent with every template whose skillId equals the given id, then rebuilds
     * the title list in the same order.
     */
    private void setCurrentList(long model) {
        listOfCurrent.clear();
        for (DialogItemModel item : listOfTemplateId) {
            if (item.getSkillId() == model) {
                listOfCurrent.add(item);
            }
        }
        listOfCurrentStr.clear();
        if (listOfCurrent == null) return;
        for (DialogItemModel item : listOfCurrent) {
            listOfCurrentStr.add(item.getTitle());
        }
    }

    private void initAutoFlowlayout(ArrayList<String> key, List<SkillModel> skillList) {

    }

    static class DynamicInfo {
        String type;
        String longitude;
        String latitude;
        String countryName;
        String cityCode;
        String cityName;
        String areaCode;
        String areaName;
        String locationAddress;
        String words;
        String userId;
        String videoUrl;
    }

    static class PictureInfo {
        String picture;
        String width;
        String height;
    }

    /**
     * Field names match the dynamicList and picturesList keys that uploadText and getParameter
     * write into JSON.
     */
    static class MomentBody {
        DynamicInfo dynamicList = new DynamicInfo();
        List<PictureInfo> picturesList = new ArrayList<>();
    }
}
