/*
 * Backs the refund-appeal form: the user can mark one reason tag, type a description and attach
 * photos from the camera or gallery, then submit. Tag state lives in modelList and is mirrored
 * into diffItems. Chosen photos live in selectedList, and notifyImages rebuilds selectedSize and
 * imageItems from it after each add or delete. Submitting either posts the complaint at once or,
 * when photos exist, first fetches an STS token, uploads each photo and puts the returned strings
 * into picList. On success an OrderEvent goes out on EventBus and the screen closes. The host
 * activity has to forward onActivityResult here for picked or captured photos to appear.
 */
package cn.welbenix.mapgo.vm.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.helpers.other_helper.ComApi;
import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.helpers.other_helper.OSSHelper;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityOrderComplainBinding;
import cn.welbenix.mapgo.event.OrderEvent;
import cn.welbenix.mapgo.model.TagModel;
import cn.welbenix.mapgo.utils.ViewUtils;
import cn.welbenix.mapgo.view.activity.order.OrderComplainActivity;
import cn.welbenix.mapgo.view.activity.order.OrderDetailActivity;
import cn.welbenix.mapgo.vm.list.OrderComplainImageListVM;
import cn.welbenix.mapgo.vm.list.OrderComplainTagListVM;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;
import cn.welbenix.mapgo.widgets.dialog.TantanDialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import org.greenrobot.eventbus.EventBus;

/**
 * 申诉退款页面ViewModel
 */

public class OrderComplainVM extends BaseVM {


    private OrderComplainActivity activity;
    private ActivityOrderComplainBinding binding;

    public final ObservableField<String> refundAmountField = new ObservableField<>();
    /**
     * Submit starts disabled, and checkEnabled turns it on once the text is non-empty.
     */
    public final ObservableBoolean isSubmitEnabled = new ObservableBoolean(false);

    public final ObservableField<String> textContentField = new ObservableField<>();
    public final ObservableField<String> textNumField = new ObservableField<>();

    /**
     * A progress dialog shown while the upload chain runs; its cancel callback disposes the chain.
     */
    private ProgressHUD progressHUD;

    /**
     * Each tag item is bound through binding variable id 5 into the reason-tag layout. The image
     * list below uses the same variable id with the image layout.
     */
    public final OnItemBindClass<OrderComplainTagListVM> itemBinding = new OnItemBindClass<OrderComplainTagListVM>()
            .map(OrderComplainTagListVM.class, 5, R.layout.item_order_complain_reason_tag);
    /**
     * Tag rows are replaced as a whole through update, which diffs the old list against the new
     * one using the item class's DIFF_CALLBACK.
     */
    public final DiffObservableList<OrderComplainTagListVM> diffItems = new DiffObservableList<>(OrderComplainTagListVM.DIFF_CALLBACK);
    public final LoggingRecyclerViewAdapter<OrderComplainTagListVM> adapter = new LoggingRecyclerViewAdapter<>();
    /**
     * Item ids are the adapter position, so an id follows the slot rather than the tag.
     */
    public final BindingRecyclerViewAdapter.ItemIds<OrderComplainTagListVM> itemIds = (position, item) -> position;

    public final OnItemBindClass<OrderComplainImageListVM> imageItemBinding = new OnItemBindClass<OrderComplainImageListVM>()
            .map(OrderComplainImageListVM.class, 5, R.layout.item_order_complain_image);
    /**
     * Holds one item per chosen photo. While fewer than three photos are chosen, it also holds a
     * trailing item built from the integer 1. notifyImages rebuilds it from selectedList.
     */
    public final ObservableList<OrderComplainImageListVM> imageItems = new ObservableArrayList<>();
    public final LoggingRecyclerViewAdapter<OrderComplainImageListVM> imageAdapter = new LoggingRecyclerViewAdapter<>();
    public final BindingRecyclerViewAdapter.ItemIds<OrderComplainImageListVM> imageItemIds = (position, item) -> position;

    // 是否选中标签
    private List<TagModel> modelList = new ArrayList<>();

    /**
     * Set by clickTag to the last tag whose name matched the clicked one, and null until a tag is
     * clicked.
     */
    private TagModel selectedTagModel;

    // 上传图片相关
    private List<LocalMedia> selectedList = new ArrayList<>();
    /**
     * A cached size of selectedList, refreshed only in notifyImages. pickAvatar uses it to cap how
     * many more gallery images may be picked.
     */
    private int selectedSize;
    /**
     * The subscription of the running upload chain, kept so the progress dialog can cancel it.
     */
    private Disposable disposable;
    private OSSHelper ossHelper;
    /**
     * The file the camera writes to. It is set in pickAvatar and read when the capture result
     * arrives.
     */
    private File outputFile;
    private OSSModel ossModel;


    public final ReplyCommand<String> textChangedCommand = new ReplyCommand<>(new Consumer<String>() {
        @Override
        public void accept(@NonNull String content) {
            // The counter counts the trimmed text, while checkEnabled tests the raw text. For
            // example, "  ab " shows 2 and enables submit.
            int length = textContentField.get().trim().length();
            textNumField.set(activity.getString(R.string.f_text_num, length));
            checkEnabled();
        }
    });


    public OrderComplainVM(OrderComplainActivity activity, ActivityOrderComplainBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onViewModelCreated() {
        // The activity's refund amount is shortened by FormatUtils.formatShort and given the
        // suffix "泡泡币".
        String refundAmount = FormatUtils.formatShort(activity.getRefundAmount());
        refundAmountField.set(refundAmount + "泡泡币");

        // Every reason from the string array starts unselected. modelList keeps these original
        // objects, which clickTag later changes in place.
        String[] stringArray = activity.getResources().getStringArray(R.array.array_complain_reasons);
        for (String name : stringArray) {
            modelList.add(new TagModel(name, false));
        }
        List<OrderComplainTagListVM> list = new ArrayList<>();
        for (TagModel model : modelList) {
            list.add(new OrderComplainTagListVM(this, model));
        }
        diffItems.update(list);

        // The photo list starts with only the trailing item built from 1, the same as notifyImages
        // produces for zero photos.
        imageItems.add(new OrderComplainImageListVM(this, 1));

        textNumField.set(activity.getString(R.string.f_text_num, 0));
    }

    public void clickTag(TagModel model){
        // Clears every tag, then marks each tag whose name equals the clicked tag's name. With
        // duplicate names, all matches end up selected and selectedTagModel points at the last
        // one.
        for (TagModel tag : modelList) {
            tag.setSelected(false);
            if (tag.getTagName().equals(model.getTagName())) {
                tag.setSelected(true);
                selectedTagModel = tag;
            }
        }
        List<OrderComplainTagListVM> list = new ArrayList<>();
        TagModel tempModel;
        for (TagModel tag : modelList) {
            // The new items get copies rather than the modelList objects, so each item's selection
            // state is fixed when it is built. The first list holds the modelList objects
            // themselves, which the loop above has already changed. notifyDataSetChanged then
            // redraws every row, whatever the diff found.
            tempModel = new TagModel(tag.getTagName(), tag.isSelected());
            list.add(new OrderComplainTagListVM(this, tempModel));
        }
        diffItems.update(list);
        adapter.notifyDataSetChanged();
    }

    public void clickSubmit(){
        // Repeated taps within the ViewUtils.isFastClick window are ignored.
        if (ViewUtils.isFastClick()) {
            return;
        }
        // With photos, the upload path builds picList itself. Without photos, the complaint goes
        // out at once with an empty picList, and the reason is an empty string when the text is
        // null.
        if (selectedList != null && selectedList.size() > 0) {
            uploadOssAndComplain();
        } else {
            JSONObject object = new JSONObject();
            object.put("orderId", activity.getOrderId());
            object.put("reason", textContentField.get() == null ? "" : textContentField.get());
            object.put("picList", new JSONArray());

            complain(object);
        }
    }

    private void complain(JSONObject object){
        HttpClient.getApi(OrderApi.class)
                .complain(object)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(activity) {
                    @Override
                    public void onNext2(Object o) {
                        // On success it shows a toast, posts an OrderEvent of type 2 carrying the
                        // order id, opens the complaint detail for the same order and pops the
                        // current screen.
                        UIUtils.toastMessage("申诉成功");
                        OrderEvent event = new OrderEvent();
                        event.setType(2);
                        event.setObject(activity.getOrderId());
                        EventBus.getDefault().post(event);
                        Navigation.startOrderComplainDetail(activity.getOrderId());
                        ActivityUtils.pop();
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // The error message is shown as it is, and the form stays open for another
                        // try.
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void uploadOssAndComplain(){
        // Fetches an STS token first. Everything after it runs on the IO scheduler set below, so
        // the blocking uploads stay off the main thread.
        HttpClient.getApi(ComApi.class)
                .getStsToken()
                .flatMap(model -> {
                    return Observable.create(emitter -> {
                        // The OSSHelper is created from the first token and then reused on later
                        // submits, so later tokens are not handed to it.
                        if (ossHelper == null) {
                            ossHelper = OSSHelper.getInstance(model.getData());
                        }

                        //发送文字到我的后台
                        JSONObject object = new JSONObject();
                        object.put("orderId", activity.getOrderId());
                        object.put("reason", textContentField.get() == null ? "" : textContentField.get());

                        //发送图片到oss
                        JSONArray array = new JSONArray();
                        // Uploads run one after another in selectedList order, each from its
                        // compressed path. Each returned string is appended, so picList keeps the
                        // photo order. If uploadImageSync throws, this Observable ends with an
                        // error and no complaint is sent.
                        for (int i = 0; i < selectedList.size(); i++) {
                            String path = selectedList.get(i).getCompressPath();
                            String md5 = ossHelper.uploadImageSync(path);
                            array.add(md5);
                        }
                        object.put("picList", array);

                        emitter.onNext(object);
                        emitter.onComplete();
                    });
                })
                .flatMap(object -> {
                    // The built JSON is posted to the same complain endpoint that the text-only
                    // path uses.
                    return HttpClient.getApi(OrderApi.class).complain((JSONObject) object);
                })
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .doOnSubscribe(disposable -> {
                    // Runs when the chain is subscribed. It keeps the Disposable and shows a
                    // progress dialog whose cancel callback disposes the chain if it is still
                    // running.
                    this.disposable = disposable;
                    progressHUD = ProgressHUD.showAlways(activity, true, dialog -> {
                        if (this.disposable != null && !this.disposable.isDisposed()) {
                            this.disposable.dispose();
                        }
                    });
                })
                .doOnTerminate(() -> {
                    // Dismisses the dialog after success or error. Disposing the chain from the
                    // dialog does not trigger this callback.
                    if (progressHUD != null) {
                        progressHUD.dismiss();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    UIUtils.toastMessage("申诉成功");
                    OrderEvent event = new OrderEvent();
                    event.setType(2);
                    event.setObject(activity.getOrderId());
                    EventBus.getDefault().post(event);
                    // Pops this activity after posting the event. Unlike complain(), no detail
                    // screen is opened here.
                    ActivityUtils.pop(activity);
                }, e -> UIUtils.toastMessage(e.getMessage()));
    }

    public void clickAdd() {
        if (ViewUtils.isFastClick()) {
            return;
        }
        // The dialog needs the activity's fragment manager, so it is skipped when the activity is
        // gone or finishing.
        if (activity == null) return;
        if (activity.isFinishing()) return;
        BottomPhotoPickDialog dialog = BottomPhotoPickDialog.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "bottomPhotoPickDialog");
    }

    /**
     * Receives the option chosen in the photo dialog. Option 0 takes a picture into a new file
     * named after the current time in milliseconds. Option 1 opens the multi-picture gallery with
     * request code 111. Any other value does nothing.
     */
    public void pickAvatar(View view, int what) {
        switch (what) {
            case 0:
                //拍照
                outputFile = ImageHelper.takePhoto(activity, System.currentTimeMillis() + ".jpg");
                break;
            case 1:
                //选择照片
                ImageHelper.selectMultiPictures(activity, null, 111, 1, 3 - selectedSize);
                break;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 111:
                // Gallery results are appended. notifyImages runs even when data is null, which
                // just rebuilds the same list.
                if (data != null) {
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    selectedList.addAll(list);
                }
                notifyImages();
                break;
            case 110:
                // Code 110 handles the capture written to outputFile. The URI comes from the file
                // path below Android N and from the app's FileProvider from N on. It only gates
                // the branch below and is not used further.
                Uri uri = null;
                if (outputFile != null) {
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
                        uri = Uri.fromFile(outputFile);
                    }else{
                        uri = FileProvider.getUriForFile(activity, activity.getPackageName()+".FileProvider", outputFile);
                    }
                }
                if (outputFile != null && uri != null) {
                    // A result code of 0 is Activity.RESULT_CANCELED. The capture file is deleted
                    // and nothing is added.
                    if (resultCode == 0) {
                        outputFile.delete();
                        break;
                    }
                    // A captured photo has no separate compressed copy, so both paths point at the
                    // captured file. Uploads and list items use the compressed path.
                    LocalMedia media = new LocalMedia();
                    media.setCompressPath(outputFile.getAbsolutePath());
                    media.setPath(outputFile.getAbsolutePath());
                    media.setPictureType("image/jpeg");
                    selectedList.add(media);
                    notifyImages();
                }
                break;
        }
    }

    public void deleteImage(String id) {
        LocalMedia mo = null;
        for (LocalMedia model : selectedList) {
            // Photos are matched by compressed path. Only the first match is removed, and the list
            // is rebuilt even when nothing matched.
            if (model.getCompressPath().equals(id)){
                mo = model;
                break;
            }
        }
        if(mo != null){
            selectedList.remove(mo);
        }
        notifyImages();
    }

    private void notifyImages() {
        // selectedSize is recounted from selectedList on every call.
        selectedSize = 0;
        if (selectedList != null) {
            selectedSize += selectedList.size();
        }
        imageItems.clear();
        if (selectedSize <= 0) {
            imageItems.add(new OrderComplainImageListVM(this, 1));
        } else {
            // At three or more photos the trailing item is left out; below three it is appended
            // after the photos. For example, two photos give three entries: two images and the
            // trailing item.
            if (selectedSize >= 3) {
                for (LocalMedia model : selectedList) {
                    imageItems.add(new OrderComplainImageListVM(this, model.getCompressPath()));
                }
            } else {
                for (LocalMedia model : selectedList) {
                    imageItems.add(new OrderComplainImageListVM(this, model.getCompressPath()));
                }
                imageItems.add(new OrderComplainImageListVM(this, 1));
            }
        }
    }

    public void clickImage(String id) {
        ArrayList<String> selectList = new ArrayList<>();
        int index = 0;
        // The preview gets every compressed path. It opens at the last index whose path equals id,
        // or at 0 when id is null or not found.
        for (int i = 0; i < selectedList.size(); i++) {
            selectList.add(selectedList.get(i).getCompressPath());
            if (id != null && id.equals(selectedList.get(i).getCompressPath())) {
                index = i;
            }
        }
        Navigation.startPreview(selectList, index);
    }

    private void checkEnabled() {
        // Submit depends only on the raw text being non-empty. Tags and photos do not affect it.
        if (TextUtils.isEmpty(textContentField.get())) {
            isSubmitEnabled.set(false);
        } else {
            isSubmitEnabled.set(true);
        }
    }

    public void checkIsEdit() {
        // When isEdit reports that nothing was entered, the screen goes straight to the order
        // detail. Otherwise a confirm dialog asks first.
        if (isEdit()) {
            EditUtils.hideSoftInput(activity);
            // Opens the order detail for the same order with extra_from set to "other", then pops
            // this screen.
            Intent intent = new Intent();
            intent.putExtra("extra_order_id", activity.getOrderId());
            intent.putExtra("extra_from", "other");
            ActivityUtils.push(OrderDetailActivity.class, intent);
            ActivityUtils.pop();
            return;
        }
        final TantanDialog dialog = TantanDialog.newInstance();
        dialog.setContetnt("确定要退出吗？");
        dialog.setCancelable(false);
        // Button 0 only closes the dialog. Button 1 does the same navigation as the
        // nothing-entered path and then closes the dialog.
        dialog.setClickListener(what -> {
            switch (what) {
                case 0:
                    dialog.dismiss();
                    break;
                case 1:
                    Intent intent = new Intent();
                    intent.putExtra("extra_order_id", activity.getOrderId());
                    intent.putExtra("extra_from", "other");
                    ActivityUtils.push(OrderDetailActivity.class, intent);
                    ActivityUtils.pop();

                    dialog.dismiss();
                    break;
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "TantanDialog");
    }

    public boolean isEdit() {
        // Reads and trims the EditText in the binding directly, not textContentField. Returns true
        // only when that text is empty and no photo is chosen.
        String content = binding.edtPublishText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            if (selectedList == null || selectedList.size() <= 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


}
