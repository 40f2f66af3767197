/*
 * Drives the create-group screen: it shows the current city and place, takes a group avatar from
 * the camera or gallery, uploads it, caps the name and counts the intro, then posts the new group.
 * An avatar choice goes from pickAvatar through onActivityResult (a camera shot passes through a
 * crop step first) into loadFile. loadFile previews the image and calls getOssModel, whose token
 * response starts uploadOss, which writes the uploaded URL into the shared AddGroupModel.
 * submitApplications checks that URL, the name and the intro, asks for confirmation, and submit
 * sends them with the stored coordinates, records the new group id on the user and closes the
 * activity.
 */
package cn.welbenix.mapgo.vm.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.ComApi;
import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.helpers.other_helper.OSSHelper;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivitySetUpGroupBinding;
import cn.welbenix.mapgo.event.RefreshGroupListEvent;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.model.UserModel;
import cn.welbenix.mapgo.model.message.AddGroupModel;
import cn.welbenix.mapgo.view.activity.SetupGroupActivity;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;
import cn.welbenix.mapgo.widgets.dialog.ConfirmSetupGroupDialog;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SetupGroupActivityVM extends BaseVM{
    private ActivitySetUpGroupBinding binding;
    private SetupGroupActivity setupGroupActivity;
    private String TAG = "SetupGroupActivity";
    /**
     * Shared state for the whole flow: image results set pathFile, a finished upload sets
     * groupAvatar, and submit fills in address, name and text.
     */
    private AddGroupModel model = new AddGroupModel();
    /**
     * Set by the camera branch of pickAvatar and read back when the request-code-110 result
     * arrives; deleted there if the capture is cancelled.
     */
    private File outputFile;
    /**
     * Passed to the picture selector as the current selection and replaced by the selector's
     * result.
     */
    private List<LocalMedia> selectedList;
    private OSSModel ossModel;

    public SetupGroupActivityVM(SetupGroupActivity setupGroupActivity, ActivitySetUpGroupBinding activitySetUpGroupBinding) {
        this.setupGroupActivity = setupGroupActivity;
        this.binding = activitySetUpGroupBinding;
        // With a null argument the fields are still stored, but the toolbar, listeners, location
        // text and selectedList are left unset.
        if (setupGroupActivity == null || activitySetUpGroupBinding == null) {
            return;
        }
        setToolBar();
        selectedList = new ArrayList<>();
        initListener();
        setLocation();
    }

    private void setToolBar() {
        this.binding.toolBar.setBackgroundColor(Color.WHITE);
        this.binding.toolBar.setTitleTextColor(Color.BLACK);
    }

    private void setLocation() {
        String cityName = BaseConfig.getCityName();
        String areaName = BaseConfig.getPoiName();
        // Joins the two saved names with a middle dot, so city "A" and place "B" show as "A·B".
        String location = cityName + "·" + areaName;
        this.binding.tvLocation.setText(location);
    }

    public void submitApplications() {
        if (setupGroupActivity == null) {
            return;
        }
        // groupAvatar is set only after an upload succeeds, so submitting stays blocked while the
        // upload is pending or after it failed.
        if (TextUtils.isEmpty(this.model.getGroupAvatar())) {
            UIUtils.toastMessage("请上传群头像");
            return;
        }
        if (TextUtils.isEmpty(binding.etName.getText().toString())) {
            UIUtils.toastMessage("请输入正确的群名称");
            return;
        }
        if (TextUtils.isEmpty(binding.etGroupAbstract.getText().toString())) {
            UIUtils.toastMessage("缺少简介");
            return;
        }
        confirmSubmit();
    }

    public void addGroupAvatar() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE} ;
        // Both camera and storage access must already be granted to open the picker; otherwise
        // they are requested with code 101 and the camera rationale text.
        if (PermissionChecker.hasPermissions(setupGroupActivity,permissions )) {
            showPickDialog();
        } else {
            String rationaleCamera = setupGroupActivity.getString(R.string.rational_camera);
            PermissionChecker.requestPermissions(setupGroupActivity, rationaleCamera, 101,permissions
            );
        }
    }

    public void showPickDialog() {
        BottomPhotoPickDialog dialog = BottomPhotoPickDialog.newInstance();
        dialog.show(setupGroupActivity.getSupportFragmentManager(), "bottomPhotoPickDialog");
    }

    /**
     * 拍摄照片或从相册选择
     */
    public void pickAvatar(View view, int index) {
        // Index 0 captures a new photo and 1 opens the gallery with request code 111, which
        // onActivityResult handles; any other index does nothing.
        switch (index) {
            case 0:
                // The current time in milliseconds names the file, so each capture writes a new
                // one.
                outputFile = ImageHelper.takePhoto(setupGroupActivity, System.currentTimeMillis() + ".jpg");
                break;
            case 1:
                ImageHelper.selectPicture(setupGroupActivity, selectedList, 111);
                break;
        }
    }

    private void loadFile(String pathFile) {
        File file = new File(pathFile);
        // Returns when there is no path or the view is gone; otherwise the circular preview falls
        // back to the add-avatar drawable and the token fetch starts the upload.
        if (TextUtils.isEmpty(pathFile) || setupGroupActivity == null || binding == null || binding.ivSetUpGroup == null) {
            return;
        }
        ImageLoader.loadCircleImage(setupGroupActivity.getApplicationContext(), binding.ivSetUpGroup, file, R.drawable.ic_add_group_avatar);
        getOssModel();

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri fileUri = null;
        // Handles three results: 111 from the gallery, 110 for the capture written to outputFile,
        // and the UCrop crop that follows a capture.
        switch (requestCode) {
            case 111:
                if (data != null) {
                    selectedList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectedList) {
                        L.d(TAG, media.getPath());
                    }
                    // Only the first selected item is used. loadFile runs before setPathFile, but
                    // the upload reads the path only when the token response is delivered on the
                    // main thread, which happens after this call returns.
                    if (selectedList != null && selectedList.size() > 0) {
                        loadFile(selectedList.get(0).getPath());
                        model.setPathFile(selectedList.get(0).getPath());
                    }
                }
                break;
            case 110:
                if (outputFile == null) {
                    return;
                }
                // Below Android N a plain file URI is built; from N on the FileProvider authority
                // is the package name plus ".FileProvider".
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    fileUri = Uri.fromFile(outputFile);
                } else {
                    fileUri = FileProvider.getUriForFile(setupGroupActivity, setupGroupActivity.getPackageName() + ".FileProvider", outputFile);
                }
                if (outputFile == null || fileUri == null) {
                    return;
                }
                // A cancelled capture leaves no image to keep, so its file is removed and no crop
                // starts.
                if (resultCode == Activity.RESULT_CANCELED) {
                    outputFile.delete();
                    return;
                }
                // The cropped result comes back under UCrop.REQUEST_CROP.
                ImageHelper.startCrop(setupGroupActivity, outputFile.getAbsolutePath());
                break;
            case UCrop.REQUEST_CROP:
                if (data != null) {
                    Uri resultUri = UCrop.getOutput(data);
                    if (resultUri == null) {
                        return;
                    }
                    String pathFile = resultUri.getPath();
                    if (model == null) {
                        return;
                    }
                    // The path is stored before loadFile so the upload it triggers sends the
                    // cropped file.
                    model.setPathFile(pathFile);
                    loadFile(pathFile);
                }
                break;
        }
    }

    /**
     * Requests an upload token bound to the activity lifecycle. On success the token is kept in
     * ossModel and the file at model's path is uploaded; an error is only logged, so groupAvatar
     * stays unset.
     */
    private void getOssModel() {
        HttpClient.getApi(ComApi.class)
                .getStsToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(setupGroupActivity.bindToLifecycle())
                .subscribe(new BaseObserver<OSSModel>(setupGroupActivity) {

                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull OSSModel ossModel) {
                        L.d(TAG, "ossModel == "+SetupGroupActivityVM.this.ossModel);
                        SetupGroupActivityVM.this.ossModel = ossModel;
                        uploadOss(model.getPathFile());
                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable e) {
                        L.d(TAG, "ossModel error == "+e.getMessage());
                    }
                });
    }

    /**
     * Uploads on the io thread and stores the returned URL as the group avatar on the main thread.
     * An upload failure is reported with a toast.
     */
    private void uploadOss(final String avatarPath) {
        // Built from the token that getOssModel stored just before this call.
        final OSSHelper helper = OSSHelper.getInstance(ossModel);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<String> e) throws Exception {
                // The blocking upload runs on the io thread; an exception it throws reaches the
                // error consumer and shows the failure toast.
                String filePath = helper.uploadImageSync(avatarPath);
                e.onNext(filePath);
                e.onComplete();
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<String>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull String s) {
               model.setGroupAvatar(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Throwable e) {
                UIUtils.toastMessage(R.string.image_upload_fail);
            }
        });
    }

    private void confirmSubmit() {
        ConfirmSetupGroupDialog dialog = ConfirmSetupGroupDialog.newInstance();
        // Position 0 submits and then dismisses; position 1 only dismisses.
        dialog.setClickListener(new ConfirmSetupGroupDialog.IClickListener() {
            @Override
            public void click(int position) {
                switch (position) {
                    case 0:
                        submit();
                        dialog.dismiss();
                        break;
                    case 1:
                        dialog.dismiss();
                        break;
                }
            }
        });
        dialog.show(setupGroupActivity.getSupportFragmentManager(), "ConfirmSetupGroupDialog");
    }

    /**
     * 申请
     */
    private void submit() {
        // The model is updated from the views, but the request body reads the same views again and
        // adds the coordinates from BaseConfig.
        if (binding == null || setupGroupActivity == null) {
            return;
        }
        model.setAddress(binding.tvLocation.getText().toString());
        model.setGroupName(binding.etName.getText().toString());
        model.setGroupText(binding.etGroupAbstract.getText().toString());
        JSONObject object = new JSONObject();
        object.put("groupName", ""+binding.etName.getText().toString());
        // The empty-string prefix turns each value into a String before it goes into the JSON.
        object.put("groupAvatar", ""+model.getGroupAvatar());
        object.put("groupText", ""+binding.etGroupAbstract.getText().toString());
        object.put("address", ""+binding.tvLocation.getText().toString());
        object.put("longitude", BaseConfig.getLongitude());
        object.put("latitude", BaseConfig.getLatitude());
        HttpClient.getApi(MessageApi.class)
                .addGroup(object)
                .subscribeOn(Schedulers.io())
                .compose(setupGroupActivity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Long>(setupGroupActivity) {

                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull Long id) {
                        // On success other screens are told to refresh their group lists, and the
                        // new id is appended as a string to the cached user's group ids before the
                        // user is saved and the screen closes.
                        UIUtils.toastMessage("申请成功");
                        EventBus.getDefault().post(new RefreshGroupListEvent());

                        UserModel userModel = AppConfig.getAppConfig().getUserModel();
                        List<String> groupIdList = userModel.getGroupId();
                        groupIdList.add(id+"");
                        userModel.setGroupId((ArrayList<String>) groupIdList);
                        AppConfig.getAppConfig().setUserModel(userModel);

                        setupGroupActivity.finish();

                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable e) {
                        // Any request error is shown to the user as a toast with its message.
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * Caps the group name at a weighted length of 20, where a character at 0x80 or above counts 2,
     * so about 10 Chinese characters or 20 Latin ones fit.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private int editStart;
        private int editEnd;
        private int maxLen = 20;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            editStart = binding.etName.getSelectionStart();
            editEnd = binding.etName.getSelectionEnd();

            // How far the cursor moved since the last edit; 2 means two chars arrived at once,
            // such as the two halves of an emoji.
            int dValue = editStart - lastSize;

            lastSize = editStart;
            // Removed so that the setText below does not call this watcher again; it is added back
            // at the end.
            binding.etName.removeTextChangedListener(textWatcher);
            // 注意这里只能每次都对整个EditText的内容求长度，不能对删除的单个字符求长度

            if (!TextUtils.isEmpty(binding.etName.getText())) {
                binding.etName.getText().toString().trim();
                // Deletes chars just before the cursor until the name fits. For example, 19
                // weighted units plus a typed "中" give 21, so with dValue 1 one char is removed
                // and the length is 19 again.
                while (calculateLength(editable.toString()) > maxLen) {
                    if (dValue == 2) {
                        editable.delete(editStart - 2, editEnd);
                        editStart -= 2;
                        editEnd -= 2;
                        lastSize = editStart;
                    } else {
                        editable.delete(editStart - 1, editEnd);
                        editStart--;
                        editEnd--;
                    }
                    ToastUtils.showShort(R.string.group_name_toast);

                }
            }
            // setText moves the cursor, so it is put back at the trimmed edit position.
            binding.etName.setText(editable);
            binding.etName.setSelection(editStart);
            binding.etName.addTextChangedListener(textWatcher);
        }
        // Sums a weight per char, for example "ab中" gives 1 + 1 + 2 = 4.
        private int calculateLength(String c) {
            char[] ch = c.toCharArray();
            int len = 0;
            for (int i = 0; i < ch.length; i++) {
                if (isEmojiCharacter(ch[i])) {
                    len += 2;
                    continue;
                }
                // The final test counts every char at 0x80 or above as 2, so all non-ASCII text is
                // weighted double.
                if ((ch[i] >= 0x2E80 && ch[i] <= 0xFE4F) || (ch[i] >= 0xA13F && ch[i] <= 0xAA40) || ch[i] >= 0x80) { // 中文字符范围
                    len += 2;
                } else {
                    len++;
                }
            }

            return len;
        }
    };

    /**
     * Cursor position after the previous name edit, starting at 0; textWatcher compares against it
     * to size each insertion.
     */
    private int lastSize;
    private void initListener() {
        binding.etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send, done and an Enter key press are consumed and do nothing, so the editor
                // runs no default action for them.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null &&
                                KeyEvent.KEYCODE_ENTER == event.getKeyCode() &&
                                KeyEvent.ACTION_DOWN == event.getAction())) {
                    return true;
                }
                return false;
            }
        });
        this.binding.etName.addTextChangedListener(textWatcher);

        this.binding.etGroupAbstract.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null || binding == null || binding.tvNum == null) {
                    return;
                }
                String text = editable.toString();
                // Counts plain chars with no weighting and enforces no limit, for example 12 chars
                // show "12/80".
                int remain = text.length();
                binding.tvNum.setText(remain + "/80");
            }
        });
    }

    /**
     * True for chars outside the listed ranges: control chars other than tab, line feed and
     * carriage return, the surrogate halves that make up an emoji, and 0xFFFE and 0xFFFF.
     */
    private boolean isEmojiCharacter(char codePoint) {
        return !((codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }
}
