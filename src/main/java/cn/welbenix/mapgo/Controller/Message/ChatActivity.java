/*
 * Runs a one-to-one chat screen whose target user name comes from the KEY_MESSAGE_TO intent extra
 * and is wrapped in a ChatConversation that feeds a MessageAdapter. Incoming messages arrive
 * through onEventMainThread, which is registered with the IM client in initView and unregistered
 * in onDestroy. Text is sent from the input field. Images come back from the clip screen, the
 * gallery or the camera, and locations come back through static callbacks on other activities.
 * onResume and onPause enter and leave the conversation, and onPause also posts a refresh event so
 * other screens can update their unread counts.
 */
package cn.welbenix.mapgo.Controller.Message;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.app.AppState;
import cn.welbenix.mapgo.view.base.BaseActivity;
import cn.welbenix.mapgo.Controller.Mine.DistanceSettingActivity;
import cn.welbenix.mapgo.view.activity.ImageClipActivity;
import cn.welbenix.mapgo.Controller.adapter.MessageAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.Widget.UCEmojiTextInputView;
import cn.welbenix.mapgo.Widget.UCTitleBar;
import cn.welbenix.mapgo.chat.ChatConversation;
import cn.welbenix.mapgo.model.event.ConversationRefreshEvent;
import cn.welbenix.mapgo.model.event.ImageSentEvent;
import cn.welbenix.mapgo.model.event.KeyboardHeightEvent;
import cn.welbenix.mapgo.model.event.TouchEvent;
import cn.welbenix.mapgo.util.BlurUtil;
import com.example.social.util.KeyboardUtil;
import cn.welbenix.base.utils.ToastUtils;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.eventbus.EventBus;

import com.rockerhieu.emojicon.EmojiconEditText;

import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;

/**
 * 单聊界面
 */
public class ChatActivity extends BaseActivity implements AbsListView.OnScrollListener {

    /**
     * Intent extra key holding the user name of the chat target; initView reads it once to build
     * the conversation.
     */
    public static final String KEY_MESSAGE_TO = "message_to";
    /**
     * Request code passed to the camera intent and matched in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 1;
    /**
     * Request code for the gallery picker result; the permission request for the gallery uses a
     * different code.
     */
    public static final int REQUEST_PICK_IMAGE = 2;
    private FrameLayout titleLayout;
    private UCTitleBar titleBar;
    private EmojiconEditText messageInput;
    private ListView listView;
    private ViewPager emotionPager;
    /**
     * Written by onScroll and read in onScrollStateChanged to detect that the list sits at its
     * top.
     */
    private int firstVisibleItem;
    private boolean atBottom;
    private Intent messageIntent;
    private ChatConversation chatConversation;
    private MessageAdapter adapter;
    private FrameLayout keyboardPanel;
    private boolean keyboardShown;
    /**
     * Reused for every TouchEvent so the input area's screen bounds are refilled instead of
     * allocated per touch.
     */
    private Rect inputRect = new Rect();
    private ImageButton addMoreButton;
    private ImageButton emoticonButton;
    private TextView photoText;
    private TextView takePhotoText;
    private TextView locationText;
    private Button sendButton;
    private FrameLayout moreLayout;
    private UCEmojiTextInputView inputView;
    private ImageButton voiceButton;
    private FrameLayout distanceLayout;
    private TextView distanceText;
    private int moreType = 4;
    /**
     * Set by startCamera and read when the camera result returns, so it must survive until
     * onActivityResult.
     */
    private File cameraFile;
    private Uri cameraUri;
    private String imagePath;
    private Bitmap bitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        distanceLayout = (FrameLayout) findView(R.id.fv_distance);
        distanceText = (TextView) findView(R.id.distance);
        // The static flag is read only here, so a change made after the screen is created shows up
        // only when the screen is built again.
        if (DistanceSettingActivity.distanceEnabled) {
            distanceLayout.setVisibility(View.VISIBLE);
        } else {
            distanceLayout.setVisibility(View.GONE);
        }
        titleLayout = (FrameLayout) findView(R.id.fl_title);
        emoticonButton = (ImageButton) findView(R.id.ibtn_emoticon);
        moreLayout = (FrameLayout) findView(R.id.frame_more);
        photoText = (TextView) findView(R.id.photo);
        takePhotoText = (TextView) findView(R.id.take_photo);
        locationText = (TextView) findView(R.id.location);
        messageInput = (EmojiconEditText) findView(R.id.et_message_input);
        sendButton = (Button) findView(R.id.btn_message_send);
        addMoreButton = (ImageButton) findView(R.id.ibtn_add_more);
        inputView = (UCEmojiTextInputView) findView(R.id.in_message_input);
        titleBar = (UCTitleBar) findView(R.id.title_bar);
        inputView = (UCEmojiTextInputView) findView(R.id.in_message_input);
        listView = (ListView) findView(R.id.list_view);
        emotionPager = (ViewPager) findView(R.id.vp_message_emotion);
        // Replaced once the conversation reports a real title through the setTitle listener below.
        titleBar.setTitle("title_bar");
        inputView.setEmoticonListeners(
                this::toggleKeyboard, this::hideKeyboard);
        // Initial bar state: add-more button visible, send button and more panel hidden.
        sendButton.setVisibility(View.GONE);
        addMoreButton.setVisibility(View.VISIBLE);
        moreLayout.setVisibility(View.GONE);
        addMoreButton.setOnClickListener(this::showMorePanel);
        photoText.setOnClickListener(this::onTakePhotoClick);
        takePhotoText.setOnClickListener(this::onPickImageClick);
        locationText.setOnClickListener(this::onLocationClick);
        emoticonButton.setOnClickListener(this::onVoiceClick);
        // A view keeps only the last click listener, so the add-more button ends up running
        // onMoreClick rather than showMorePanel.
        addMoreButton.setOnClickListener(this::onMoreClick);
        // Touching the input closes the more panel and restores the add-more button; returning
        // false lets the edit field still take focus and move its cursor.
        messageInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                moreLayout.setVisibility(View.GONE);
                addMoreButton.setVisibility(View.VISIBLE);
                sendButton.setVisibility(View.GONE);
                return false;
            }
        });
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Runs on every edit, including setText("") in sendText, so after a send the send
            // button stays visible even though the field is empty.
            @Override
            public void afterTextChanged(Editable editable) {
                moreLayout.setVisibility(View.GONE);
                sendButton.setVisibility(View.VISIBLE);
                addMoreButton.setVisibility(View.GONE);
            }
        });
        // Registers this activity for onEventMainThread; this must be paired with the unregister
        // in onDestroy or the client keeps a reference to a finished activity.
        JMessageClient.registerEventReceiver(this);
        messageIntent = getIntent();
        String toUserName = messageIntent.getStringExtra(KEY_MESSAGE_TO);
        chatConversation = new ChatConversation();
        chatConversation.setTargetUser(toUserName);
        chatConversation.setTitleListener(this::setTitle);
        adapter = new MessageAdapter(this, chatConversation, getSupportFragmentManager());
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        // Touching the message list hides the keyboard, the emoticon pager and the more panel;
        // returning false still lets the list scroll.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyboardUtil.hideKeyboard(ChatActivity.this);
                emotionPager.setVisibility(View.GONE);
                moreLayout.setVisibility(View.GONE);
                return false;
            }
        });
        sendButton.setOnClickListener(this::onSendClick);
        // The callback is static on ImageClipActivity, so the most recently created chat screen
        // receives the clipped image path.
        ImageClipActivity.setCallback(this::sendImage);
        // With an empty adapter this does nothing.
        scrollToBottom();
    }

    void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard; the HIDE_NOT_ALWAYS flag means it is not hidden if the user
        // forced it open.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    void hideKeyboard() {
        KeyboardUtil.hideKeyboard(this);
    }

    void showMorePanel(View view) {
        moreLayout.setVisibility(View.VISIBLE);
    }

    void onTakePhotoClick(View v) {
        takePhoto();
    }

    void onPickImageClick(View v) {
        pickImage();
    }

    void onLocationClick(View v) {
        // The location screen returns its result through the static callback set in initData,
        // which leads to sendLocation.
        startActivity(new Intent(this, LocationMapActivity.class).putExtra("sendLocation", false));
    }

    /**
     * Wired to the emoticon button: resets the bar to the add-more state and opens the emoticon
     * panel.
     */
    void onVoiceClick(View v) {
        sendButton.setVisibility(View.GONE);
        moreLayout.setVisibility(View.GONE);
        addMoreButton.setVisibility(View.VISIBLE);
        inputView.toggleEmotion(true);
    }

    void onMoreClick(View v) {
        KeyboardUtil.hideKeyboard(this);
        sendButton.setVisibility(View.GONE);
        moreLayout.setVisibility(View.VISIBLE);
        addMoreButton.setVisibility(View.VISIBLE);
        inputView.hideEmotion();

    }

    void setTitle(String title) {
        titleBar.setTitle(title);
    }

    void onSendClick(View v) {
        sendText();
    }

    /**
     * Decodes the file at the given path into a bitmap and sends it as image content; both the
     * path and the bitmap are kept in fields.
     */
    void sendImage(String pathName) {
        imagePath = pathName;
        bitmap = BlurUtil.decodeBitmap(imagePath, this);
        ImageContent imageContent = new ImageContent(bitmap);
        chatConversation.send(imageContent);
    }

    void onEmptyHook() {

    }

    @Override
    protected void initData() {
        // initData uses titleBar, which is assigned in initView, so initView must have run first.
        MainApp.activityList.add(this);
        titleBar.showDivider();
        titleBar.setBackListener(this::onBackClick);
        // Static callback, so as with the clip screen the latest chat screen receives the picked
        // location.
        LocationMapActivity.setCallback(this::sendLocation);
    }

    void onBackClick(View v) {
        finish();
    }

    void sendLocation(LocationContent locationContent) {
        chatConversation.send(locationContent);
    }

    /**
     * The last row index is count minus one, for example 12 messages select position 11.
     */
    final void scrollToBottom() {
        if (adapter.getCount() > 0) {
            listView.setSelection(adapter.getCount() - 1);
        }
    }

    /**
     * The IM client calls this on the main thread for each received message. A message for any
     * other target, or one from a group conversation, is ignored by this screen.
     */
    public void onEventMainThread(MessageEvent event) {
        Message msg = event.getMessage();
        if (msg.getTargetType().equals(ConversationType.single)) {
            final String targetId = ((UserInfo) msg.getTargetInfo()).getUserName();
            if (chatConversation.isTargetUser(targetId)) {
                // Only a successful event whose message is not yet in the conversation is added,
                // so a repeated delivery is dropped; the list is refreshed and scrolled in every
                // case for this target.
                if (event.getResponseCode() == 0 && !chatConversation.containsMessage(msg)) {
                    chatConversation.onNewMessage();
                    chatConversation.addMessage(msg);
                }
                adapter.notifyDataSetChanged();
                scrollToBottom();
            }
        }
    }

    /**
     * keyboardPanel is never assigned in the code shown. While it is unset, a
     * KeyboardHeightEvent is ignored.
     */
    public void onEvent(KeyboardHeightEvent keyboardHeightEvent) {
        if (keyboardPanel == null) {
            return;
        }
        ViewGroup.LayoutParams params = keyboardPanel.getLayoutParams();
        if (!keyboardHeightEvent.shown) {
            keyboardShown = false;
            // When the keyboard hides, the panel shrinks back to its content height.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            keyboardPanel.setLayoutParams(params);
            return;
        }
        keyboardShown = true;
        // While the keyboard shows, the panel takes the reported keyboard height so the layout
        // below the input keeps the same space.
        params.height = keyboardHeightEvent.height;
        keyboardPanel.setLayoutParams(params);
        // The background thread only posts onEmptyHook back to the UI thread.
        new Thread(this::refreshUi).start();
    }

    void refreshUi() {
        runOnUiThread(this::onEmptyHook);
    }

    public void onEvent(ImageSentEvent imageSentEvent) {
        // The content is sent, and the messages are then reloaded.
        chatConversation.send(imageSentEvent.content);
        // The conversation is reloaded after the send, and the adapter is then told so the new
        // image row is drawn.
        chatConversation.reloadMessages();
        adapter.notifyDataSetChanged();
    }

    public void onEvent(TouchEvent touchEvent) {
        // Fills inputRect with the input view's bounds in screen coordinates; the touch
        // coordinates are truncated to int before the test.
        inputView.getGlobalVisibleRect(inputRect);
        // a touch outside the input area hides the keyboard
        if (!inputRect.contains((int) touchEvent.x, (int) touchEvent.y) && keyboardShown) {
            KeyboardUtil.hideKeyboard(this);
        }
    }

    public void sendText() {
        // Trimming means input of only spaces, such as "   ", becomes "" and shows the toast
        // instead of sending.
        String text = messageInput.getText().toString().trim();
        if ("".equals(text)) {
            ToastUtils.showShort("好像什么都没写");
        } else {
            chatConversation.sendText(text);
            messageInput.setText("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Entering the conversation while visible is undone in onPause; the two calls keep the
        // conversation's active state in step with the screen.
        chatConversation.enterConversation();
    }

    @Override
    public void onPause() {
        super.onPause();
        chatConversation.exitConversation();
        // Unread count is cleared before the refresh event is posted, so listeners see the cleared
        // count.
        chatConversation.resetUnreadCount();
        EventBus.getDefault().post(new ConversationRefreshEvent());
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no message event reaches the activity while it is
        // torn down.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // scrolled to the top: load older messages
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE ) {
            // A first visible position of 0 means the list is showing its oldest loaded message.
            if (firstVisibleItem == 0) {
                // The conversation's loading flag keeps a second idle scroll from starting another
                // load while one runs.
                if (!chatConversation.loading && atBottom) {
                    chatConversation.loadMoreMessages();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        firstVisibleItem = i;
        // For example, first 0, 10 visible rows and 25 total give 10, and 10 <= 25 sets atBottom
        // to true.
        int lastVisibleItemPosition = firstVisibleItem + i1;
        int totalItemCount = i2;
        atBottom = lastVisibleItemPosition <= totalItemCount;
    }

    public void takePhoto() {
        String[] perms = {Manifest.permission.CAMERA};
        // The permission check passes the CAMERA permission. If it is not granted,
        // AppState.REQUEST_CODE_CAMERA is passed along with the prompt.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // With the camera permission granted the capture starts at once; otherwise the library
            // shows the prompt and the result comes back through its permission callbacks.
            startCamera();
        } else {
            EasyPermissions.requestPermissions(this, "允许”冒泡”访问您的相机？", AppState.REQUEST_CODE_CAMERA, perms);
        }
    }

    public void pickImage() {
        // The gallery picker checks the storage read permission and uses request code 3. This is
        // separate from REQUEST_PICK_IMAGE, which is used for the result.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Opens the system image picker; the chosen image returns to onActivityResult under
            // REQUEST_PICK_IMAGE.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } else {
            EasyPermissions.requestPermissions(this, "允许”冒泡”访问您的相册？", 3, perms);
        }
    }

    private void startCamera() {
        // The mkdir result is not checked. If it fails, createNewFile throws, the exception is
        // logged and the camera is not launched.
        File dir = new File(Environment.getExternalStorageDirectory(), "photo");
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The file name is the current millisecond timestamp, so each capture normally gets a new
        // file.
        cameraFile = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            // An existing file with the same name is removed so createNewFile starts from an empty
            // file.
            if (cameraFile.exists()) {
                cameraFile.delete();
            }
            cameraFile.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        int apiVersion = Build.VERSION.SDK_INT;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Below API 24 a file Uri is passed directly; from API 24 a file Uri given to another app
        // throws, so a content Uri from the app's FileProvider authority is used instead.
        if (apiVersion < 24) {
            cameraUri = Uri.fromFile(cameraFile);
        } else {
            cameraUri = FileProvider.getUriForFile(this,
                    "cn.welbenix.mapgo.fileprovider", cameraFile);
        }
        intent.putExtra("from", 2);
        // The camera writes the full-size photo into cameraFile through this Uri rather than
        // returning a thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picked image's file path is looked up from the MediaStore DATA column and handed to
        // ImageClipActivity, which later returns the clipped path to sendImage.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            Intent intent = new Intent(ChatActivity.this, ImageClipActivity.class);
            intent.putExtra("extra_image_path", picturePath);
            intent.putExtra("from", 2);
            //发送图片
            startActivity(intent);
            cursor.close();
        }
        // cameraUri stays null until startCamera has run once, so camera results are only handled
        // after a capture was started from this screen.
        if (cameraUri != null) {
            if (requestCode == REQUEST_CAMERA) {
                // When the camera was cancelled, the file created before launching it is deleted
                // so no empty file is left behind.
                if (resultCode == RESULT_CANCELED) {
                    cameraFile.delete();
                } else {
                    // The saved photo is decoded, then rotated by the degree BlurUtil reads for
                    // it; for example a 4000x3000 photo with degree 90 becomes a 3000x4000 bitmap
                    // before it is sent.
                    String savedFilePath = cameraFile.getAbsolutePath();
                    bitmap = BlurUtil.decodeBitmap(savedFilePath, this);
                    int degree = BlurUtil.readPictureDegree(savedFilePath);
                    Matrix matrix = new Matrix();
                    matrix.postRotate(degree);
                    int bitmapWidth = bitmap.getWidth();
                    int bitmapHeight = bitmap.getHeight();
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
                    ImageContent imageContent = new ImageContent(bitmap);
                    chatConversation.send(imageContent);

                }
            }
        }
    }
}
