/*
 * The view model behind a screen for publishing a moment. It keeps the user's chosen images or
 * single video in medias and mirrors them into allMedias, which adds a trailing add tile for the
 * grid adapter. It also collects the text and a location label. Media arrive from the launching
 * intent, from PublishEvent operations and from picker results, and each change ends in
 * notifyMedias. Publishing runs publishMoment → check → uploadOss, which fetches storage
 * credentials once and caches them in ossModel, then upload, which picks the video or the image
 * pipeline. Rx subscriptions are collected in disposables, which is cleared when the progress
 * dialog is cancelled and disposed in detach.
 */
package cn.welbenix.mapgo.vm.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.ComApi;
import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.helpers.other_helper.LocationHelper;
import cn.welbenix.base.helpers.other_helper.OSSHelper;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.FileUtils;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.PublishImgAdapter;
import cn.welbenix.mapgo.adapter.modifyitem.ModifyPublishCallBack;
import cn.welbenix.mapgo.adapter.modifyitem.OnRecyclerItemClickListener;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.databinding.ActivityPublishBinding;
import cn.welbenix.mapgo.event.FreshEvent;
import cn.welbenix.mapgo.event.MomentEvent;
import cn.welbenix.mapgo.event.PublishEvent;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.model.PublishMediaInfo;
import cn.welbenix.mapgo.utils.BitmapUtil;
import cn.welbenix.mapgo.utils.MediaUtil;
import cn.welbenix.mapgo.utils.ViewUtils;
import cn.welbenix.mapgo.view.activity.PublishActivity;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;
import cn.welbenix.mapgo.widgets.dialog.TantanDialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.michaelflisar.rxbus2.RxBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import org.greenrobot.eventbus.EventBus;

/**
 * The constructor wires the recycler view and the text box straight away, so it must be built
 * after the binding has been inflated.
 */
public class PublishVM extends BaseRvVM<ListVM> {

  private static final String TAG = "PublishVM";
  /**
   * Progress dialog shown while an upload pipeline is subscribed and dismissed when that pipeline
   * terminates; cancelling the dialog clears every tracked subscription.
   */
  private ProgressHUD progressHUD;
  /**
   * Snapshot of the text field taken by check(). The upload methods read this field, so it is only
   * current after publishMoment has passed validation.
   */
  private String textContent;
  private PublishImgAdapter publishImgAdapter;
  /**
   * The user's real selection, in display order. A list with exactly one entry of type 2 is
   * published as a video; any other non-empty list is published as images.
   */
  private List<MediaInfo> medias;
  /**
   * Adapter-facing copy of medias, rebuilt by notifyMedias with one extra type 3 entry at the end.
   * The adapter and the drag callback are handed this same instance, so it is cleared and refilled
   * rather than replaced.
   */
  private List<MediaInfo> allMedias;
  private ActivityPublishBinding publishBinding;
  private ComBaseActivity activity;
  /**
   * Coordinates of the last fix that had both a city and an AOI name. Until such a fix arrives
   * they stay 0, and clickAddress uses that to refuse to open the address picker.
   */
  private double lat, lng;
  /**
   * Storage credentials fetched lazily by uploadOss and reused for later publishes from the same
   * view model.
   */
  private OSSModel ossModel;
  /**
   * Compress path given to the trailing add tile by notifyMedias; nothing in this class reassigns
   * it.
   */
  private String path = "";

  /**
   * Location label. Either placeholder, the current_location string or the literal 不显示位置, means no
   * address is sent with the post.
   */
  public final ObservableField<String> locationField = new ObservableField<>();
  public final ObservableBoolean isLocationed = new ObservableBoolean();
  /**
   * LocalMedia list handed to the picker as its preselection and replaced by the picker's result
   * in onActivityResult.
   */
  private List<LocalMedia> selectedList;
  public final ObservableField<String> textContentField = new ObservableField<>();
  public final ObservableField<String> textNumField = new ObservableField<>();

  /**
   * Read from the tag_from_square intent extra, or -1 when that extra is absent. When it is 0, a
   * successful publish also posts a FreshEvent on EventBus in addition to the RxBus one.
   */
  private int type = -1;
  /**
   * Path of the cover frame written next to the video by uploadVideoInfo; the file is deleted
   * after a successful publish.
   */
  private String videoFirstPath;

  /**
   * Recomputes the counter label from the bound field, not from the callback argument. The count
   * ignores leading and trailing whitespace, so "  ab " shows 2.
   */
  public final ReplyCommand<String> textChangedCommand =
      new ReplyCommand<>(new Consumer<String>() {
        @Override public void accept(@NonNull String s) {
          String textSize = textContentField.get();

          int len = textSize.trim().length();
          textNumField.set(activity.getString(R.string.f_text_num, len));
        }
      });

  /**
   * Order matters: medias must be loaded from the intent before notifyMedias builds allMedias.
   * initRecyc runs last so the adapter is created over the already-filled allMedias, because
   * notifyMedias skips setData while the adapter is still null.
   */
  public PublishVM(ComBaseActivity activity, ActivityPublishBinding publishBinding) {
    allMedias = new ArrayList<>();
    selectedList = new ArrayList<>();
    type = activity.getIntent().getIntExtra("tag_from_square", -1);
    this.activity = activity;
    this.publishBinding = publishBinding;
    textNumField.set(activity.getString(R.string.f_text_num, 0));
    if (activity.getIntent().hasExtra("extra_media_info")) {
      // The extra is cast unchecked to List<MediaInfo>, so a payload of a different shape only
      // fails later, when its elements are read.
      medias = (List<MediaInfo>) activity.getIntent().getSerializableExtra("extra_media_info");
    }
    if (medias == null) {
      medias = new ArrayList<>();
    }
    // Both branches call notifyMedias, so a video selection and an image selection are prepared
    // the same way here.
    if (isVideoType()) {
      notifyMedias();
    } else {
      notifyMedias();
    }
    getLocationPermission();
    init();
    initRecyc();
  }

  /**
   * Starts a location lookup when both location permissions are held; otherwise it requests them
   * with code 2. The lookup fills locationField, lat and lng asynchronously through the listener.
   */
  private void getLocationPermission() {
    String[] permissions = {
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION };
    if (PermissionChecker.hasPermissions(activity, permissions)) {
      LocationHelper.newInstance(activity)
          .startLocation(new AMapLocationListener() {
            @Override public void onLocationChanged(AMapLocation aMapLocation) {
              // A fix counts as located only when it has both a city and an AOI name. The label
              // joins them with a dot, so city "A" and AOI "B" show "A.B".
              if (!TextUtils.isEmpty(aMapLocation.getCity())
                  && !TextUtils.isEmpty(aMapLocation.getAoiName())) {
                isLocationed.set(true);
                locationField.set(
                    aMapLocation.getCity() + "." + aMapLocation.getAoiName());
                lng = aMapLocation.getLongitude();
                lat = aMapLocation.getLatitude();
              } else {
                isLocationed.set(false);
                locationField.set(activity.getString(R.string.current_location));
              }
            }
          });
    } else {
      PermissionChecker.requestPermissions(activity, 2, permissions);
    }
    // The listener may not have fired yet when this line runs, so a placeholder is shown
    // meanwhile; a later fix overwrites it.
    if (locationField.get() == null) {
      locationField.set(activity.getString(R.string.current_location));
    }
  }

  /**
   * Dispatches grid actions by operation code: 11 opens the add flow, 12 removes an item, 13
   * previews it, 14 appends one item and 15 only refreshes. Every branch that changes medias ends
   * in notifyMedias.
   */
  public void onEvent(PublishEvent publishEvent) {
    int operation = publishEvent.getOperation();
    MediaInfo mediaInfo = publishEvent.getMediaInfo();
    switch (operation) {
      case 11:
        clickAdd();
        break;
      case 12:
        // Deleting a type 2 item empties the whole selection instead of searching for the matching
        // entry.
        if (mediaInfo != null && mediaInfo.getType() == 2) {
          if (medias != null) medias.clear();
          notifyMedias();
          return;
        }
        MediaInfo deleted = null;
        // Items are matched by compress path, and only the first equal entry is removed. If
        // nothing matches, medias is unchanged but the grid is still rebuilt.
        for (MediaInfo media : medias) {
          if (mediaInfo.getCompressPath().equals(media.getCompressPath())) {
            deleted = media;
            break;
          }
        }
        if (deleted != null) medias.remove(deleted);
        notifyMedias();
        break;
      case 13:
        // Type 2 opens the video player on the file path. Type 1 opens the image previewer at the
        // index of the first entry in medias with the same compress path.
        if (mediaInfo != null && mediaInfo.getType() == 2) {
          Navigation.startVideo(mediaInfo.getFilePath());
          break;
        }

        if (mediaInfo != null && mediaInfo.getType() == 1) {
          for (int i = 0; i < medias.size(); i++) {
            if (mediaInfo != null && mediaInfo.getCompressPath()
                .equals(medias.get(i).getCompressPath())) {
              preview(i);
              break;
            }
          }
        }
        break;
      case 14:
        // The test is size > 9, so it refuses only once ten or more entries are already held.
        if (medias != null && medias.size() > 9) {
          UIUtils.toastMessage(R.string.moment_limit_images_nine);
          return;
        }
        //视频限制
        if (medias != null && medias.size() > 0) {
          // Only the image-then-video mix is refused here: an incoming type 2 item when the first
          // held item is type 1.
          if (medias.get(0).getType() == 1 && mediaInfo.getType() == 2) {
            UIUtils.toastMessage("只能发布图片或者视频");
            return;
          }
        }
        if (medias != null && mediaInfo != null) {
          medias.add(mediaInfo);
          notifyMedias();
        }
        break;
      case 15:
        notifyMedias();
        break;
    }
  }

  /**
   * Rebuilds allMedias from medias. Each entry becomes a fresh MediaInfo that carries only its
   * type and either its file path (video) or its compress path (image); then a type 3 add tile is
   * appended. For example, two images give three entries, the last one being the add tile.
   */
  private void notifyMedias() {
    allMedias.clear();
    for (MediaInfo mediaInfo : medias) {
      MediaInfo temp = new MediaInfo();
      if (mediaInfo.getType() == 2) {
        temp.setFilePath(mediaInfo.getFilePath());
      } else {
        temp.setCompressPath(mediaInfo.getCompressPath());
      }
      temp.setType(mediaInfo.getType());
      allMedias.add(temp);
    }
    // trailing "add" item
    MediaInfo mediaInfo = new MediaInfo();
    mediaInfo.setCompressPath(path);
    mediaInfo.setType(3);
    allMedias.add(mediaInfo);
    if (publishImgAdapter != null) {
      publishImgAdapter.setData(allMedias);
    }
  }

  /**
   * Shows the camera-or-gallery bottom sheet once camera and storage permissions are held.
   * Otherwise it requests them with code 101 and a rationale string.
   */
  private void clickAdd() {
    if (medias != null && medias.size() > 9) {
      UIUtils.toastMessage(R.string.moment_limit_images_nine);
      return;
    }

    // Showing a dialog fragment on a finishing activity is skipped.
    if (activity == null || activity.isFinishing()) {
      return;
    }

    String[] permissoins2 = {
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE
    };
    if (PermissionChecker.hasPermissions(activity, permissoins2)) {
      BottomPhotoPickDialog.newInstance()
          .show(activity.getSupportFragmentManager(), "bottomPhotoPickDialog");
    } else {
      PermissionChecker.requestPermissions(activity,
          activity.getString(R.string.rational_camera), 101, permissoins2);
    }
  }

  /**
   * Maps a ListVM view type to a row layout and binds the item to variable id 5. View type 0 is a
   * media tile and 1 is the add tile; any other type sets nothing.
   */
  public final OnItemBind<ListVM> itemBinding = new OnItemBind<ListVM>() {
    @Override public void onItemBind(ItemBinding itemBinding, int position, ListVM item) {
      switch (item.getViewType()) {
        case 0:
          itemBinding.set(5, R.layout.item_publish_mdia);
          break;
        case 1:
          itemBinding.set(5, R.layout.item_publish_media_add);
          break;
      }
    }
  };

  /**
   * Called with the chosen row of the pick sheet: 0 starts the camera, and 1 opens the
   * multi-picker with request code 111, whose result returns through onActivityResult.
   */
  public void pickAvatar(View v, int position) {
    switch (position) {
      case 0:
        // The second startCamera argument is true only while nothing is selected; once at least
        // one item exists it is false.
        if (medias.size() >= 1) {
          Navigation.startCamera(1, false, false);
        } else {
          Navigation.startCamera(1, true, false);
        }
        break;
      case 1:
        // A single item tagged photo is not passed to the picker, and the picker gets the extra
        // argument 8. In every other case each current item is converted to LocalMedia, so the
        // picker opens with the whole selection preselected.
        if (medias.size() == 1 && "photo".equals(medias.get(0).getTag())) {
          selectedList.clear();
          ImageHelper.selectMultiPicturesOrVideo(activity, selectedList, 111,
              8);
        } else {
          selectedList.clear();
          for (MediaInfo mediaInfo : medias) {
            LocalMedia localMedia = MediaUtil.transfer2LocalMedia(mediaInfo);
            selectedList.add(localMedia);
          }
          ImageHelper.selectMultiPicturesOrVideo(activity, selectedList,
              111);
        }
        break;

    }
  }

  /**
   * Passes the compress paths of all items together with the tapped index, so the previewer can
   * page through the whole selection.
   */
  private void preview(int position) {
    ArrayList<String> images = new ArrayList<>();

    for (MediaInfo media : medias) {
      images.add(media.getCompressPath());
    }

    Navigation.startPreview(images, position);
  }

  /**
   * Handles picker results (111), which normally replace the selection, and address results (200),
   * which set the location label.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case 111:
        if (data != null) {
          selectedList = PictureSelector.obtainMultipleResult(data);
          // These guards look at the old selection, before anything from the result has been
          // added.
          if (medias != null && medias.size() > 9) {
            UIUtils.toastMessage(R.string.moment_limit_images_nine);
            return;
          }
          if (medias != null && medias.size() > 0) {
            if (medias.get(0).getType() == 1
                && selectedList.get(0).getPictureType().startsWith("video")) {
              UIUtils.toastMessage("只能发布图片或者视频");
              return;
            }
          }
          // The picker returns the full preselected set, so the old list is cleared to avoid
          // duplicates. A lone photo-tagged item is the exception: it was never preselected, so it
          // is kept and the picked items are appended after it.
          if (medias.size() != 1 || !"photo".equals(medias.get(0).getTag())) {
            medias.clear();
          }
          if (selectedList != null && selectedList.size() > 0) {
            for (LocalMedia localMedia : selectedList) {
              L.d(TAG, localMedia.getPath());
              MediaInfo mediaInfo = MediaUtil.transfer(localMedia);
              medias.add(mediaInfo);
            }
          }
        }
        // Also runs when data is null, as when the picker is cancelled, which just redraws the
        // unchanged grid.
        notifyMedias();
        break;

      case 200:
        if (data != null) {
          String cityName = data.getStringExtra("itemName");
          locationField.set(cityName);
        }
        break;
    }
  }

  /**
   * Fetches storage credentials the first time and then calls upload; with cached credentials it
   * uploads at once. The token request is bound to the activity lifecycle, and its onError2 has an
   * empty body.
   */
  private void uploadOss() {
    if (ossModel == null) {
      HttpClient.getApi(ComApi.class)
          .getStsToken()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .compose(activity.bindToLifecycle())
          .subscribe(new BaseObserver<OSSModel>(activity) {
            @Override public void onNext2(@NonNull OSSModel ossModel) {
              PublishVM.this.ossModel = ossModel;
              upload();
              // Posted right after upload() has started its pipeline, not when the publish
              // finishes.
              EventBus.getDefault().post(new MomentEvent());
            }

            @Override public void onError2(@NonNull Throwable e) {

            }
          });
    } else {
      upload();
    }
  }

  /**
   * Chooses the pipeline: exactly one type 2 item goes through uploadVideoInfo, and any other
   * non-empty selection goes through uploadImages. An empty selection only shows a toast refusing
   * a text-only post.
   */
  private void upload() {
    if (medias != null && medias.size() != 0) {
      if (medias != null && medias.size() == 1 && medias.get(0).getType() == 2) {
        uploadVideoInfo();
      } else {
        uploadImages();
      }
    } else {
      ToastUtils.showShort("不能上传纯文字！");
    }
  }

  /**
   * Builds the same dynamicList fields as the media paths, with type WORD, the raw textContent and
   * an empty picturesList. It posts straight to the server without a storage upload.
   */
  private void uploadText() {
    JSONObject root = new JSONObject();
    JSONObject listBean = new JSONObject();
    listBean.put("userId", BaseConfig.getUserId() + "");
    listBean.put("longitude", BaseConfig.getLongitude());
    listBean.put("latitude", BaseConfig.getLatitude());
    listBean.put("countryName", BaseConfig.getCountryName());
    listBean.put("cityCode", BaseConfig.getCityCode());
    listBean.put("cityName", BaseConfig.getCityName());
    listBean.put("areaCode", BaseConfig.getAreaCode());
    listBean.put("areaName", BaseConfig.getAreaName());

    // An address is sent only when the label names a real place; both placeholders become an empty
    // string.
    String location =
        (locationField.get().equals("不显示位置") || locationField.get()
            .equals(activity.getString(R.string.current_location))) ? ""
            : locationField.get();
    listBean.put("locationAddress", location);
    listBean.put("type", "WORD");
    listBean.put("words", textContent);
    listBean.put("videoUrl", "");
    root.put("dynamicList", listBean);
    // This is put after listBean was already placed in root, and it still ends up in the payload
    // because root holds the same object.
    listBean.put("picturesList", new JSONArray());
    HttpClient.getApi(MainApi.class)
        .publicMoment(root)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver() {
          @Override public void onNext2(@NonNull Object o) {
            UIUtils.toastMessage("发布动态成功");
            FreshEvent freshEvent = new FreshEvent();
            freshEvent.setTypeOption(101);
            RxBus.get().send(freshEvent);
            // Both branches pop the activity; type 0 additionally broadcasts the refresh on
            // EventBus.
            if (type == 0) {
              FreshEvent momentEvent = new FreshEvent();
              momentEvent.setTypeOption(101);
              EventBus.getDefault().post(momentEvent);
              ActivityUtils.pop(activity);
            } else {
              ActivityUtils.pop(activity);
            }
          }

          @Override public void onError2(@NonNull Throwable e) {
            UIUtils.toastMessage(e.getMessage());
          }
        });
  }

  /**
   * Uploads every compress path through the storage helper, pairs the returned URLs with each
   * item's width and height in picturesList, and then posts the moment. The pairing assumes the
   * helper returns URLs in the same order and number as sources, so that strings.get(i) belongs to
   * medias.get(i).
   */
  private void uploadImages() {
    JSONObject root = new JSONObject();
    JSONObject listBean = new JSONObject();
    listBean.put("userId", BaseConfig.getUserId() + "");
    listBean.put("longitude", BaseConfig.getLongitude());
    listBean.put("latitude", BaseConfig.getLatitude());
    listBean.put("countryName", BaseConfig.getCountryName());
    listBean.put("cityCode", BaseConfig.getCityCode());
    listBean.put("cityName", BaseConfig.getCityName());
    listBean.put("areaCode", BaseConfig.getAreaCode());
    listBean.put("areaName", BaseConfig.getAreaName());

    String location =
        (locationField.get().equals("不显示位置") || locationField.get()
            .equals(activity.getString(R.string.current_location))) ? ""
            : locationField.get();
    listBean.put("locationAddress", location);
    listBean.put("type", "IMAGE");
    // Unlike uploadText, the text is passed through EditUtils.replacehang before it is sent.
    String words = EditUtils.replacehang(textContent);
    listBean.put("words", words);
    listBean.put("videoUrl", "");

    root.put("dynamicList", listBean);
    JSONArray picturesList = new JSONArray();
    List<String> sources = new ArrayList<>();
    for (int i = 0; i < medias.size(); i++) {
      sources.add(medias.get(i).getCompressPath());
    }

    // Stays null if building the chain throws, for example inside getInstance. In that case the
    // exception is only printed and nothing is tracked.
    Disposable subscribe = null;
    try {
      subscribe =
          OSSHelper.getInstance(ossModel)
              .uploadImageSync(sources)
              .concatMap(new Function<List<String>, Observable<JSONObject>>() {
                @Override
                public Observable<JSONObject> apply(@NonNull List<String> strings)
                    throws Exception {
                  for (int i = 0; i < medias.size(); i++) {
                    MediaInfo mediaInfo = medias.get(i);
                    PublishMediaInfo publishMediaInfo = new PublishMediaInfo();
                    publishMediaInfo.setPicture(strings.get(i));
                    publishMediaInfo.setWidth(mediaInfo.getWidth() + "");
                    publishMediaInfo.setHeight(mediaInfo.getHeight() + "");
                    picturesList.add(publishMediaInfo);
                  }
                  // Here picturesList goes at root level next to dynamicList, whereas uploadText
                  // puts it inside dynamicList.
                  root.put("picturesList", picturesList);
                  return Observable.just(root);
                }
              })
              .flatMap(new Function<JSONObject, Observable<BaseModel>>() {
                @Override
                public Observable<BaseModel> apply(@NonNull JSONObject jsonObject)
                    throws Exception {
                  return HttpClient.getApi(MainApi.class).publicMoment(jsonObject);
                }
              })
              .subscribeOn(Schedulers.io())
              .doOnSubscribe(new Consumer<Disposable>() {
                @Override public void accept(@NonNull Disposable disposable) throws Exception {
                  progressHUD = ProgressHUD.showAlways(activity, true,
                      new DialogInterface.OnCancelListener() {
                        @Override public void onCancel(DialogInterface dialog) {
                          // clear() disposes this and every other tracked pipeline but keeps the
                          // container usable for a later publish, which dispose() would not.
                          disposables.clear();
                        }
                      });
                }
              })
              .observeOn(AndroidSchedulers.mainThread())
              .doOnTerminate(new Action() {
                @Override public void run() throws Exception {
                  if (progressHUD != null) progressHUD.dismiss();
                }
              })
              .subscribe(new Consumer<BaseModel>() {
                @Override public void accept(@NonNull BaseModel baseModel) throws Exception {
                  UIUtils.toastMessage("发布动态成功");
                  FreshEvent freshEvent = new FreshEvent();
                  freshEvent.setTypeOption(101);
                  RxBus.get().send(freshEvent);
                  if (type == 0) {
                    FreshEvent momentEvent = new FreshEvent();
                    momentEvent.setTypeOption(101);
                    EventBus.getDefault().post(momentEvent);
                    ActivityUtils.pop(activity);
                  } else {
                    ActivityUtils.pop(activity);
                  }
                }
              }, new Consumer<Throwable>() {
                @Override public void accept(@NonNull Throwable throwable) throws Exception {
                  UIUtils.toastMessage(throwable.getMessage());
                }
              });
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (subscribe != null) {
      disposables.add(subscribe);
    }
  }

  /**
   * Takes the first frame of the single video and saves it as a JPEG beside the source file. Then
   * it uploads the frame and the video, combines both URLs with zip into a VIDEO payload whose
   * only picture is the frame, and posts it.
   */
  private void uploadVideoInfo() {

    final MediaInfo media = medias.get(0);

    Disposable subscribe = Observable.create(new ObservableOnSubscribe<List<String>>() {
      @Override public void subscribe(@NonNull ObservableEmitter<List<String>> e)
          throws Exception {
        String path = media.getFilePath();

        // save the video's first frame next to it as the cover image
        File sourceFile = new File(path);
        Bitmap bitmap = MediaUtil.getFirstFrame(path);
        // The millisecond timestamp keeps repeated attempts from overwriting each other's frame
        // file.
        String fileName = "image-" + System.currentTimeMillis() + ".jpg";
        // Kept in a field so the success handler on the main thread can delete the cover file
        // after publishing.
        videoFirstPath = sourceFile.getParent() + File.separator + fileName;
        BitmapUtil.saveBitmap2File(bitmap, sourceFile.getParent(), fileName);
        List<String> list = new ArrayList<String>();
        list.add(videoFirstPath);
        list.add(path);
        e.onNext(list);
        e.onComplete();
      }
    })
        .flatMap(new Function<List<String>, Observable<JSONObject>>() {
          @Override public Observable<JSONObject> apply(@NonNull final List<String> list)
              throws Exception {
            // The list order is fixed by the emitter above: index 0 is the cover image and index 1
            // is the video.
            final String imagePath = list.get(0);
            final String videoPath = list.get(1);
            return Observable.zip(OSSHelper.getInstance().uploadImage(imagePath),
                OSSHelper.getInstance().uploadVideo(videoPath),
                new BiFunction<String, String, JSONObject>() {
                  @Override
                  public JSONObject apply(@NonNull String image, @NonNull String video)
                      throws Exception {
                    JSONObject root = new JSONObject();
                    JSONObject listBean = new JSONObject();
                    listBean.put("userId", BaseConfig.getUserId() + "");
                    listBean.put("longitude", BaseConfig.getLongitude());
                    listBean.put("latitude", BaseConfig.getLatitude());
                    listBean.put("countryName", BaseConfig.getCountryName());
                    listBean.put("cityCode", BaseConfig.getCityCode());
                    listBean.put("cityName", BaseConfig.getCityName());
                    listBean.put("areaCode", BaseConfig.getAreaCode());
                    listBean.put("areaName", BaseConfig.getAreaName());
                    String location = (locationField.get().equals("不显示位置")
                        || locationField.get()
                        .equals(activity.getString(R.string.current_location))
                    )
                        ? ""
                        : locationField.get();
                    listBean.put("locationAddress", location);
                    listBean.put("type", "VIDEO");
                    String words = EditUtils.replacehang(textContent);
                    listBean.put("words", words);
                    listBean.put("videoUrl", video);
                    root.put("dynamicList", listBean);
                    MediaInfo mediaInfo = media;
                    JSONArray picturesList = new JSONArray();
                    PublishMediaInfo publishMediaInfo = new PublishMediaInfo();
                    publishMediaInfo.setPicture(image);
                    publishMediaInfo.setWidth(mediaInfo.getWidth() + "");
                    publishMediaInfo.setHeight(mediaInfo.getHeight() + "");
                    picturesList.add(publishMediaInfo);
                    root.put("picturesList", picturesList);
                    return root;
                  }
                });
          }
        })
        .flatMap(new Function<JSONObject, Observable<BaseModel>>() {
          @Override public Observable<BaseModel> apply(@NonNull JSONObject jsonObject)
              throws Exception {
            return HttpClient.getApi(MainApi.class)
                .publicMoment(jsonObject);
          }
        })
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override public void accept(@NonNull Disposable disposable) throws Exception {
            progressHUD = ProgressHUD.showAlways(activity, true,
                new DialogInterface.OnCancelListener() {
                  @Override public void onCancel(DialogInterface dialog) {
                    disposables.clear();
                  }
                });
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .doOnTerminate(new Action() {
          @Override public void run() throws Exception {
            if (progressHUD != null) progressHUD.dismiss();
          }
        })
        .subscribe(new Consumer<BaseModel>() {
          @Override public void accept(@NonNull BaseModel baseModel) throws Exception {
            UIUtils.toastMessage("发布动态成功");
            FreshEvent freshEvent = new FreshEvent();
            // Removes the temporary cover frame only on success; after an error the file stays on
            // disk.
            FileUtils.deleteFile(videoFirstPath, activity);
            freshEvent.setTypeOption(101);
            RxBus.get().send(freshEvent);
            if (type == 0) {
              FreshEvent momentEvent = new FreshEvent();
              momentEvent.setTypeOption(101);
              EventBus.getDefault().post(momentEvent);
              ActivityUtils.pop(activity);
            } else {
              ActivityUtils.pop(activity);
            }
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(@NonNull Throwable throwable) throws Exception {
            UIUtils.toastMessage(throwable.getMessage());
          }
        });

    // Tracked so that detach or a cancelled dialog can stop the upload.
    disposables.add(subscribe);
  }

  /**
   * Click handler for the publish button. It validates the text, ignores rapid repeat taps through
   * ViewUtils.isFastClick, and then starts uploadOss.
   */
  public void publishMoment(View view) {
    if (!check()) {
      return;
    }

    if (ViewUtils.isFastClick()) {
      return;
    }

    uploadOss();
  }

  private boolean isVideoType() {
    return (medias != null && medias.size() == 1 && medias.get(0).getType() == 2);
  }

  /**
   * Copies the field into textContent and stops when it is empty, so every publish goes ahead only
   * with text.
   */
  private boolean check() {
    textContent = textContentField.get();
    if (StringUtils.isEmpty(textContent)) {
      UIUtils.toastMessage(R.string.please_input_comment_words);
      return false;
    }

    return true;
  }

  /**
   * Closes at once, hiding the keyboard first, when isEdit reports nothing entered. Otherwise it
   * asks for confirmation: button 1 finishes the activity and button 0 only dismisses the dialog.
   */
  public void checkIsEdit() {
    if (isEdit()) {
      EditUtils.hideSoftInput(activity);
      activity.finish();
      return;
    }

    final TantanDialog dialog = TantanDialog.newInstance();
    dialog.setContetnt(activity.getString(R.string.publish_edit));
    dialog.setCancelable(false);
    dialog.setClickListener(new TantanDialog.onTantanClickListener() {
      @Override public void click(int position) {
        switch (position) {
          case 0:
            dialog.dismiss();
            break;
          case 1:
            activity.finish();
            dialog.dismiss();
        }
      }
    });

    dialog.show(activity.getSupportFragmentManager(), "TantanDialog");
  }

  /**
   * Opens the address picker only after a fix has given nonzero coordinates; exactly 0 on either
   * axis counts as not yet located.
   */
  public void clickAddress() {
    if (lng == 0 || lat == 0) {
      return;
    }

    Navigation.startPublishAddress((PublishActivity) activity, locationField.get(), lng, lat);
  }

  /**
   * Returns true only when the screen is untouched: the text box is blank after trimming and no
   * media is selected. Any text or any media makes it return false.
   */
  public boolean isEdit() {
    if (!TextUtils.isEmpty(publishBinding.edtPublishText.getText().toString().trim())) {
      return false;
    } else {
      if (medias == null || medias.size() <= 0) return true;
    }
    return false;
  }

  public void finish(View view) {
    activity.onBackPressed();
  }

  /**
   * Sets up a four-column grid over allMedias with long-press drag through ModifyPublishCallBack.
   * The callback is given both allMedias and medias, and the adapter is created with the value 9.
   */
  public void initRecyc() {
    publishImgAdapter = new PublishImgAdapter(activity, allMedias, 9);
    publishBinding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
    SimpleItemAnimator itemAnimator =
        (SimpleItemAnimator) publishBinding.recyclerView.getItemAnimator();
    // With change animations off, a rebound tile is replaced in place without a cross-fade.
    itemAnimator.setSupportsChangeAnimations(false);
    publishImgAdapter.setHasStableIds(true);
    publishBinding.recyclerView.setAdapter(publishImgAdapter);
    ModifyPublishCallBack callback =
        new ModifyPublishCallBack(publishImgAdapter, allMedias, activity, medias, true);
    final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
    itemTouchHelper.attachToRecyclerView(publishBinding.recyclerView);
    publishBinding.recyclerView.addOnItemTouchListener(
        new OnRecyclerItemClickListener(publishBinding.recyclerView) {
          @Override public void onItemLongClick(RecyclerView.ViewHolder vh) {
            // the last item is the "add" button and cannot be dragged
            if (vh.getLayoutPosition() != (allMedias.size() - 1)) {
              itemTouchHelper.startDrag(vh);
            }
          }

          @Override public void onItemClick(RecyclerView.ViewHolder vh) {
          }
        });

    // The callback reports when a drag starts and ends, and a delete state. The bottom bar is
    // visible only during a drag and switches to its pressed icon and text while the delete state
    // is true.
    callback.setDragListener(new ModifyPublishCallBack.DragListener() {
      @Override public void deleteState(boolean delete) {
        if (delete) {
          publishBinding.imgButton.setImageResource(R.drawable.btu_delete_pre);
          publishBinding.tvButton.setText(
              activity.getResources().getString(R.string.stag_delete_pre));
        } else {
          publishBinding.imgButton.setImageResource(R.drawable.btu_delete);
          publishBinding.tvButton.setText(activity.getResources().getString(R.string.stag_delete));
        }
      }

      @Override public void dragState(boolean isStart) {
        if (isStart) {
          publishBinding.rlBottom.setVisibility(View.VISIBLE);
        } else {
          publishBinding.rlBottom.setVisibility(View.GONE);
        }
      }
    });
  }

  /**
   * Consumes Enter key events from the text box so they do nothing. IME actions arrive with a null
   * event and return false, so they pass through.
   */
  private void init() {
    publishBinding.edtPublishText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
          return true;
        }
        return false;
      }
    });
  }

  /**
   * dispose() is final: after it, anything added to the container is disposed immediately. That is
   * why it is called only from detach, while the cancel handlers use clear().
   */
  private void dispose() {
    if (disposables == null || disposables.isDisposed()) {
      return;
    }
    disposables.dispose();
  }

  /**
   * A field initialiser, so it exists before the constructor body runs even though it is declared
   * last.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Stops every tracked upload pipeline when the view model is detached.
   */
  @Override public void detach() {
    dispose();
  }
}
