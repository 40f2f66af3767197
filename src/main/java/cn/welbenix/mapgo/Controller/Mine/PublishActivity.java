/*
 * Composes and publishes a bubble from text, up to nine photos and the session location. The
 * photos list holds the picked photos followed by a placeholder add tile while fewer than nine are
 * picked, and the picker, preview and clip screens return results through static callbacks that
 * edit this list. Publishing strips the placeholder, checks there is text or a photo, uploads any
 * photos, stores the returned paths in publishRequest and sends it through BubbleDao. The
 * locationSelected flag records that the upload already filled the request, so a repeat tap can
 * resend without uploading again, and any edit to text or photos clears it.
 */
package cn.welbenix.mapgo.Controller.Mine;

import android.Manifest;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import cn.welbenix.mapgo.Navigator;
import cn.welbenix.mapgo.Controller.BaseActivity;
import cn.welbenix.mapgo.Controller.Login.PhotoDetailActivity;
import cn.welbenix.mapgo.Controller.Other.ClipActivity;
import cn.welbenix.mapgo.Controller.Other.PreviewPhotoActivity;
import cn.welbenix.mapgo.Controller.adapter.ConversationAdapter;
import cn.welbenix.mapgo.Dao.UserSession;
import cn.welbenix.mapgo.Dao.api.BubbleDao;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.Widget.UCTitleBar;
import cn.welbenix.mapgo.Widget.adapter.PhotoPickerAdapter;
import cn.welbenix.mapgo.model.BubbleItem;
import cn.welbenix.mapgo.model.PublishRequest;
import cn.welbenix.mapgo.util.BlurUtil;
import cn.welbenix.mapgo.util.DelayUtil;
import cn.welbenix.mapgo.util.DialogFactory;
import cn.welbenix.mapgo.util.DialogUtil;
import cn.welbenix.mapgo.util.EventBusHelper;
import cn.welbenix.mapgo.util.KeyboardUtil;
import cn.welbenix.mapgo.util.ToastUtil2;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.statusbar.helper.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class PublishActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener, EasyPermissions.PermissionCallbacks {

    private UCTitleBar titleBar;
    private GridView imageGrid;
    private EditText contentEdit;
    private Button locationButton;

    private ConversationAdapter photoAdapter;
    /**
     * Placeholder tile with path "default"; ensureAddButton keeps it last while fewer than nine
     * photos are picked.
     */
    private BubbleItem addPhotoItem;

    private long userId;
    private double latitude, longitude;
    private int cityCode;

    /**
     * Shared with the grid adapter, so every change here must be followed by notifyDataSetChanged.
     */
    private List<BubbleItem> photos = new ArrayList<>();
    private PublishRequest publishRequest = new PublishRequest();
    /**
     * True only after an upload finished and its paths were written into publishRequest.
     */
    private boolean locationSelected = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bubble_publish;
    }

    @Override
    protected void initViews() {
        titleBar = (UCTitleBar) findView(R.id.uctitle);
        imageGrid = (GridView) findView(R.id.grid_publish_img);
        contentEdit = (EditText) findView(R.id.et_text);
        locationButton = (Button) findView(R.id.btn_location);
    }

    @Override
    protected void initData() {
        StatusBarHelper.setColor(this, Color.WHITE, true);
        userId = UserSession.getUserId();
        latitude = UserSession.getLatitude();
        longitude = UserSession.getLongitude();
        cityCode = UserSession.getCityCode();

        addPhotoItem = new BubbleItem("default", false);
        titleBar.setBarBackground(Color.parseColor("#ffffff"));
        titleBar.setDividerColor(Color.parseColor("#E3E3E3"));
        titleBar.setBackIcon(R.drawable.icon_back_black);
        titleBar.setMapSendText("发布", Color.parseColor("#5CA9C0"), 16);
        titleBar.setMapSendListener(this::onPublishClick);
        titleBar.setBackListener(this::onBackClick);
        // The grid starts with just the add tile.
        photos.add(addPhotoItem);
        photoAdapter = new ConversationAdapter<>(this::createPhotoAdapter);
        photoAdapter.setData(photos);
        contentEdit.addTextChangedListener(this);
        imageGrid.setAdapter(photoAdapter);
        imageGrid.setOnItemClickListener(this);
        // Static callbacks let the picker, preview and clip screens hand their results back to
        // this screen's photo list.
        PhotoDetailActivity.setCallback(this::addPhotos);
        PreviewPhotoActivity.setCallback(this::setPhotos);
        ClipActivity.setCallback(this::addPhotoPath);
        // The session setting decides between a reverse-geocoded address and a hidden-location
        // label.
        showLocation(UserSession.isShowLocation());
    }

    void onPublishClick(View v) {
        // Without a finished upload the full publish path runs; otherwise the request already
        // holds image paths and is sent directly.
        if (!locationSelected) {
            publish();
        } else {
            // The loading dialog shown here is dismissed in onPublishResult.
            DialogUtil.show(DialogFactory.createLoading(this, ""));
            publishBubble();
        }
    }

    void onBackClick(View v) {
        KeyboardUtil.hideKeyboard(this);
        finish();
    }

    Object createPhotoAdapter() {
        return new PhotoPickerAdapter(this, photos);
    }

    void addPhotos(List<BubbleItem> data) {
        // The placeholder is removed before appending so it can be re-added last; e.g. 3 photos
        // plus 7 picked gives 10, which ensureAddButton trims to 9 with no add tile.
        photos.remove(addPhotoItem);
        photos.addAll(data);
        locationSelected = false;
        ensureAddButton();
        photoAdapter.notifyDataSetChanged();
    }

    void setPhotos(List<BubbleItem> data, Boolean back) {
        // Replaces the whole list with the preview screen's result, then restores the add tile if
        // there is room.
        photos.clear();
        photos.addAll(data);
        locationSelected = false;
        ensureAddButton();
        photoAdapter.notifyDataSetChanged();
    }

    void addPhotoPath(String filepath) {
        photos.remove(addPhotoItem);
        photos.add(new BubbleItem(filepath, true));
        locationSelected = false;
        ensureAddButton();
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // For the first eight tiles the last one is always the add tile, since a list that ends at
        // index 7 or below holds fewer than nine photos; the ninth tile may be a photo or the
        // placeholder, so it checks the path instead.
        if (index < 8) {
            if (index == photos.size() - 1) {
                String perms[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(this, perms)) {
                    Navigator.toPhotoPicker(this, 2);
                } else {
                    // Request code 6 routes the outcome to the case in onPermissionsGranted.
                    EasyPermissions.requestPermissions(this, "允许”冒泡”访问您的手机存储和相册？", 6, perms);
                }
            } else {
                // The placeholder is removed so the preview gets only real photos; setPhotos
                // re-adds it when the preview returns.
                photos.remove(addPhotoItem);
                Navigator.toPhotoPreview(this, photos, 2, index);
            }
        } else {
            if (photos.get(index).path.equals("default")) {
                String perms[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(this, perms)) {
                    Navigator.toPhotoPicker(this, 2);
                } else {
                    EasyPermissions.requestPermissions(this, "允许”冒泡”访问您的手机存储和相册？", 6, perms);
                }
            } else {
                Navigator.toPhotoPreview(this, photos, 2, index);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 6:
                if (perms.contains(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                        perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Re-enables grid taps that onPermissionsDenied switched off.
                    imageGrid.setOnItemClickListener(this);
                }
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtil2.show("获取权限失败");
        // After a denial, grid taps do nothing until the permissions are granted.
        imageGrid.setOnItemClickListener(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void publishBubble() {
        // Location values are the ones read from the session in initData; content and images are
        // set earlier by publish and onLocationSelected.
        publishRequest.userId = userId;
        publishRequest.latitude = latitude;
        publishRequest.longitude = longitude;
        publishRequest.cityCode = cityCode;

        publishRequest.nickname = UserSession.getNickname();
        publishRequest.title = "";
        publishRequest.label = "";
        publishRequest.avatar = UserSession.getAvatar();
        publishRequest.topicName = "";
        publishRequest.topicId = 0;
        BubbleDao.publish(PublishActivity.this, publishRequest, this::onPublishResult);
    }

    void onPublishResult(Integer result, Long bubbleId) {
        // The loading dialog is dismissed on every result.
        DialogUtil.dismiss();
        if (result == 1) {
            KeyboardUtil.hideKeyboard(PublishActivity.this);
            // Other screens listening for "refresh" are told to reload before this one closes.
            EventBusHelper.post("refresh", new Object[]{true});
            finish();
            // The success toast is delayed 200 ms so it appears after the screen has finished.
            DelayUtil.postDelayed(200, () -> ToastUtil2.showLong("我冒泡了"));
        } else if (result == 4) {
            ToastUtil2.show("没发出来呢");
        } else {
            ToastUtil2.show("没发出来呢");
        }
    }

    private boolean hasContent(String content) {
        // Rejects empty text and text that is a single whitespace character; after publish
        // collapses spaces, "   " becomes " " and is rejected.
        return content.length() > 0 && !(content.length() == 1 &&
                (content.charAt(0) == ' ' || content.charAt(0) == '\t' || content.charAt(0) == '\n' || content.charAt(0) == '\r'));
    }

    private void showLocation(boolean show) {
        if (show) {
            GeocodeSearch geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    // On failure or an empty result the button keeps whatever text it had.
                    if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getRegeocodeAddress() == null) {
                        return;
                    }
                    String address = result.getRegeocodeAddress().getProvince()
                            + "." + result.getRegeocodeAddress().getCity();
                    locationButton.setText(address);
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });
            LatLonPoint point = new LatLonPoint(latitude, longitude);
            // Searches within 200 metres of the session coordinates; the result arrives in
            // onRegeocodeSearched.
            geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(point, 200, GeocodeSearch.AMAP));
        } else {
            locationButton.setText("位置已隐藏");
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
        // Any text edit clears the flag, so the next publish tap runs the full upload again.
        locationSelected = false;
        // Only warns; the text itself is not cut to 140 characters.
        if (s.length() > 140) {
            ToastUtil2.show("最多输入140个字");
        }
    }

    private void ensureAddButton() {
        // Below nine photos the add tile is appended; otherwise the list is cut to its first nine
        // entries, e.g. 11 becomes 9.
        if (photos.size() < 9) {
            photos.add(addPhotoItem);
        } else {
            photos.subList(9, photos.size()).clear();
        }
    }

    private void publish() {
        // The placeholder is removed so the size counts only real photos and the placeholder is
        // never uploaded.
        if (photos.contains(addPhotoItem)) {
            photos.remove(addPhotoItem);
        }
        String txt = contentEdit.getText().toString();
        // Runs of two or more spaces collapse to one, e.g. "a   b" becomes "a b".
        publishRequest.content = txt.replaceAll(" {2,}", " ");
        if (photos.size() == 0 && !hasContent(publishRequest.content)) {
            ToastUtil2.show("什么都没有输入呢");
        } else {
            DialogUtil.show(DialogFactory.createLoading(this, ""));
            if (photos.size() > 0) {
                // A copy of the list is uploaded, so restoring the add tile below does not affect
                // the upload; the result comes back in onLocationSelected.
                BlurUtil.uploadImages(this, "mark", new ArrayList<>(photos), this::onLocationSelected);
            } else {
                publishBubble();
            }
        }
        // Restores the add tile whether or not publishing started, so the grid keeps its add
        // button.
        ensureAddButton();
        photoAdapter.notifyDataSetChanged();
    }

    void onLocationSelected(String location) {
        // The upload result may be one path or a comma-separated list; e.g. "a.jpg,b.jpg" sets the
        // thumbnail to "a.jpg" and images to the whole string.
        if (!location.contains(",")) {
            publishRequest.thumbnail = location;
        } else {
            int index = location.indexOf(",");
            publishRequest.thumbnail = location.substring(0, index);
        }
        publishRequest.images = location;
        // Marks the upload as done so a retry after a failed publish resends without uploading
        // again.
        locationSelected = true;
        publishBubble();
    }
}
