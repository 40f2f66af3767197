/*
 * Composes a forward of an existing post, which arrives as a PublishRequest under
 * KEY_FORWARD_MARK. initData styles the title bar, then bindForwardInfo fills a preview of the
 * post being forwarded. showLocation reverse-geocodes the session coordinates or shows a hidden
 * label, and the soft keyboard is toggled after 100 ms. Send picks the text and calls forward(),
 * which goes to BubbleDao.forwardBubble. onForwardResult then reports, broadcasts a refresh and
 * closes on success. All steps read the shared forwardMark; when its forwardFlag is 1 the post is
 * itself a forward, so the preview uses its original.
 */
package cn.welbenix.mapgo.Controller.Mine;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.mapgo.view.base.BaseActivity;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.mapgo.utils.Session;
import cn.welbenix.mapgo.Dao.api.BubbleDao;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.Widget.UCTitleBar;
import cn.welbenix.mapgo.entity.PublishRequest;
import cn.welbenix.mapgo.util.AnalyticsUtils;
import cn.welbenix.mapgo.util.DelayUtil;
import com.example.social.util.KeyboardUtil;
import cn.welbenix.mapgo.util.EventBusHelper;
import cn.welbenix.mapgo.util.SpanUtil;
import cn.welbenix.base.utils.ToastUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.statusbar.helper.StatusBarHelper;

public class ForwardActivity extends BaseActivity implements TextWatcher {

    /**
     * Extra key for the post to forward; initData casts it to PublishRequest, so it must be
     * present.
     */
    public static final String KEY_FORWARD_MARK = "forwardmark";

    private UCTitleBar titleBar;
    private EditText contentEdit;
    private FrameLayout mediaLayout;
    private ImageView mediaImage;
    private ImageView playIcon;
    private TextView nameText;
    private TextView contentText;
    private TextView locationText;
    private PublishRequest forwardMark;
    private String forwardText;

    /**
     * Filled from Session in initData and used only for the geocode query; forward() reads Session
     * again itself.
     */
    private double latitude = 0, longitude = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forward;
    }

    @Override
    protected void initView() {
        titleBar = (UCTitleBar) findView(R.id.title_bar);
        contentEdit = (EditText) findView(R.id.et_forward_text);
        mediaLayout = (FrameLayout) findView(R.id.fl_forward_media);
        mediaImage = (ImageView) findView(R.id.iv_forward_bg);
        playIcon = (ImageView) findView(R.id.iv_forward_start);
        nameText = (TextView) findView(R.id.tv_forward_name);
        contentText = (TextView) findView(R.id.tv_forward_content);
        locationText = (TextView) findView(R.id.tv_forward_location);
    }

    @Override
    protected void initData() {
        StatusBarHelper.setColor(this, Color.WHITE, true);
        latitude = Session.getLatitude();
        longitude = Session.getLongitude();

        // Reads getExtras() directly, so the activity must be started with extras.
        forwardMark = (PublishRequest) getIntent().getExtras().get(KEY_FORWARD_MARK);

        titleBar.setBarBackground(Color.parseColor("#ffffff"));
        titleBar.setDividerColor(Color.parseColor("#E3E3E3"));
        titleBar.setBackIcon(R.drawable.icon_back_black);
        titleBar.setMapSendText("发布", Color.parseColor("#5CA9C0"), 16);
        titleBar.setTitleWithColor("转发动态", Color.parseColor("#121420"));
        titleBar.setMapSendListener(this::onSendClick);
        titleBar.setBackListener(this::onBackClick);

        bindForwardInfo();
        // Unboxes the Boolean from Session to decide between a geocode lookup and the hidden
        // label.
        showLocation(Session.isShowLocation().booleanValue());

        // The soft keyboard is toggled 100 ms after setup instead of immediately.
        DelayUtil.postDelayed(100, this::showKeyboard);
    }

    void onSendClick(View v) {
        // Empty or whitespace-only input sends the default text 转发气泡; otherwise the untrimmed text
        // is sent.
        if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            forwardText = "转发气泡";
        } else {
            forwardText = contentEdit.getText().toString();
        }
        forward();
    }

    void onBackClick(View v) {
        KeyboardUtil.hideKeyboard(this);
        finish();
    }

    void showKeyboard(){
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 绑定转发组件
     */
    private void bindForwardInfo() {
        if (forwardMark.forwardFlag == 1) {
            // When forwarding a forward, the edit box is prefilled with the chain. For example,
            // nickname A and content hi give "//@A:hi", with the cursor placed before it.
            SpanUtil.setText("//@" + forwardMark.nickname + ":" + forwardMark.content, contentEdit, this);
            contentEdit.setSelection(0);
            // The media box is hidden only when the video, image and cover URLs are all empty.
            if (TextUtils.isEmpty(forwardMark.original.videoUrl) && TextUtils.isEmpty(forwardMark.original.imageUrl) && TextUtils.isEmpty(forwardMark.original.coverUrl)) {
                mediaLayout.setVisibility(View.GONE);
            } else {
                mediaLayout.setVisibility(View.VISIBLE);
                // The first image wins over the cover. In the other branch the choice is keyed on
                // imageUrl instead.
                if (!TextUtils.isEmpty(forwardMark.original.images[0])) {
                    ImageLoader.loadImage(mediaImage, forwardMark.original.images[0]);
                } else {
                    ImageLoader.loadImage(mediaImage, forwardMark.original.coverUrl);
                }
                // The play icon shows only when the previewed post has a video URL.
                if (TextUtils.isEmpty(forwardMark.original.videoUrl)) {
                    playIcon.setVisibility(View.GONE);
                } else {
                    playIcon.setVisibility(View.VISIBLE);
                }
            }
            nameText.setText(forwardMark.original.nickname);
            contentText.setText(forwardMark.original.content);
        } else {
            if (TextUtils.isEmpty(forwardMark.videoUrl) && TextUtils.isEmpty(forwardMark.imageUrl) && TextUtils.isEmpty(forwardMark.coverUrl)) {
                mediaLayout.setVisibility(View.GONE);
            } else {
                mediaLayout.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(forwardMark.imageUrl)) {
                    ImageLoader.loadImage(mediaImage, forwardMark.coverUrl);
                } else {
                    ImageLoader.loadImage(mediaImage, forwardMark.images[0]);
                }

                if (TextUtils.isEmpty(forwardMark.videoUrl)) {
                    playIcon.setVisibility(View.GONE);
                } else {
                    playIcon.setVisibility(View.VISIBLE);
                }
            }
            nameText.setText(forwardMark.nickname);
            contentText.setText(forwardMark.content);
        }
        // Attached after the prefill, so the prefilled text does not trigger the length warning.
        contentEdit.addTextChangedListener(this);
    }

    /**
     * 显示用户位置信息
     *
     * @param isShow
     */
    private void showLocation(boolean isShow) {
        if (isShow) {
            //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
            GeocodeSearch mGeocodeSearch = new GeocodeSearch(this);
            mGeocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int resultCode) {

                }

                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int resultCode) {
                    // On failure, a null result or no address, the label keeps its layout default.
                    if (resultCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getRegeocodeAddress() == null) {
                        return;
                    }
                    // Joins province and city with a dot; for example, province P and city C give
                    // "P.C".
                    String city = result.getRegeocodeAddress().getProvince() + "." + result.getRegeocodeAddress().getCity();
                    locationText.setText(city);
                }
            });
            LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
            // Queries around the point with a 200 radius, using AMap coordinates; the reply
            // arrives in onRegeocodeSearched.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
            mGeocodeSearch.getFromLocationAsyn(query);
        } else {
            locationText.setText("位置已隐藏");
        }
    }

    /**
     * 转发气泡
     */
    private void forward() {
        // Forwards the root post: the original's id when positive, else this post's own id. For
        // example, original 0 and bubbleId 42 give 42.
        long bubbleId = forwardMark.original.bubbleId <= 0 ? forwardMark.bubbleId : forwardMark.original.bubbleId;
        // The image is blank when the original has no imageUrl or its type is 2. This reads
        // forwardMark.original whatever the forwardFlag, so original must be non-null.
        String imgUrl = TextUtils.isEmpty(forwardMark.original.imageUrl) || forwardMark.original.type == 2 ? "" : forwardMark.original.images[0];
        BubbleDao.forwardBubble(Session.getUserId()
                , Session.getLatitude()
                , Session.getLongitude()
                , Integer.valueOf(Session.getUserType()), forwardText, imgUrl, forwardMark.original.imageUrl, forwardMark.nickname, forwardMark.avatar, bubbleId, this::onForwardResult);
    }

    void onForwardResult(Integer resultCode, Long bubble) {
        // Only code 1 counts as success; anything else shows a failure toast and keeps the screen
        // open.
        if (resultCode == 1) {
            ToastUtils.showShort("转发成功");
            AnalyticsUtils.track(this, getResources().getString(R.string.zhuge_forward));
            // Reports against the forwarded post's own bubbleId with code 0, not the root id used
            // for forwarding.
            reportForward(0);
            // Tells "refresh" subscribers, with payload true, that a new post exists.
            EventBusHelper.post("refresh", new Object[]{true});
            KeyboardUtil.hideKeyboard(this);
            // The keyboard is hidden before finish() so it does not stay over the previous screen.
            finish();
        } else {
            ToastUtils.showShort("转发失败");
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only warns past 140 characters; the text is neither cut nor blocked from sending.
        if (s.length() > 140) {
            ToastUtils.showShort("最多输入140个字");
        }
    }

    private void reportForward(int code) {
        // The report's result is ignored.
        BubbleDao.reportForward(forwardMark.bubbleId, code, result -> {
        });
    }
}
