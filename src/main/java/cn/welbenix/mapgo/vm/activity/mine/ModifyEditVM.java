/*
 * Backs a profile edit screen that edits one value, chosen by the "edit_type" extra: the nick,
 * autograph, school or hometown value. The constructor reads the launch extras, and initData shows
 * and prepares only the matching edit box. saveEditContent later reads that same box, so editType
 * decides both what is shown and what is sent. The school box searches the server as the user
 * types, and each result row writes its choice back into the box. For hometown, onResume starts a
 * location fix that fills a current-city shortcut and also stores the location in AppConfig and
 * BaseConfig; finishing sends the matching save request, and only a successful response posts
 * RefreshEditEvent and closes the screen.
 */
package cn.welbenix.mapgo.vm.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.LocationHelper;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.dao.LocationInfo;
import cn.welbenix.mapgo.databinding.ActivityModifyEditBinding;
import cn.welbenix.mapgo.event.LoadLocationEvent;
import cn.welbenix.mapgo.event.RefreshEditEvent;
import cn.welbenix.mapgo.event.TagRefreshEvent;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.model.mine.SchoolModel;
import cn.welbenix.mapgo.view.activity.mine.ModifyEditActivity;
import cn.welbenix.mapgo.vm.list.SchoolListVM;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import org.greenrobot.eventbus.EventBus;

public class ModifyEditVM extends BaseRvVM<ListVM> {
    private ModifyEditActivity activity;
    private ActivityModifyEditBinding cvb;
    private String editContent;
    /**
     * Values 1 to 4 select the edited value; any other value, including the default 0 when the
     * extra is missing, makes initData and saveInfo do nothing and saveEditContent return "".
     */
    private int editType;
    /**
     * Maps SchoolListVM rows in the inherited items list to the item_school_text layout; setdata
     * only ever adds SchoolListVM rows, so every row has a mapping.
     */
    public final OnItemBindClass<ListVM> itemBinding = new OnItemBindClass<ListVM>()
            .map(SchoolListVM.class, 5, R.layout.item_school_text);
    /**
     * Holds either the province and city with their suffixes removed or the literal "定位失败", which
     * clickCurrentCity checks for by value.
     */
    public final ObservableField<String> currentCityField = new ObservableField<>();
    /**
     * Cursor position seen by the previous call of the nickname length watcher; the next call
     * subtracts it to tell how far the last edit moved the cursor. It starts at 0, so the first
     * edit after opening measures from the start of the text.
     */
    private int lastSize = 0;

    public ModifyEditVM(ModifyEditActivity activity, ActivityModifyEditBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
        getIntent();
    }

    /**
     * Must run before anything else, because initData and every later read of editContent depend
     * on these extras.
     */
    private void getIntent() {
        Intent intent = activity.getIntent();
        editContent = intent.getStringExtra("edit_content");
        editType = intent.getIntExtra("edit_type", 0);
        title = intent.getStringExtra("edit_title");
        cvb.tvTitle.setText(title);
        String string = activity.getString(R.string.choose_no_data);
        if (string.equals(editContent)) {
        }
        initData();
    }

    private void initData() {
        switch (editType) {
            case 1:
                initNameData();
                break;
            case 2:
                initRemarkData();
                break;
            case 3:
                initSchoolData();
                break;
            case 4:
                // Lets the first location callback copy the passed content into the hometown box
                // once. initHomeData then fills the shortcut from the province and city already
                // stored in BaseConfig, before a new fix arrives.
                isLoad = true;
                initHomeData(BaseConfig.getProvinceName(), BaseConfig.getCityName());
                break;
            default:
                break;
        }
    }

    /**
     * These initializers run before the constructor body even though they appear below it, so
     * title and isLoad already hold "" and false when getIntent runs and overwrites title.
     */
    private String title = "";
    private boolean isLoad = false;

    /**
     * Only the school case checks the content, skipping the request when the box is empty or holds
     * the "请选择" placeholder; the other types send whatever the box holds, empty included. The
     * screen is closed later, in RreshData, and only after a successful response.
     */
    private void saveInfo() {
        switch (editType) {
            case 1:
                saveNick();
                break;
            case 2:
                saveAutograph();
                break;
            case 3:
                if (!TextUtils.isEmpty(saveEditContent()) && !saveEditContent().equals("请选择")) {
                    saveSchool();
                }
                break;
            case 4:
                saveHome();
                break;
            default:
                break;
        }
    }

    /**
     * Cuts the passed school to its first 20 characters and replaces the literal "待填写" with an
     * empty string before showing it. For example, a 25-character value keeps characters 0 to 19.
     */
    public void initSchoolData() {
        cvb.tvTitle.setText(activity.getString(R.string.school));
        if (editContent.length() >= 20) {
            editContent = editContent.substring(0, 20);
        }
        if (editContent.equals("待填写")) {
            editContent = "";
        }
        cvb.etSchool.setText(getContentString(editContent));
        cvb.etSchool.setVisibility(View.VISIBLE);
        cvb.etSchool.setSelection(getContentString(editContent).length());
        cvb.etSchool.addTextChangedListener(new TextWatcher() {
            String filtered;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text returns before searching, so clearing the box leaves the last result
                // list on screen.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                String toString = cvb.etSchool.getText().toString();
                // Characters outside the kept range are dropped; for example "北京a 大学1" becomes
                // "北京大学".
                filtered = keepChineseOnly(toString.toString());
                if (!toString.equals(filtered)) {
                    // The watcher is detached around the replace, because replace fires
                    // afterTextChanged again and would otherwise re-enter this method.
                    cvb.etSchool.removeTextChangedListener(this);
                    s.replace(0, s.length(), filtered);
                    cvb.etSchool.setSelection(filtered.length());
                    cvb.etSchool.addTextChangedListener(this);
                }
                // When the filtered text is 20 or more characters, the cursor goes to position 20
                // instead of the end.
                if (filtered.length() >= 20) {
                    cvb.etSchool.setSelection(20);
                }
                // Each accepted change sends a new search for the whole box text, so several
                // replies can be in flight at once.
                search();
            }
        });
    }

    /**
     * The keyword is captured as final so the callback can compare it with the box when the reply
     * arrives. The request runs on the IO scheduler, the reply is handled on the main thread, and
     * bindToLifecycle ties the subscription to the activity.
     */
    public void search() {
        JSONObject param = new JSONObject();
        try {
            final String keyword = cvb.etSchool.getText().toString();
            param.put("keyword", keyword);
            HttpClient.getApi(MineApi.class)
                    .getSchool(param).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).
                    compose(activity.bindToLifecycle()).
                    subscribe(new BaseObserver<List<SchoolModel>>() {
                        @Override
                        public void onNext2(@NonNull List<SchoolModel> list) {
                            // Results for text that is no longer in the box are dropped.
                            if (!keyword.equals(cvb.etSchool.getText().toString())) {
                                return;
                            }
                            // A null or empty reply shows the empty view and hides the list; a
                            // nonempty reply replaces the rows before the list is shown.
                            if (list == null || list.size() == 0) {
                                cvb.llEmpty.setVisibility(View.VISIBLE);
                                cvb.recyclerView.setVisibility(View.GONE);
                            } else {
                                setdata(list);
                                cvb.recyclerView.setVisibility(View.VISIBLE);
                                cvb.llEmpty.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError2(@NonNull Throwable e) {

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the hometown type starts location, and it does so on every resume. The callback calls
     * initHomeChoose before checking the error code, so even a failed fix updates the shortcut
     * from whatever province and city it carries.
     */
    public void onResume() {
        if (editType == 4)
            LocationHelper.newInstance(activity).startLocation(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    if (amapLocation == null) {
                        return;
                    }
                    initHomeChoose(amapLocation.getProvince(), amapLocation.getCity());
                    // Only on error code 0 is the location written to AppConfig and BaseConfig and
                    // LoadLocationEvent posted, so listeners can reload from the stored values.
                    if (amapLocation.getErrorCode() == 0) {
                        int locationType = amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        double latitude = amapLocation.getLatitude();//获取纬度
                        double longitude = amapLocation.getLongitude();//获取经度
                        float accuracy = amapLocation.getAccuracy();//获取精度信息
                        // The location time is stored in the "yyyy-MM-dd HH:mm:ss" pattern.
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = new Date(amapLocation.getTime());
                        df.format(date);//定位时间
                        String address = amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果
                        String countryName = amapLocation.getCountry();
                        String locationAddress = amapLocation.getPoiName();
                        String provinceName = amapLocation.getProvince();
                        String cityCode = amapLocation.getCityCode();
                        String cityName = amapLocation.getCity();
                        String areaCode = amapLocation.getAdCode();
                        String areaName = amapLocation.getDistrict();
                        String street = amapLocation.getStreet();
                        String distric = amapLocation.getDistrict();
                        String street_num = amapLocation.getStreetNum();
                        String number = amapLocation.getAoiName();
                        LocationInfo locationInfo = new LocationInfo();
                        locationInfo.setUserId(BaseConfig.getUserId() + "");
                        locationInfo.setLongitude(longitude);
                        locationInfo.setLatitude(latitude);
                        locationInfo.setCountryName(countryName);
                        locationInfo.setCityCode(cityCode);
                        locationInfo.setProvinceName(provinceName);
                        locationInfo.setCityName(cityName);
                        locationInfo.setAreaCode(areaCode);
                        locationInfo.setAreaName(areaName);
                        // The address is the city name followed directly by the AOI name, with no
                        // separator; BaseConfig below gets the same joined value.
                        locationInfo.setLocationAddress(cityName + number);
                        locationInfo.setLocationTime(df.format(date));
                        AppConfig.getAppConfig().setLocation(locationInfo);
                        AppConfig.getAppConfig().saveProvinceName(provinceName);
                        AppConfig.getAppConfig().saveCityName(cityName);
                        AppConfig.getAppConfig().saveLat(latitude);
                        AppConfig.getAppConfig().saveLgt(longitude);
                        BaseConfig.setLongitude(longitude + "");
                        BaseConfig.setLatitude(latitude + "");
                        BaseConfig.setPoiName(locationAddress);
                        BaseConfig.setCountryName(countryName);
                        BaseConfig.setCityCode(cityCode);
                        BaseConfig.setProvinceName(provinceName);
                        BaseConfig.setCityName(cityName);
                        BaseConfig.setAreaCode(areaCode);
                        BaseConfig.setAreaName(areaName);
                        BaseConfig.setLocationAddress(cityName + number);
                        EventBus.getDefault().post(new LoadLocationEvent());
                    } else {
                        // 如果定位失败的话：
                        L.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
            });
    }

    /**
     * Replaces all rows. Each row gets the box's current text and a callback that writes the
     * chosen name into the box and moves the cursor to its end. That setText fires the school
     * watcher, which filters the name and starts a search for it.
     */
    public void setdata(List<SchoolModel> list) {
        items.clear();
        for (int i = 0; i < list.size(); i++) {
            SchoolListVM schoolListVM = new SchoolListVM(list.get(i), activity, saveEditContent());
            schoolListVM.setChooseText(new SchoolListVM.ChooseText() {
                @Override
                public void refreshData(String chooseText) {
                    cvb.etSchool.setText(chooseText);
                    cvb.etSchool.setSelection(chooseText.length());

                }
            });
            items.add(schoolListVM);
        }
    }

    /**
     * Removes every "省" and "市" from the names. Without both coarse and fine location permission,
     * it requests them with request code 2 and shows "定位失败"; with them, it shows the two names
     * joined. The hometown box and city row are made visible only later, in initHomeChoose.
     */
    public void initHomeData(String provinceName, String cityName) {
        final String provincename = provinceName.replace("省", "");
        final String cityname = cityName.replace("市", "");
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        if (!PermissionChecker.hasPermissions(activity, permissions)) {
            PermissionChecker.requestPermissions(activity, 2, permissions);
            currentCityField.set("定位失败");
        } else {
            currentCityField.set(provincename + cityname);
        }
    }

    /**
     * Runs from each location callback. It fills the box from editContent only while isLoad is
     * true, then clears the flag so later fixes don't overwrite what the user typed. An empty city
     * shows "定位失败"; otherwise the trimmed province and city are joined.
     */
    public void initHomeChoose(String provinceName, String cityName) {
        final String provincename = provinceName.replace("省", "");
        final String cityname = cityName.replace("市", "");
        cvb.tvTitle.setText(activity.getString(R.string.home));
        if (isLoad) {
            cvb.etHome.setText(getContentString(editContent));
            cvb.etHome.setSelection(getContentString(editContent).length());
            isLoad = false;
        }
        cvb.etHome.setVisibility(View.VISIBLE);
        cvb.llCity.setVisibility(View.VISIBLE);
        if (cityname == null || TextUtils.isEmpty(cityname)) {
            currentCityField.set("定位失败");
        } else {
            currentCityField.set(provincename + cityname);
        }
    }

    /**
     * Copies the shortcut into the hometown box, but writes an empty string when the shortcut
     * holds the failure placeholder.
     */
    public void clickCurrentCity(View view) {
        if ("定位失败".equals(currentCityField.get())) {
            cvb.etHome.setText("");
        } else {
            cvb.etHome.setText(currentCityField.get());
        }
    }

    public void clickChooseCity(View view) {
        Navigation.startHomeChoose();
    }

    /**
     * Adds two watchers: one logs the text length on each change, and textWatcher enforces the
     * 24-unit limit. textWatcher is set by a field initializer, so it already exists when the
     * constructor reaches this method.
     */
    public void initNameData() {
        cvb.tvTitle.setText(title);
        cvb.etName.setText(getContentString(editContent));
        cvb.etName.setVisibility(View.VISIBLE);
        cvb.etName.setSelection(getContentString(editContent).length());
        cvb.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                L.i("charSequence", "charSequence"+s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        cvb.etName.addTextChangedListener(textWatcher);
    }


    /**
     * Maps the choose_no_data resource string to the literal "请选择" and returns any other value
     * unchanged, null included.
     */
    public String getContentString(String contentString) {
        String string = activity.getString(R.string.choose_no_data);
        if (string.equals(contentString)) {
            return "请选择";
        } else {
            return contentString;
        }
    }

    /**
     * Deletes each character outside U+4E00 to U+9FA5, the basic CJK Unified Ideographs range,
     * then trims the result. The pattern is compiled again on every call.
     */
    public static String keepChineseOnly(String str) throws PatternSyntaxException {
        String regEx = "[^\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regEx);

        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * Shows the passed text, strips spaces as they are typed, and consumes send, done and Enter so
     * the keyboard action goes no further.
     */
    public void initRemarkData() {
        cvb.tvTitle.setText(title);
        cvb.etRemark.setText(getContentString(editContent));
        cvb.etRemark.setVisibility(View.VISIBLE);
        cvb.etRemark.setSelection(getContentString(editContent).length());
        cvb.etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Setting the space-free text re-enters this method, and the second pass finds no
                // space and stops. The cursor becomes the count of non-space characters up to the
                // end of the insertion; for example, typing " " after "ab" gives start 2 and count
                // 1, so the prefix "ab " yields cursor 2 and text "ab".
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    int cursor = s.toString().substring(0, start + count).replace(" ", "").length();
                    cvb.etRemark.setText(str1);
                    cvb.etRemark.setSelection(cursor);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        cvb.etRemark.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the action, so send, done and an Enter key-down skip the
                // default handling; the text is saved only through clickFinish.
                return actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null &&
                        KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction());
            }

        });
    }


    /**
     * Closes the screen without sending a request or posting an event.
     */
    public void clickCancel() {
        ActivityUtils.pop(activity);
    }

    public void clickFinish() {
        saveInfo();
    }

    /**
     * Runs only after a successful save. It toasts, posts RefreshEditEvent carrying the type and
     * the box text as read at this moment, then closes the screen.
     */
    public void RreshData() {
        Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
        RefreshEditEvent refreshEditEvent = new RefreshEditEvent();
        refreshEditEvent.setEditType(editType);
        refreshEditEvent.setEditContent(saveEditContent());
        EventBus.getDefault().post(refreshEditEvent);
        ActivityUtils.pop(activity);
    }

    /**
     * Reads the live text of the box matching editType on every call, so saveInfo, the request
     * body and RreshData each see the text as it is at that moment.
     */
    private String saveEditContent() {
        switch (editType) {
            case 1:
                return cvb.etName.getText().toString();
            case 2:
                return cvb.etRemark.getText().toString();
            case 3:
                return cvb.etSchool.getText().toString();
            case 4:
                return cvb.etHome.getText().toString();
            default:
                return "";
        }
    }

    /**
     * School and hometown use the same endpoint, nested under "personData" with the key "school"
     * or "hometown"; nick and autograph use their own endpoints with a flat key. On failure, the
     * exception message is toasted and the screen stays open.
     */
    public void saveSchool() {
        JSONObject jsonObject = new JSONObject();
        JSONObject personData = new JSONObject();
        personData.put("school", saveEditContent());
        jsonObject.put("personData", personData);
        HttpClient.getApi(MineApi.class).queryMorePersonalData(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
            @Override
            public void onNext2(@NonNull Object object) {
                RreshData();
            }

            @Override
            public void onError2(@NonNull Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }

    public void saveNick() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("nick", saveEditContent());
        HttpClient.getApi(MineApi.class).updateNick(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
            @Override
            public void onNext2(@NonNull Object object) {
                RreshData();
            }

            @Override
            public void onError2(@NonNull Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }


    public void saveHome() {
        JSONObject jsonObject = new JSONObject();
        JSONObject personData = new JSONObject();
        personData.put("hometown", saveEditContent());
        jsonObject.put("personData", personData);
        HttpClient.getApi(MineApi.class).queryMorePersonalData(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
            @Override
            public void onNext2(@NonNull Object object) {
                RreshData();
            }

            @Override
            public void onError2(@NonNull Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }

    /**
     * Unlike the other saves, success also posts TagRefreshEvent, after RreshData has already
     * posted its event and closed the screen.
     */
    public void saveAutograph() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("autograph", saveEditContent());
        HttpClient.getApi(MineApi.class).updateAutograph(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
            @Override
            public void onNext2(@NonNull Object object) {
                RreshData();
                EventBus.getDefault().post(new TagRefreshEvent());
            }

            @Override
            public void onError2(@NonNull Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }


    /**
     * Returns true for any char outside the listed ranges: 0x1 to 0x8, 0xB, 0xC, 0xE to 0x1F, the
     * surrogates 0xD800 to 0xDFFF, and 0xFFFE to 0xFFFF. Because a char is 16 bits, each half of a
     * surrogate pair, as used by most emoji, counts as true.
     */
    private boolean isEmojiCharacter(char mChar) {
        return !((mChar == 0x0) ||
                (mChar == 0x9) ||
                (mChar == 0xA) ||
                (mChar == 0xD) ||
                ((mChar >= 0x20) && (mChar <= 0xD7FF)) ||
                ((mChar >= 0xE000) && (mChar <= 0xFFFD)) ||
                ((mChar >= 0x10000) && (mChar <= 0x10FFFF)));
    }

    /**
     * Limits the nickname to maxLen, 24 units as counted by calculateLength, by deleting
     * characters just before the cursor until the text fits.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private int editStart;
        private int editEnd;
        private int maxLen = 24;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = cvb.etName.getSelectionStart();
            editEnd = cvb.etName.getSelectionEnd();
            // num is how far the cursor moved since the last call. When it is 2, as typing a
            // surrogate-pair emoji gives, the loop deletes two chars at a time so the pair is not
            // split.
            int num = editStart - lastSize;
            lastSize = editStart;
            // Detached for the whole method, since each s.delete would call afterTextChanged
            // again; it is re-attached at the end.
            cvb.etName.removeTextChangedListener(textWatcher);
            int startBefore = editStart;
            if (!TextUtils.isEmpty(cvb.etName.getText())) {
                cvb.etName.getText().toString().trim();
                // Stops when the text fits or too few characters remain before the cursor.
                // Example: after 12 Chinese characters (24 units), typing "a" at the end gives
                // editStart 13, lastSize 12 and num 1. The length is 25, so position 12 is
                // deleted, editStart becomes 12, and 24 units stops the loop.
                while (editStart >= (num == 2 ? 2 : 1) && calculateLength(s.toString()) > maxLen) { /*当输入字符个数超过限制的大小时，进行截断操作*/
                    if (num == 2) {
                        s.delete(editStart - 2, editEnd);
                        editStart = editStart - 2;
                        editEnd = editEnd - 2;
                        // Only the two-char branch moves lastSize back, so the next call measures
                        // from the cursor after the deletion.
                        lastSize = editStart;
                    } else {
                        s.delete(editStart - 1, editEnd);
                        editStart = editStart - 1;
                        editEnd = editEnd - 1;
                    }
                }
            }
            // Only after trimming is the text set again and the cursor put back at the adjusted
            // editStart, so it sits where the deletion ended.
            if (editStart != startBefore) {
                cvb.etName.setText(s);
                cvb.etName.setSelection(editStart);
            }
            cvb.etName.addTextChangedListener(textWatcher);
        }

        // Printable ASCII, 0x0, tab, newline and carriage return count 1; other control chars and
        // every char from 0x80 up count 2, so a surrogate-pair emoji counts 4. Example: "ab中" is 1
        // + 1 + 2 = 4, so the 24-unit limit allows 24 ASCII letters or 12 Chinese characters.
        private int calculateLength(String cs) {
            char[] c = cs.toCharArray();
            int len = 0;
            for (int i = 0; i < c.length; i++) {
                if (isEmojiCharacter(c[i])) {
                    len += 2;
                    continue;
                }

                if ((c[i] >= 0x2e80 && c[i] <= 0xfe4f) || (c[i] >= 0xa13f && c[i] <= 0xaa40) || c[i] >= 0x0080) { // 中文字符范围
                    len += 2;
                } else {
                    len++;
                }
            }

            Log.d("TextChanged", "varlength = " + len);
            return len;
        }
    };

}
