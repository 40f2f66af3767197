/*
 * Drives a two-stage certification screen where the user picks one label, types some text and
 * uploads media for either video (type 0) or voice (any other type) certification. The constructor
 * reads the type and file paths from the intent and fetches the label list, which fills a
 * three-column grid once it arrives. Submitting runs a fixed chain on the main thread with uploads
 * on the io scheduler: clickComplete fetches an STS token, uploadPic uploads the picture, then
 * uploadVideo or uploadAudio uploads the media, and uploadAllInfo posts the label id, keys and
 * text. The chain shares the ossModel, ossHelper, progressHUD and the image and media keys through
 * fields, so each stage depends on the one before having set them.
 */
package cn.welbenix.mapgo.vm.activity.flashchat;

import android.content.DialogInterface;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.ComApi;
import cn.welbenix.base.helpers.other_helper.OSSHelper;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.dao.cmd.FlashChatCMD;
import cn.welbenix.mapgo.databinding.ActivityFlashchatCertificateSecondBinding;
import cn.welbenix.mapgo.model.flashchat.LabelModel;
import cn.welbenix.mapgo.utils.BitmapUtil;
import cn.welbenix.mapgo.utils.MediaUtil;
import cn.welbenix.mapgo.view.activity.flashchat.FlashChatCertificateSecondActivity;
import cn.welbenix.mapgo.widgets.FlowRadioGroup;
import cn.welbenix.mapgo.widgets.dialog.CommentDialog;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FlashChatCertificateSecondActivityVM extends BaseVM {

    /**
     * Set once in the constructor to the video or voice certification title, chosen by type.
     */
    public final ObservableField<String> titleField = new ObservableField<>();
    private ActivityFlashchatCertificateSecondBinding binding;
    private List<LabelModel> list;
    private FlowRadioGroup mRadioGroup;
    private FlashChatCertificateSecondActivity activity;
    private FlashChatItemAdapter adapter;
    private GridLayoutManager manager;
    /**
     * From the "flash_type" extra, defaulting to 0; 0 selects the video path and the video key,
     * anything else the audio path and the audio key.
     */
    private int type;
    /**
     * From the "flash_path" extra; uploadAudio also uploads this path, so it holds the recording
     * for either type.
     */
    private String videoPath;
    private String picPath;
    /**
     * True only while the input text is non-empty and a label is chosen; recomputed by checkEnable
     * after text edits and label taps.
     */
    public final ObservableBoolean isEnable = new ObservableBoolean(false);
    /**
     * Labels the user has currently selected; the adapter's click handler keeps it at no more than
     * one entry.
     */
    private List<LabelModel> listChoose = new ArrayList<>();
    private CommentDialog commentDialog;
    private OSSHelper ossHelper;
    private ProgressHUD progressHUD;
    private String objectKey;
    /**
     * Key returned by the picture upload; sent by uploadAllInfo for both types.
     */
    private String imageKey;
    private String videoKey;
    private String audioKey;

    private Disposable disposable;
    private OSSModel ossModel;
    private String videoFirstPath = "";
    /**
     * The label request is asynchronous, so the grid and the text watcher are only set up after
     * the server replies. If that request fails, onError2 does nothing and isEnable stays false.
     */
    public FlashChatCertificateSecondActivityVM(ActivityFlashchatCertificateSecondBinding binding, FlashChatCertificateSecondActivity activity) {
        this.binding = binding;
        this.activity = activity;
        type = activity.getIntent().getIntExtra("flash_type", 0);
        picPath = activity.getIntent().getStringExtra("flash_pic");
        videoPath = activity.getIntent().getStringExtra("flash_path");
        titleField.set(type == 0 ? "视频认证" : "语音认证");
        binding.rcvList.setNestedScrollingEnabled(false);
        getData();
    }

    /**
     * Builds a three-column grid over the server's label list. The text watcher is attached here,
     * so typing before the labels arrive does not update isEnable.
     */
    private void init(List<LabelModel> list) {
        manager = new GridLayoutManager(BaseConfig.getContext(), 3);
        adapter = new FlashChatItemAdapter(list);
        binding.rcvList.setAdapter(adapter);
        binding.rcvList.setLayoutManager(manager);
        adapter.notifyDataSetChanged();
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkEnable();
            }
        });
    }

    private void getData() {
        FlashChatCMD.getAuthenticationSubmitInfo(type, new BaseObserver<List<LabelModel>>() {
            @Override
            public void onNext2(List<LabelModel> labelModels) {
                update(labelModels);
            }

            @Override
            public void onError2(Throwable e) {

            }
        });

    }

    private List<LabelModel> listOfHas;
    private List<LabelModel> listOfLabel;

    /**
     * Keeps the fetched labels and hands that same list to the adapter, so choice flags changed in
     * the adapter live on these model objects.
     */
    private void update(List<LabelModel> listOfLabel) {
        this.listOfLabel = listOfLabel;
        init(this.listOfLabel);
    }

    /**
     * Binds each label to a tag view whose selected state mirrors the model's isChoose flag, and
     * keeps listChoose in step with those flags.
     */
    class FlashChatItemAdapter extends RecyclerView.Adapter<FlashChatItemAdapter.MyHolder> {
        private List<LabelModel> listOfAll;

        public FlashChatItemAdapter(List<LabelModel> listOfAll) {
            this.listOfAll = listOfAll;
        }

        @android.support.annotation.NonNull
        @Override
        public FlashChatItemAdapter.MyHolder onCreateViewHolder(@android.support.annotation.NonNull ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(BaseConfig.getContext()).inflate(R.layout.item_flashchat_label, null));
        }

        @Override
        public void onBindViewHolder(@android.support.annotation.NonNull FlashChatItemAdapter.MyHolder holder, int position) {
            DisplayUtils.getScreenWidth(activity);
            holder.tv_attr_tag.setText(listOfAll.get(position).getLabelName());
            // Restoring the selected state from the model lets recycled views show the right state
            // after scrolling.
            holder.tv_attr_tag.setSelected(listOfAll.get(position).isChoose());
            holder.tv_attr_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a chosen label unselects it. Tapping another label while one is
                    // chosen only shows the limit toast: with A chosen, tapping B leaves
                    // listChoose as [A]; tapping A and then B selects B.
                    if (listOfAll.get(position).isChoose()){
                        listOfAll.get(position).setChoose(false);
                        holder.tv_attr_tag.setSelected(false);
                        listChoose.remove(listOfAll.get(position));
                    }else {
                        // only a single label may be selected
                        if (listChoose.size()>=1){
                            ToastUtils.showShort("最多只能选择1个");
                            return;
                        }
                        listOfAll.get(position).setChoose(true);
                        holder.tv_attr_tag.setSelected(true);
                        listChoose.add(listOfAll.get(position));
                    }
                    // Runs after either branch, but the limit branch returns before reaching it,
                    // so a rejected tap leaves isEnable unchanged.
                    checkEnable();
                }
            });
        }


        @Override
        public int getItemCount() {
            return listOfAll.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {

            TextView tv_attr_tag;

            public MyHolder(View itemView) {
                super(itemView);
                tv_attr_tag = (TextView) itemView.findViewById(R.id.tv_attr_tag);
            }
        }
    }

    /**
     * Needs ossModel from clickComplete. The HUD is opened in onSubscribe, stays up through the
     * media upload and is dismissed by uploadVideo or uploadAudio. The image upload itself runs
     * synchronously on the io scheduler.
     */
    private void uploadPic(){
        ossHelper = OSSHelper.getInstance(ossModel);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                imageKey = ossHelper.uploadImageSync(picPath);
                emitter.onNext(imageKey);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                progressHUD = ProgressHUD.showAlways(activity, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });
            }

            @Override
            public void onNext(@NonNull String s) {
                objectKey = s;
                // The next upload starts from the main thread and moves its own work back to the
                // io scheduler; it reuses the ossHelper created above.
                if (type == 0){

                    uploadVideo();
                }else {
                    uploadAudio();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed picture upload dismisses the HUD without a message and stops the chain.
                if (progressHUD != null) {
                    progressHUD.dismiss();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Before uploading, saves the video's first frame as "image-<millis>.jpg" in the video's
     * folder. For example, /a/b/v.mp4 at time 1700 gives /a/b/image-1700.jpg, kept in
     * videoFirstPath. The emitted JSONObject is empty and only signals that the upload finished.
     */
    private void uploadVideo(){
        Observable.create(new ObservableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<JSONObject> emitter) {
                try {
                    File tempFile = new File(videoPath);
                    Bitmap bitmap = MediaUtil.getFirstFrame(videoPath);
                    String name = "image-"+System.currentTimeMillis() + ".jpg";
                    String tempPic = tempFile.getParent() + File.separator + name;
                    BitmapUtil.saveBitmap2File(bitmap,tempFile.getParent(),name);
                    videoKey = ossHelper.uploadVideoSync(videoPath);
                    JSONObject jsonObject = new JSONObject();

                    videoFirstPath = tempPic;
                    emitter.onNext(jsonObject);

                } catch (Exception e) {
                    // Passes the failure on unless the stream is already disposed, which leads to
                    // the video failure toast and the HUD dismissal.
                    emitter.tryOnError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JSONObject>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                  FlashChatCertificateSecondActivityVM.this.disposable = disposable;
            }

            @Override
            public void onNext(@NonNull JSONObject jsonObject) {
                if (progressHUD != null) {
                    progressHUD.dismiss();
                }

                // The HUD is closed before the final submission, so that request runs without it.
                uploadAllInfo();


            }

            @Override
            public void onError(@NonNull Throwable e) {
                UIUtils.toastMessage("上传视频失败");
                if (progressHUD != null) {
                    progressHUD.dismiss();
                }
            }

            @Override
            public void onComplete() {
            }

        });
    }



    /**
     * Any exception in the upload is caught inside subscribe, which shows the voice failure toast,
     * dismisses the HUD and emits nothing, so uploadAllInfo is not reached.
     */
    private void uploadAudio(){
        Observable.create(new ObservableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(ObservableEmitter<JSONObject> emitter) throws Exception {
                try {
                    audioKey = ossHelper.uploadAudioSync(videoPath);
                    JSONObject jsonObject = new JSONObject();
                    emitter.onNext(jsonObject);

                } catch (Exception e) {
                    UIUtils.toastMessage("上传语音失败");
                    if (progressHUD != null) {
                        progressHUD.dismiss();
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                FlashChatCertificateSecondActivityVM.this.disposable = disposable;
            }

            @Override
            public void onNext(JSONObject jsonObject) {
                if (progressHUD != null) {
                    progressHUD.dismiss();
                }

                uploadAllInfo();


            }

            @Override
            public void onError(Throwable e) {

                if (progressHUD != null) {
                    progressHUD.dismiss();
                }
            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * Turns the chosen labels into their ids (one label with id 7 gives [7]) and sends them with
     * the video or audio key picked by type, the image key, the input text and the type. On
     * success it toasts and opens the result screen with the type and 0; on failure it toasts the
     * error message.
     */
    private void uploadAllInfo(){

        List<Long> list = new ArrayList<>();
        for (LabelModel labelModel:listChoose
             ) {
            list.add(labelModel.getLabelId());
        }


        FlashChatCMD.flashchatAuthenticate(list, type==0?videoKey : audioKey, imageKey, binding.etInput.getText().toString(), type, new BaseObserver<String>() {
            @Override
            public void onNext2(String s) {
                ToastUtils.showShort("上传成功");
                Navigation.startFlashCertificateResult(type,0);
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }



    /**
     * Starts the submit chain by fetching an STS token, bound to the activity lifecycle so it
     * stops with the activity. The token becomes ossModel for OSSHelper. This method does not
     * check isEnable itself, and a failed token request does nothing.
     */
    public void clickComplete() {
        HttpClient.getApi(ComApi.class).getStsToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<OSSModel>(activity) {
                    @Override
                    public void onNext2(@NonNull OSSModel ossModel) {
                        FlashChatCertificateSecondActivityVM.this.ossModel = ossModel;
                        uploadPic();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });

    }

    /**
     * Leaving the screen with typed text or a chosen label first asks for confirmation. Confirming
     * pops the activity, and cancel runs an empty action; with nothing entered the screen pops at
     * once.
     */
    public void clickFinish() {
        if (checkHasData()) {
            commentDialog = CommentDialog.newInstance().title("您当前有数据未提交，确定要退出吗?")
                    .comfirm(new ReplyCommand<>(new Action() {
                        @Override
                        public void run() throws Exception {
                            ActivityUtils.pop();
                        }

                    }))
                    .cancel(new ReplyCommand<>(new Action() {
                        @Override
                        public void run() throws Exception {

                        }
                    }));
            commentDialog.show(activity.getSupportFragmentManager(), "check");
        } else {
            ActivityUtils.pop();
        }
    }

    /**
     * Either non-empty text or any chosen label is enough to count as unsaved data, unlike
     * checkEnable, which needs both.
     */
    public boolean checkHasData() {
        if (!TextUtils.isEmpty(binding.etInput.getText())
                || listChoose.size() != 0) {
            return true;
        }
        return false;
    }

    /**
     * Enabling needs both conditions: text "hi" with no label gives false, and a label with empty
     * text also gives false.
     */
    private void checkEnable() {
        if (TextUtils.isEmpty(binding.etInput.getText())) {
            isEnable.set(false);
            return;
        }
        if (listChoose.size()==0) {
            isEnable.set(false);
            return;
        }

        isEnable.set(true);
    }
}
