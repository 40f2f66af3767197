/*
 * Edits the courseware pictures of one open class. It loads the existing picture URLs from the
 * server, lets the user add local pictures through a multi-picture picker, and on save uploads the
 * new files to OSS and posts the full ordered URL list back. allMedias is the list the grid
 * adapter shows; notifyMedias rebuilds it as the server items followed by copies of the picked
 * items. Only items without a urlPath are uploaded. Saving runs uploadOss, which fetches an STS
 * token once and caches it, and then upLoadPic, which chains file upload, list submission and
 * result handling in one Rx stream held in disposables.
 */
package cn.welbenix.mapgo.vm.activity.emotion;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;

import cn.welbenix.base.helpers.other_helper.ComApi;
import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.helpers.other_helper.OSSHelper;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.mapgo.adapter.BoardcastPicAdapter;
import cn.welbenix.mapgo.adapter.modifyitem.TopicPublishCallBack;
import cn.welbenix.mapgo.api.EmotionApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.databinding.ActivityBroadcastEditpicBinding;
import cn.welbenix.mapgo.event.CourseListEvent;
import cn.welbenix.mapgo.model.emotion.CourseWaresModel;
import cn.welbenix.mapgo.utils.MediaUtil;
import cn.welbenix.mapgo.view.activity.emotion.BoardcastEditPicActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BoardcastEditPicActivityVM extends BaseRvVM {
    private ActivityBroadcastEditpicBinding binding;
    private BoardcastEditPicActivity activity;
    private BoardcastPicAdapter adapter;
    /**
     * Pictures from the latest picker result. They are replaced as a whole in onActivityResult and
     * passed back to the picker as the preselection.
     */
    private List<MediaInfo> medias = new ArrayList<>();
    /**
     * Backing list of the adapter and the touch callback. Its contents are swapped in place so
     * both keep seeing the same list object.
     */
    private List<MediaInfo> allMedias = new ArrayList<>();
    /**
     * Pictures already on the server, each with urlPath set to its URL.
     */
    private List<MediaInfo> netMedias = new ArrayList<>();
    private List<MediaInfo> toUpMedias = new ArrayList<>();
    private List<LocalMedia> selectedList = new ArrayList<>();
    /**
     * STS token cached after the first successful fetch and reused for later saves.
     */
    private OSSModel ossModel;
    private boolean isNewAdd = false;
    /**
     * Holds the upload subscription. It is cleared when the progress dialog is cancelled and
     * disposed in detach.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private ProgressHUD progressHUD;
    private long openClassId;
    public BoardcastEditPicActivityVM(ActivityBroadcastEditpicBinding binding, BoardcastEditPicActivity activity){
        this.binding = binding;
        this.activity = activity;
        initData();
    }
    public void clickSave(){
        // The button stays disabled until the save ends. A token failure, an upload failure or
        // cancelling the progress dialog turns it back on, and success closes the screen.
        binding.tvSave.setEnabled(false);
        uploadOss();
    }
    public void clickFinish(){
        ActivityUtils.pop();
    }
    //添加图片
    public void addPic(){
        selectedList.clear();
        //将已经选的图片传过去
        for(MediaInfo info : medias){
            // The current picks are passed as the preselection, and onActivityResult replaces
            // medias with whatever the picker returns.
            LocalMedia local = MediaUtil.transfer2LocalMedia(info);
            selectedList.add(local);
        }
        // 115 is the request code that onActivityResult checks for.
        ImageHelper.selectMultiPictures(activity, selectedList, 115);
    }
    private void initData(){
        openClassId = activity.getIntent().getLongExtra("classId", 0);
        adapter = new BoardcastPicAdapter(activity, allMedias);
        binding.rcvPic.setLayoutManager(new GridLayoutManager(activity, 3));
        binding.rcvPic.setAdapter(adapter);
        binding.rcvPic.setNestedScrollingEnabled(false);
        // The touch callback gets the same adapter and the same allMedias list that the grid
        // shows.
        TopicPublishCallBack callback = new TopicPublishCallBack(adapter, allMedias);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(binding.rcvPic);
        getPicList();
    }
    private void notifyMedias(){
        allMedias.clear();
        List<MediaInfo> tmp = new ArrayList<>();
        for(MediaInfo info : medias){
            MediaInfo mediaInfo = new MediaInfo();
            // Type 2 items keep only their file path and all others keep only their compressed
            // path. No urlPath is copied, so upLoadPic treats each copy as a new upload.
            if(info.getType() == 2){
                mediaInfo.setFilePath(info.getFilePath());
            }else {
                mediaInfo.setCompressPath(info.getCompressPath());
            }
            mediaInfo.setType(info.getType());
            tmp.add(mediaInfo);
        }

        // Server items always come first and picks after them; rebuilding replaces any other order
        // that allMedias had.
        allMedias.addAll(netMedias);
        allMedias.addAll(tmp);
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if (requestCode == 115 && data != null) {
            selectedList = PictureSelector.obtainMultipleResult(data);
            medias.clear();
            // An empty or missing result leaves medias empty, so allMedias falls back to the
            // server items alone.
            if(selectedList != null && selectedList.size() > 0){
                for(LocalMedia item : selectedList){
                    MediaInfo mediaInfo = MediaUtil.transfer(item);
                    medias.add(mediaInfo);
                }
            }
            notifyMedias();
        }
    }
    public void previewPic(MediaInfo media){
        for(int i = 0; i < allMedias.size(); i++){
            // Matches on the compressed path and previews the first equal entry; if nothing
            // matches, no preview opens.
            if(media.getCompressPath().equals(allMedias.get(i).getCompressPath())){
                goPreview(i);
                return;
            }
        }
    }
    private void goPreview(int index){
        ArrayList<String> lst = new ArrayList<>();
        for(MediaInfo mediaInfo: allMedias){
            lst.add(mediaInfo.getCompressPath());
        }
        Navigation.startPreview(lst, index, false, true);
    }
    private void getPicList(){
        JSONObject object = new JSONObject();
        object.put("openClassId", openClassId);
        HttpClient.getApi(EmotionApi.class).getCourseWares(object).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<CourseWaresModel>() {
            @Override
            public void onNext2(@NonNull CourseWaresModel model) {
               // An empty server list leaves both lists as they were.
               if(model != null && model.getCoursewareList().size() != 0){
                   allMedias.clear();
                   netMedias.clear();
                   for(int i = 0; i < model.getCoursewareList().size(); i++){
                       MediaInfo info = new MediaInfo();
                       // Server items use their URL as both the compressed path and the urlPath,
                       // which marks them as already uploaded.
                       info.setCompressPath(model.getCoursewareList().get(i));
                       info.setUrlPath(model.getCoursewareList().get(i));
                       info.setPosition(i);
                       netMedias.add(info);
                       allMedias.add(info);
                   }
                   adapter.notifyDataSetChanged();
               }
            }

            @Override
            public void onError2(@NonNull Throwable t) {
                // A failed load keeps the save button off.
                binding.tvSave.setEnabled(false);
                UIUtils.toastMessage(t.getMessage());
            }
        });
    }
    private void uploadOss(){
        // The token request runs only while no token is cached; later saves go straight to
        // upLoadPic.
        if (ossModel == null) {
            HttpClient.getApi(ComApi.class).getStsToken().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindToLifecycle())
                    .subscribe(new BaseObserver<OSSModel>(activity) {
                        @Override
                        public void onNext2(@android.support.annotation.NonNull OSSModel ossModel) {
                            BoardcastEditPicActivityVM.this.ossModel = ossModel;
                            upLoadPic();
                        }

                        @Override
                        public void onError2(@android.support.annotation.NonNull Throwable t) {
                            binding.tvSave.setEnabled(true);
                        }
                    });

        } else {
            upLoadPic();
        }
    }
    private void upLoadPic(){
        Disposable upLoadDisposable = null;

        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        object.put("openClassId", openClassId);
        List<String> upData = new ArrayList<>();//上传OSS的暂时字段
        // Snapshot of the adapter's current order, which sets the order of the submitted list.
        toUpMedias = adapter.getList();
        for(int i = 0; i < toUpMedias.size(); i++){
            // Only items with an empty urlPath are collected, in display order.
            if(TextUtils.isEmpty(toUpMedias.get(i).getUrlPath())){//urlPath为空需要上传到OSS
                upData.add(toUpMedias.get(i).getCompressPath());
            }
        }
        try{
            // Upload, list assembly and submission form one stream. The progress dialog appears on
            // subscribe, and because that step sits below subscribeOn it is shown on the calling
            // thread. Cancelling the dialog clears disposables and re-enables save, and
            // doOnTerminate hides the dialog on success or error.
            upLoadDisposable = OSSHelper.getInstance(ossModel)
                    .uploadImageSync(upData)
                    .concatMap(objects -> {
                        // netIndex walks the upload results in upData order, so this relies on
                        // objects coming back in that same order. Example: the list [A server, B
                        // local, C server, D local] gives upData [B, D]; results [b, d] then give
                        // coursewareList [A, b, C, d].
                        int netIndex = 0;
                        for(int i = 0; i < toUpMedias.size(); i++){
                            if(TextUtils.isEmpty(toUpMedias.get(i).getUrlPath())){//需要从objects取出
                                array.add(objects.get(netIndex));
                                netIndex++;
                            }else {
                                array.add(toUpMedias.get(i).getUrlPath());
                            }
                        }
                        object.put("coursewareList", array);
                        return Observable.just(object);
                    })
                    .flatMap(jsonObject -> HttpClient.getApi(EmotionApi.class).uploadPicList(jsonObject))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> { progressHUD = ProgressHUD.showAlways(activity, true, dialogInterface -> { disposables.clear(); binding.tvSave.setEnabled(true); });})
                    .observeOn(AndroidSchedulers.mainThread()).doOnTerminate(() -> {
                        //操作结束（无论是否成功）都调用它
                        if(progressHUD != null) {
                            progressHUD.dismiss();
                        }

                    }).subscribe(courseWaresModel -> {
                        UIUtils.toastMessage("发布课件成功");
                        CourseListEvent event = new CourseListEvent();
                        // The returned list goes out through EventBus to any listener for
                        // CourseListEvent before this screen closes.
                        event.setListUrl(courseWaresModel.getData());
                        EventBus.getDefault().post(event);
                        ActivityUtils.pop();
                    }, throwable -> {
                        doOnError(throwable);
                    });

        }catch (Exception e){
            // Only failures thrown while the stream is being built land here; errors inside the
            // stream go to doOnError.
            e.printStackTrace();
        }
        // The subscription is tracked only if one was created.
        if(upLoadDisposable != null) {
            disposables.add(upLoadDisposable);
        }
    }
    @Override
    public void detach() {
        // Disposing the composite also disposes any subscription added to it afterwards.
        dispose();
    }

    private void dispose(){
        if(disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }
    private void doOnError(Throwable err){
        // Re-enables save so the user can retry after a stream error.
        binding.tvSave.setEnabled(true);
        UIUtils.toastMessage(err.getMessage());
    }
}
