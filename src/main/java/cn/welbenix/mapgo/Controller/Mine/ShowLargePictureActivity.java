/*
 * Full-screen image viewer that pages through the BubbleItem list passed in the intent, starting
 * at a given index, with an "n/total" counter above it. A single tap on a photo closes the viewer.
 * A long press opens an action sheet whose "save" item checks storage permission and then loads
 * the bitmap on a background thread: http URLs go through ImageLoader and other values are decoded
 * as local files. The bitmap is posted to the main-thread handler, which saves it with
 * BlurUtil.saveBitmap, asks the media scanner to index the file and dismisses the sheet. The tap
 * listeners live as static fields on PhotoPagerAdapter, so initData sets them and onDestroy clears
 * them.
 */
package cn.welbenix.mapgo.Controller.Mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.view.base.BaseActivity;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.mapgo.Controller.adapter.PhotoPagerAdapter;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.Widget.ActionSheetDialog;
import cn.welbenix.mapgo.Widget.UCViewPager;
import cn.welbenix.mapgo.model.BubbleItem;
import cn.welbenix.mapgo.util.BlurUtil;
import cn.welbenix.base.utils.ToastUtils;

import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import uk.co.senab.photoview.PhotoView;

public class ShowLargePictureActivity extends BaseActivity {

    public static final String URL_KEY = "url"; //传递的内容
    public static final String INDEX_KEY = "index"; //当前第几张图片页
    public static final String BUNDLE_KEY = "bundle";
    public static final String MESSAGE_TO_KEY = "messageTo";
    public static final String MESSAGE_ID_KEY = "messageID";

    private TextView countText;
    private UCViewPager viewPager;
    private PhotoPagerAdapter adapter;
    private ViewPager.OnPageChangeListener pageListener;
    private PhotoView photoView;
    private int currentPosition;
    private ActionSheetDialog sheetDialog;
    private File savedFile;
    /**
     * Message code shared by the save-success and save-failure messages sent to the handler.
     */
    public final int initialValue = 1;
    private List<BubbleItem> pictures = new ArrayList<>();
    /**
     * Created on the main thread, so handleMessage runs on the UI thread, where the toasts and the
     * dialog dismissal are allowed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == initialValue) {
                // Uses the bitmap and url carried by the message, so each save keeps its own pair.
                Bitmap bitmap = (Bitmap) msg.obj;
                // A null bitmap comes either from a failed decode or from the catch branches of
                // loadBitmap, which send a message with no obj.
                if (bitmap == null) {
                    ToastUtils.showShort("保存失败");
                    sheetDialog.dismiss();
                    return;
                }
                // Saves under the URL carried in the message's data bundle; the returned path
                // becomes savedFile.
                String url = BlurUtil.saveBitmap(bitmap, msg.getData().getString(URL_KEY));
                savedFile = new File(url);
                // Asks the media scanner to index the new file so it appears in the system
                // gallery.
                getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(savedFile)));
                ToastUtils.showShort("已保存至系统相册");
                sheetDialog.dismiss();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_large_picture;
    }

    @Override
    protected void initViews() {
        countText = (TextView) findView(R.id.count);
        viewPager = (UCViewPager) findView(R.id.vp);
        photoView = (PhotoView) findView(R.id.look_photo);
    }

    @Override
    protected void initData() {

        // Registered so that finishing the activities in MainApp.activities, as logout in settings
        // does, also closes this viewer.
        MainApp.activities.add(this);
        // The adapter shares the pictures list, which stays empty until the intent data is copied
        // in below and notifyDataSetChanged is called.
        adapter = new PhotoPagerAdapter(this, pictures);
        viewPager.setAdapter(adapter);

        initPageListener();
        photoView.setOnPhotoTapListener((view, x, y) -> onPhotoTap(view, x, y));
        PhotoPagerAdapter.setOnPhotoClickListener(view -> onViewTap(view));
        PhotoPagerAdapter.setOnPhotoLongClickListener((view, path) -> showSaveDialog(view, path));

        viewPager.addOnPageChangeListener(pageListener);
        viewPager.setOffscreenPageLimit(0);
        // The picture list is read from the intent under URL_KEY.
        pictures.addAll((ArrayList)getIntent().getSerializableExtra(URL_KEY));
        int currentItem = getIntent().getIntExtra(INDEX_KEY, 0);
        // Example: index 2 with 5 pictures selects the third page and shows "3/5"; index 0 leaves
        // the pager on its first page and shows "1/5".
        if (currentItem != 0) {
            viewPager.setCurrentItem(currentItem);
            countText.setText(String.format("%d/%d", currentItem + 1, pictures.size()));
        } else {
            countText.setText(String.format("%d/%d", 1,pictures.size()));
        }
        adapter.notifyDataSetChanged();
    }



    void onPhotoTap(View view, float x, float y) {
        this.finish();
    }

    void onViewTap(PhotoView view) {
        this.finish();
    }

    /**
     * The listeners are static on the adapter, so they are cleared here to stop them from pointing
     * at this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        PhotoPagerAdapter.setOnPhotoClickListener(null);
        PhotoPagerAdapter.setOnPhotoLongClickListener(null);
        super.onDestroy();
    }


    /**
     * The sheet is kept in a field so the handler can dismiss it once the save finishes.
     */
    void showSaveDialog(PhotoView view, String url) {
        sheetDialog = new ActionSheetDialog(ShowLargePictureActivity.this);
        sheetDialog.addItem("保存", v -> saveImage(url, v))
                .show();
    }

    /**
     * Without WRITE_EXTERNAL_STORAGE, this call only requests the permission and saves nothing.
     */
    void saveImage(final String url, View view) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (EasyPermissions.hasPermissions(this, perms)) {
            new Thread(() -> loadBitmap(url)).start();
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    "允许“冒泡”访问您的相册？",
                    MainActivity.RESULT_CODE_MAIN_CONTACT_TAB,
                    perms);
        }
    }

    /**
     * Runs on the background thread and always ends by sending one initialValue message to the
     * handler. On success the message carries the bitmap and the URL; on failure it carries no
     * bitmap.
     */
    void loadBitmap(String url)  {
        try {
            Bitmap bitmap;
            // Values starting with "http", including https, load through ImageLoader; anything
            // else is treated as a local file path.
            if (url.startsWith("http")) {
                bitmap = ImageLoader.loadBitmapSync(this, url, Integer.MIN_VALUE, Integer.MIN_VALUE);
            } else {
                bitmap = BitmapFactory.decodeFile(url);
            }
            Message msg = handler.obtainMessage();
            msg.what = initialValue;
            msg.obj = bitmap;
            // Puts the URL in the message's own bundle, so the handler saves each bitmap under the
            // URL it came from.
            msg.getData().putString(URL_KEY, url);
            handler.sendMessage(msg);
        }catch (InterruptedException e){
            e.printStackTrace();
            handler.obtainMessage(initialValue).sendToTarget();
        }catch (ExecutionException e){
            e.printStackTrace();
            handler.obtainMessage(initialValue).sendToTarget();
        }
    }

    /**
     * Tracks the selected page and refreshes the counter; selecting position 0 of 4 pictures shows
     * "1/4".
     */
    private void initPageListener() {
        pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                countText.setText(String.format("%d/%d", currentPosition + 1, pictures.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

}
