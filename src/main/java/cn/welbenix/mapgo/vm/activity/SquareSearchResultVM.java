/*
 * View model for the square search screen. On construction it wires the refresh layout and the
 * search field, then fetches suggested search categories and turns them into a grid of radio
 * buttons. Submitting a non-empty query from the keyboard, or checking a suggestion button, starts
 * SquareSearchSecondActivity for a result with the chosen key. getSearchResultData requests
 * dynamic-list pages using currentPage and key. initData shares currentPage and isRefresh with it
 * and turns each returned model into a HomePageVM row in items, whose layout itemBinding picks by
 * view type. setOnFouce updates the follow flag of rows whose user id matches an event.
 */
package cn.welbenix.mapgo.vm.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivitySquareSearchResultBinding;
import cn.welbenix.mapgo.event.OnFouceEvent;
import cn.welbenix.mapgo.model.SearchCommendModel;
import cn.welbenix.mapgo.model.main.HomeDynamicListModel;
import cn.welbenix.mapgo.model.main.HomeUnifyModel;
import cn.welbenix.mapgo.model.main.SearchCommendTypeModel;
import cn.welbenix.mapgo.view.activity.SquareSearchResultActivity;
import cn.welbenix.mapgo.view.activity.SquareSearchSecondActivity;
import cn.welbenix.mapgo.vm.fragment.HomePageVM;
import cn.welbenix.mapgo.widgets.ClearableEditText;
import cn.welbenix.mapgo.widgets.FlowRadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Rows are HomePageVM instances held in the inherited items list, which initData fills and
 * setOnFouce scans.
 */
public class SquareSearchResultVM extends BaseRvVM<HomePageVM>{
    /**
     * Put under the extra_from key by the keyboard search path before the intent starts the second
     * screen.
     */
    public static final int FROM_EDIT = 0;
    /**
     * Sent as extra_from when a checked suggestion button starts the second screen.
     */
    public static final int FROM_RADIO = 1;


    /**
     * Suggestion categories from getSearchCommend; it is null until that request succeeds, so
     * initRadioGroup runs only from its success callback.
     */
    private List<SearchCommendTypeModel> searchCommendType;
    private List<SearchCommendModel> searchCommendModelList = new ArrayList<>();
    /**
     * Page number sent with each result request; it starts at 1, and initData increments it after
     * each successful response, so a value of 1 marks the first load, which decides between the
     * result list and the empty view.
     */
    private int currentPage = 1;
    /**
     * While true, initData clears items before adding the new rows, so the list is replaced
     * instead of extended.
     */
    private boolean isRefresh = true;

    private FlowRadioGroup mRadioGroup;
    /**
     * Labels of the suggestion buttons in server order; index i equals the id given to button i,
     * which is how onCheckedChanged maps checkedId back to a label.
     */
    private List<String> mStrings = new ArrayList<>();

    /**
     * Current query, set either from the search field or from a checked suggestion, and sent as
     * "key" in result requests.
     */
    private String key = "";//搜索的key

    //按条目类型选择布局
    public final OnItemBind<HomePageVM> itemBinding = new OnItemBind<HomePageVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, HomePageVM item) {
            // Picks a row layout from the item's view type (0 banner, 1 contract, 2 picture
            // dynamic, 3 list-picture dynamic); any other type leaves the binding unset.
            switch (item.getViewType()) {
                case 0:
                    itemBinding.set(5, R.layout.item_square_banner);
                    break;
                case 1:
                    itemBinding.set(5, R.layout.item_home_page_contract);
                    break;
                case 2:
                    itemBinding.set(5, R.layout.item_home_page_pic_dynamic);
                    break;
                case 3:
                    itemBinding.set(5, R.layout.item_home_page_listpic_dynamic);
                    break;
                default:
                    break;
            }
        }
    };

    private HomeUnifyModel homeUnifyModel;
    private String source;//来源
    private RefreshLayout mRefreshLayout;
    private ClearableEditText etSquareSearchCommend;
    private SquareSearchResultActivity squareSearchResultActivity;
    private ActivitySquareSearchResultBinding activitySquareSearchResultBinding;

    /**
     * Needs a binding that exposes springView, etSquareSearchCommend and frgMineCommend. The
     * caller's "extra_from" string is kept as source, the classic header and footer are attached
     * to the refresh layout, and the suggestion request starts before the listeners are installed.
     */
    public SquareSearchResultVM(SquareSearchResultActivity squareSearchResultActivity, ActivitySquareSearchResultBinding activitySquareSearchResultBinding){
        this.squareSearchResultActivity = squareSearchResultActivity;
        this.activitySquareSearchResultBinding = activitySquareSearchResultBinding;
        this.source = squareSearchResultActivity.getIntent().getStringExtra("extra_from");

        homeUnifyModel = new HomeUnifyModel();
        mRefreshLayout = activitySquareSearchResultBinding.springView;
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(squareSearchResultActivity));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(squareSearchResultActivity));

        //获取edittext控件
        etSquareSearchCommend = activitySquareSearchResultBinding.etSquareSearchCommend;
        //网络获取推荐搜索
        getSearchCommend();
        // Only the keyboard's search action triggers a search; blank text does nothing.
        etSquareSearchCommend.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId== EditorInfo.IME_ACTION_SEARCH){
                    key = etSquareSearchCommend.getText().toString();
                    if (!key.isEmpty()){
                        //隐藏键盘
                        EditUtils.hideSoftInput(squareSearchResultActivity);
                        Intent intent = new Intent(squareSearchResultActivity, SquareSearchSecondActivity.class);
                        intent.putExtra("extra_for_search",key);
                        intent.putExtra("extra_from",FROM_EDIT);
                        intent.putExtra("extra_from",source);
                        // Request code 1 is also used by the suggestion path, so both launches
                        // come back with the same code.
                        squareSearchResultActivity.startActivityForResult(intent,1);

                   }
                }
                // Returning false lets the editor carry on with its default handling of the
                // action.
                return false;
            }
        });
        //设置搜索框的改变监听
        etSquareSearchCommend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 获取广场搜索框下的推荐搜索
     */
    private void getSearchCommend(){
        // The suggestion request sends an empty JSON body.
        JSONObject jsonObject = new JSONObject();
        // Work runs on the io scheduler and results arrive on the main thread, which
        // initRadioGroup needs because it adds views; bindToLifecycle drops the result once the
        // activity's lifecycle ends.
        HttpClient.getApi(MainApi.class)
                .getSearchTypeList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(squareSearchResultActivity.bindToLifecycle())
                .subscribe(new BaseObserver<List<SearchCommendTypeModel>>() {
                    @Override
                    public void onNext2(List<SearchCommendTypeModel> searchCommendModels) {
                        // Stores the categories first because initRadioGroup reads
                        // searchCommendType directly.
                        searchCommendType = searchCommendModels;
                        initRadioGroup();
                    }

                    // On failure nothing is shown, so the suggestion grid stays empty.
                    @Override
                    public void onError2(Throwable e) {

                    }
                });
    }

    /**
     * radioButton生成，将radioButton加入到RadioGroup中
     */
    @SuppressLint("ResourceType")
    private void initRadioGroup(){
        WindowManager windowManager = (WindowManager) squareSearchResultActivity.getSystemService(squareSearchResultActivity.WINDOW_SERVICE);
        // Screen width in pixels drives the button width below.
        int mDisplayWidth = windowManager.getDefaultDisplay().getWidth();
        windowManager.getDefaultDisplay().getHeight();

        //按钮高度
        int mRadioBtnHeight = UIUtils.dip2px(32);
        //两个按钮之间的间隔
        int mGroupMarginLeft = UIUtils.dip2px(15);
        //两行之间上下的间隔
        int mGroupMarginTop = UIUtils.dip2px(10);
        //一个按钮的宽度
        int mRadioBtnWight = (mDisplayWidth - 5*mGroupMarginLeft)/4;

        // Button width leaves room for four buttons and five 15dp gaps per row; for example, a
        // 1080px screen at density 3 has 45px gaps, giving (1080 - 225) / 4 = 213px. One params
        // object is shared by every button.
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(mRadioBtnWight,mRadioBtnHeight);
        // Only the left and top margins are set; the first button's left margin plus one per
        // button gives the five gaps counted above.
        lp.setMargins(mGroupMarginLeft,mGroupMarginTop,0,0);
        //加载控件
        mRadioGroup = activitySquareSearchResultBinding.frgMineCommend;
        // Copies the skill names in server order, so list position becomes the button id.
        for (int i = 0; i < searchCommendType.size(); i++) {
            mStrings.add(searchCommendType.get(i).getSkillName());
        }

        for (int i = 0; i < mStrings.size(); i++){
            RadioButton radioButton = new RadioButton(squareSearchResultActivity);
            Drawable drawable = squareSearchResultActivity.getResources().getDrawable(R.drawable.search_radio_button_bg);
            radioButton.setBackground(drawable);
            radioButton.setTextSize(14);
            ColorStateList colorStateList = squareSearchResultActivity.getResources().getColorStateList(R.drawable.color_text_flowradiogroup);
            radioButton.setTextColor(colorStateList);
            radioButton.setText(mStrings.get(i));
            // The id equals the list index, 0 to n-1, and onCheckedChanged depends on it to find
            // the label.
            radioButton.setId(i);
            // Removing the button drawable hides the radio circle, leaving the background selector
            // to show the checked state.
            radioButton.setButtonDrawable(null);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setLayoutParams(lp);
            mRadioGroup.addView(radioButton);
        }
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the list index set as the button id, so it selects the matching
                // label.
                key = mStrings.get(checkedId);
                etSquareSearchCommend.setText(key);
                etSquareSearchCommend.requestFocus();
                // Places the cursor after the inserted text.
                etSquareSearchCommend.setSelection(key.length());
                //隐藏键盘
                if (EditUtils.isSoftInputVisible(squareSearchResultActivity)){
                    EditUtils.hideSoftInput(squareSearchResultActivity);
                }

                Intent intent = new Intent(squareSearchResultActivity, SquareSearchSecondActivity.class);
                intent.putExtra("extra_for_search",key);
                // This path sends FROM_RADIO and does not send source.
                intent.putExtra("extra_from",FROM_RADIO);
                squareSearchResultActivity.startActivityForResult(intent,1);
                // Reports the check change to the analytics helper after the launch.
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
        // Asks for the keyboard once the buttons are built.
        showSoft();
    }

    //显示键盘
    public void showSoft() {

        InputMethodManager imm = (InputMethodManager) squareSearchResultActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without an input method service there is nothing to show.
        if (imm == null) {
            return;
        }
        View view = squareSearchResultActivity.getCurrentFocus();
        // When nothing has focus, a new focusable view is created and focused so showSoftInput has
        // a view to target.
        if (view == null) {
            view = new View(squareSearchResultActivity);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        }
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);

    }


    /**
     * 网络获取广场搜索结果
     */
    private void getSearchResultData(){
        // Each result request sends the page number and the current key.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currentPage",currentPage);
        jsonObject.put("key",key);
        HttpClient.getApi(MainApi.class)
                .getHomeDynamicList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(squareSearchResultActivity.bindToLifecycle())
                .subscribe(new BaseObserver<List<HomeDynamicListModel>>() {
                    @Override
                    public void onNext2(List<HomeDynamicListModel> homeDynamicListModels) {
                        //关闭刷新控件
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // The first page decides which panel shows: the result list when rows came
                        // back, otherwise the empty view. The suggestion header and grid are
                        // hidden in both cases.
                        if (currentPage == 1){
                            if (homeDynamicListModels.size() > 0){
                                activitySquareSearchResultBinding.springView.setVisibility(View.VISIBLE);
                                activitySquareSearchResultBinding.tvSearchTuijian.setVisibility(View.GONE);
                                activitySquareSearchResultBinding.rlEmptyView.setVisibility(View.GONE);
                                activitySquareSearchResultBinding.frgMineCommend.setVisibility(View.GONE);
                                initData(homeDynamicListModels);
                            }else {
                                activitySquareSearchResultBinding.rlEmptyView.setVisibility(View.VISIBLE);
                                activitySquareSearchResultBinding.springView.setVisibility(View.GONE);
                                activitySquareSearchResultBinding.tvSearchTuijian.setVisibility(View.GONE);
                                activitySquareSearchResultBinding.frgMineCommend.setVisibility(View.GONE);
                            }
                        }else {
                            // Later pages go straight to initData without changing visibility.
                            initData(homeDynamicListModels);
                        }
                    }

                    // A failure only stops the refresh indicators; currentPage is unchanged, so
                    // the next request asks for the same page.
                    @Override
                    public void onError2(Throwable e) {
                        //关闭刷新控件
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Increments currentPage before checking the list, so an empty response still advances the
     * page. The models are wrapped in a new HomeUnifyModel and one HomePageVM is added per index;
     * for example, three models give rows with indexes 0, 1 and 2 sharing one model.
     */
    private void initData(List<HomeDynamicListModel> homeDynamicListModels) {
        currentPage ++;
        if (isRefresh){
            items.clear();
        }
        HomeUnifyModel homeUnifyModel = new HomeUnifyModel();
        homeUnifyModel.setHomeDynamicListModels(homeDynamicListModels);
        if (homeUnifyModel.getHomeDynamicListModels() == null || homeUnifyModel.getHomeDynamicListModels().size() == 0){
            return;
        }
        for (int j = 0; j < homeUnifyModel.getHomeDynamicListModels().size(); j++) {
            items.add(new HomePageVM(homeUnifyModel,3,j, squareSearchResultActivity,null,null,null,0L));
        }
    }

    /**
     * Hides the keyboard only if it is showing, then closes the activity.
     */
    public void BackToSquare(View view) {
        if (EditUtils.isSoftInputVisible(squareSearchResultActivity)){
            EditUtils.hideSoftInput(squareSearchResultActivity);
        }
        squareSearchResultActivity.finish();
    }

    /**
     * 更新关注
     * @param onFouceEvent
     */
    public void setOnFouce(OnFouceEvent onFouceEvent) {
        // A null event is ignored.
        if (onFouceEvent == null)
            return;
        int count = items.size();
        int userId = onFouceEvent.getUserId();
        int type = onFouceEvent.getType();
        // Every row whose onFouceId equals the event's user id is updated, so several rows by the
        // same user change together; type 0 marks them followed, and any other type clears the
        // flag.
        for (int i = 0; i < count; i++) {
            if(items.get(i).onFouceId.get() == userId){
                if (type == 0){
                    items.get(i).isFouce.set(true);
                }else {
                    items.get(i).isFouce.set(false);
                }
            }
        }
    }
}
