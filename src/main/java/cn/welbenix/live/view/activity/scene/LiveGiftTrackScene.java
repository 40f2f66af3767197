/*
 * Shows incoming gifts as at most giftNum animated rows in a RecyclerView, and loads the gift
 * catalog that matches the chosen gift type. addGift has three outcomes. A combo gift whose
 * randomCode is already on screen refreshes that row. When the rows are full, the gift waits in
 * giftCacheList. Otherwise it becomes the newest row. Every insert or refresh stamps removeTime
 * and posts a delayed message to GiftHandler; when it fires, removeGift drops the rows whose time
 * has run out and promotes one queued gift through addGift again. setGiftType picks one of three
 * network loaders, which fill liveGiftListModel and publish it to UserOperationManager.
 */
package cn.welbenix.live.view.activity.scene;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.transition.R;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.UserOperationManager;
import cn.welbenix.live.adapter.LiveFloatGiftAdapter;
import cn.welbenix.live.adapter.anim.SlideInLeftAnimator;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.api.MaopaoApi;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.dao.LiveParseHelper;
import cn.welbenix.live.model.ChatGiftModel;
import cn.welbenix.live.model.LiveGiftListModel;
import cn.welbenix.live.model.LiveGiftModel;
import cn.welbenix.live.model.LiveMessageModel;
import cn.welbenix.live.model.RadioGiftModel;
import cn.welbenix.live.utils.MaoPaoGiftFileUtils;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class LiveGiftTrackScene extends BaseScene {
    /**
     * How long, in milliseconds, a row stays after its last insert or refresh; it sets removeTime
     * and is also the delay of the removal message.
     */
    public static final int GIFT_STAY_TIME = 3000;

    /**
     * Message code for the delayed removal check; each message carries the gift whose timer
     * started.
     */
    private static final int WHAT_GIFT_ADD = 100;

    /**
     * Maximum number of rows shown at once; any further gifts wait in giftCacheList.
     */
    private int giftNum = 3;
    /**
     * Selects the loader in initGiftData (0 getGiftData, 1 getMPGiftData, 2 getFlashGiftData) and
     * is also passed to the adapter.
     */
    private int giftType;

    /**
     * Gifts waiting in arrival order for a free row; removeGift takes them from the front, one per
     * call.
     */
    private List<LiveGiftModel> giftCacheList = new ArrayList<>();
    /**
     * Backing list of the adapter; index 0 is the newest row, which the reversed layout draws at
     * the bottom.
     */
    private List<LiveGiftModel> giftModelList = new ArrayList<>();

    private RecyclerView rv_gift_view;
    private LinearLayoutManager giftLayoutManager;
    private LiveFloatGiftAdapter giftAdapter;

    /**
     * Gift catalog shared through UserOperationManager; getGiftData replaces it, while the other
     * loaders append into the existing object.
     */
    private LiveGiftListModel liveGiftListModel;

    /**
     * Created with the scene, so its messages are handled on the looper of the thread that builds
     * the scene.
     */
    private GiftHandler giftHandler = new GiftHandler(this);

    private LiveGiftTrackScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        initView();
    }

    //实例化Scene
    @NonNull
    public static LiveGiftTrackScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutResId,
                                                       @NonNull Context context) {
        // Scenes are cached per layout id in a SparseArray kept as a tag of the root under the
        // support transition cache id, so repeated calls with the same root and layout return the
        // same instance with its rows and queue intact.
        SparseArray sceneTag = (SparseArray) sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        if (sceneTag == null) {
            sceneTag = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, sceneTag);
        }

        LiveGiftTrackScene scene = (LiveGiftTrackScene) sceneTag.get(layoutResId);
        if (scene != null) {
            return scene;
        } else {
            scene = new LiveGiftTrackScene(sceneRoot, layoutResId, context);
            sceneTag.put(layoutResId, scene);
            return scene;
        }
    }

    private LiveGiftTrackScene(ViewGroup sceneRoot, int layoutResId, Context context) {
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutResId, sceneRoot, false));
    }

    /**
     * Sets up a slide-in animator with overshoot (200 ms adds, 100 ms removals, no change
     * animation), a vertical layout in reverse order so new rows enter at the bottom, the adapter
     * over giftModelList, and a snap helper.
     */
    private void initView() {
        liveGiftListModel = new LiveGiftListModel();

        SlideInLeftAnimator giftAnim = new SlideInLeftAnimator(new OvershootInterpolator());
        giftAnim.setChangeDuration(0);
        giftAnim.setRemoveDuration(100);
        giftAnim.setAddDuration(200);

        rv_gift_view = mSceneView.findViewById(cn.welbenix.live.R.id.cl_gift_view);
        rv_gift_view.setLayoutManager(giftLayoutManager = new LinearLayoutManager(rv_gift_view.getContext(), LinearLayoutManager.VERTICAL, true));
        rv_gift_view.setItemAnimator(giftAnim);
        rv_gift_view.setAdapter(giftAdapter = new LiveFloatGiftAdapter(giftModelList));
        // On a new scene giftType is still 0 here; setGiftType passes the real value to the
        // adapter later through initGiftData.
        giftAdapter.setGiftType(giftType);


        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(rv_gift_view);
    }

    /**
     * Each call also starts the matching catalog download, so each call issues a new request.
     */
    public void setGiftType(int giftType) {
        this.giftType = giftType;
        initGiftData();
    }

    /**
     * Only affects later checks in addGift and removeGift; rows already above a lowered limit stay
     * until their timers remove them.
     */
    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    /**
     * Combo gifts (doubleHit 1) are matched by randomCode. With giftNum 3 and three rows shown, a
     * combo already on screen only refreshes its row, and a combo already queued only overwrites
     * the queued count. Anything else joins the queue. With fewer than three rows, a gift that
     * matches no visible row becomes a new row.
     */
    public void addGift(LiveGiftModel gift) {
        if (gift.doubleHit == 1) {
            for (LiveGiftModel liveGiftModel : giftModelList) {
                if (gift.randomCode.equals(liveGiftModel.randomCode)) {
                    // indexOf finds this same object's position, which updateGiftItem needs for
                    // the view lookup.
                    updateGiftItem(giftModelList.indexOf(liveGiftModel), gift);
                    return;
                }
            }
        }

        if (giftModelList.size() >= giftNum) {
            //是否存在连击礼物
            if (gift.doubleHit == 1) {
                for (LiveGiftModel liveGiftModel : giftCacheList) {
                    if (gift.randomCode.equals(liveGiftModel.randomCode)) {
                        // Only the count changes; the queued entry keeps its place and its other
                        // fields.
                        liveGiftModel.giftNum = gift.giftNum;
                        return;
                    }
                }
            }

            giftCacheList.add(gift);
        } else {
            joinGiftItem(gift);
        }
    }

    /**
     * Inserts at position 0 and starts the stay timer; the message holds the gift so removeGift
     * can check that gift's own deadline.
     */
    private void joinGiftItem(LiveGiftModel gift) {
        gift.removeTime = getGiftShowTime();
        giftModelList.add(0, gift);
        giftAdapter.notifyItemInserted(0);

        Message message = new Message();
        message.what = WHAT_GIFT_ADD;
        message.obj = gift;
        giftHandler.sendMessageDelayed(message, GIFT_STAY_TIME);
    }

    private void updateGiftItem(int index, LiveGiftModel gift) {
        LiveGiftModel liveGiftModel = giftModelList.get(index);
        // Pushing removeTime forward keeps the row up: the message already queued for it still
        // fires, but removeGift sees more than 300 ms left and returns. Example: joined at t=0
        // with removeTime 3000, refreshed at t=1000 to 4000; the message at 3000 finds 1000 ms
        // left and is ignored, and the one at 4000 removes the row.
        liveGiftModel.removeTime = getGiftShowTime();
        liveGiftModel.giftNum = gift.giftNum;

        // findViewByPosition returns null when the row is not laid out; the row is then rebound
        // from the updated model instead.
        View itemView = giftLayoutManager.findViewByPosition(index);
        if (itemView != null) {
            LiveFloatGiftAdapter.FloatGiftHolder floatGiftHolder = (LiveFloatGiftAdapter.FloatGiftHolder) rv_gift_view.getChildViewHolder(itemView);
            // A laid-out row is updated in place through its holder instead of being rebound.
            floatGiftHolder.addGift(liveGiftModel.giftNum);
        } else {
            giftAdapter.notifyItemChanged(index);
        }

        Message message = new Message();
        message.what = WHAT_GIFT_ADD;
        message.obj = liveGiftModel;
        giftHandler.sendMessageDelayed(message, GIFT_STAY_TIME);
    }

    /**
     * Shows luck_photo on the first row whose randomCode matches the message data; if that row has
     * no laid-out view, or no row matches, nothing happens.
     */
    public void addWinAnim(LiveMessageModel liveMessageModel) {
        for (LiveGiftModel liveGiftModel : giftModelList) {
            if (liveMessageModel.data.randomCode.equals(liveGiftModel.randomCode)) {
                View itemView = giftLayoutManager.findViewByPosition(giftModelList.indexOf(liveGiftModel));
                if (itemView != null) {
                    LiveFloatGiftAdapter.FloatGiftHolder floatGiftHolder = (LiveFloatGiftAdapter.FloatGiftHolder) rv_gift_view.getChildViewHolder(itemView);
                    floatGiftHolder.addWin(liveMessageModel.data.luck_photo);
                }
                return;
            }
        }
    }

    /**
     * Runs when a gift's timer message fires. It goes on only when at most 300 ms of that gift's
     * time remain, which is how gifts refreshed by updateGiftItem skip their older messages.
     */
    public void removeGift(LiveGiftModel gift) {
        if (gift.removeTime - System.currentTimeMillis() > 300) {
            return;
        }

        if (giftModelList.size() > 0) {
            for (Iterator<LiveGiftModel> iterator = giftModelList.iterator(); iterator.hasNext(); ) {
                LiveGiftModel liveGiftModel = iterator.next();
                // Sweeps every row, not only the triggering gift, removing those with under 100 ms
                // left or already past due.
                if (liveGiftModel.removeTime - System.currentTimeMillis() < 100) {
                    // The position is taken before removal so the adapter gets the index the row
                    // had; later rows shift down by one and are looked up again on the next pass.
                    int indexOf = giftModelList.indexOf(liveGiftModel);
                    iterator.remove();
                    giftAdapter.notifyItemRemoved(indexOf);
                }
            }

            //移除过期礼物，然后判断是否需要加入之前的缓存礼物
            if (giftCacheList.size() > 0 && giftModelList.size() < giftNum) {
                // Only one queued gift is promoted per call, and it goes through addGift so a
                // combo can still merge with a visible row.
                addGift(giftCacheList.remove(0));
            }
        }
    }

    public LiveGiftListModel getLiveGiftListModel() {
        return liveGiftListModel;
    }

    /**
     * Updates the adapter if it exists, then starts the loader for the current type; any other
     * type value loads nothing.
     */
    private void initGiftData() {
        if (giftAdapter != null) {
            giftAdapter.setGiftType(giftType);
        }
        if (giftType == 0) {
            getGiftData();
        } else if (giftType == 1) {
            getMPGiftData();
        } else if (giftType == 2) {
            getFlashGiftData();
        }
    }

    /**
     * 获取礼物信息
     */
    private void getGiftData() {
        // Sorts the lucky, senior and luxury lists by gsort, highest first. It then replaces the
        // shared model and publishes it before requesting the package list, which writes into this
        // new model.
        LiveCMD.getLiveGiftList(new BaseObserver<LiveGiftListModel>() {
            @Override
            public void onNext2(LiveGiftListModel model) {
                if (model != null) {
                    if (model.luckyPresentList != null) {
                        Collections.sort(model.luckyPresentList, new Comparator<LiveGiftModel>() {
                            @Override
                            public int compare(LiveGiftModel o1, LiveGiftModel o2) {
                                return Integer.compare(o2.gsort, o1.gsort);
                            }
                        });
                    }

                    if (model.seniorPresentList != null) {
                        Collections.sort(model.seniorPresentList, new Comparator<LiveGiftModel>() {
                            @Override
                            public int compare(LiveGiftModel o1, LiveGiftModel o2) {
                                return Integer.compare(o2.gsort, o1.gsort);
                            }
                        });
                    }

                    if (model.luxuryPresentList != null) {
                        Collections.sort(model.luxuryPresentList, new Comparator<LiveGiftModel>() {
                            @Override
                            public int compare(LiveGiftModel o1, LiveGiftModel o2) {
                                return Integer.compare(o2.gsort, o1.gsort);
                            }
                        });
                    }


                    liveGiftListModel = model;
                    UserOperationManager.get().setLiveGiftListModel(liveGiftListModel);

                    //刷新包裹礼物列表
                    getGiftPackageData();
                }

                // Reached whether or not the response was null.
                LiveParseHelper.handlerGiftData(model);
            }

            @Override
            public void onError2(Throwable e) {
            }
        });
    }

    //    获取泡泡礼物信息
    private void getMPGiftData() {
        // Converts the lucky and luxury entries into LiveGiftModel items and appends them to list
        // and luxuryPresentList of the existing model, creating those lists if absent; another
        // call appends again.
        HttpClient.getApi(MaopaoApi.class).getGiftList(new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ChatGiftModel>() {
                    @Override
                    public void onNext2(ChatGiftModel model) {
                        if (model != null) {
                            if (liveGiftListModel.list == null) {
                                liveGiftListModel.list = new ArrayList<>();
                            }

                            if (liveGiftListModel.luxuryPresentList == null) {
                                liveGiftListModel.luxuryPresentList = new ArrayList<>();
                            }

                            for (RadioGiftModel radioGiftModel : model.lucky) {
                                LiveGiftModel giftModel = new LiveGiftModel();
                                giftModel.presentIcon = radioGiftModel.giftIcon;
                                giftModel.presentId = radioGiftModel.giftId;
                                giftModel.type = radioGiftModel.giftType;
                                giftModel.presentMoney = radioGiftModel.money;
                                giftModel.presentName = radioGiftModel.giftName;
                                giftModel.effectZip = radioGiftModel.effectZip;
                                giftModel.effect = radioGiftModel.effect;
                                liveGiftListModel.list.add(giftModel);
                            }

                            for (RadioGiftModel radioGiftModel : model.luxury) {
                                LiveGiftModel giftModel = new LiveGiftModel();
                                giftModel.presentIcon = radioGiftModel.giftIcon;
                                giftModel.presentId = radioGiftModel.giftId;
                                giftModel.type = radioGiftModel.giftType;
                                giftModel.presentMoney = radioGiftModel.money;
                                giftModel.presentName = radioGiftModel.giftName;
                                giftModel.effectZip = radioGiftModel.effectZip;
                                giftModel.effect = radioGiftModel.effect;
                                liveGiftListModel.luxuryPresentList.add(giftModel);
                            }

                            // luckyPresentList becomes the same list object as list, so a change
                            // to one shows in the other.
                            liveGiftListModel.giftListNum = 2;
                            liveGiftListModel.luckyPresentList = liveGiftListModel.list;
                            UserOperationManager.get().setLiveGiftListModel(liveGiftListModel);
                        }
                        // Called even when the response is null, with the current model.
                        MaoPaoGiftFileUtils.handlerGiftData(liveGiftListModel);
                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                });
    }

    //    获取泡泡礼物信息,快速送礼列表
    private void getFlashGiftData() {
        // Same conversion as getMPGiftData for a single list, without the effect fields;
        // downloadGiftMessageBitmap is also called for each converted gift.
        HttpClient.getApi(MaopaoApi.class).getFlashGiftList(new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<RadioGiftModel>>() {
                    @Override
                    public void onNext2(List<RadioGiftModel> giftModels) {
                        if (giftModels != null) {
                            if (liveGiftListModel.list == null) {
                                liveGiftListModel.list = new ArrayList<>();
                            }
                            for (RadioGiftModel radioGiftModel : giftModels) {
                                LiveGiftModel giftModel = new LiveGiftModel();
                                giftModel.presentIcon = radioGiftModel.giftIcon;
                                giftModel.presentId = radioGiftModel.giftId;
                                giftModel.type = radioGiftModel.giftType;
                                giftModel.presentMoney = radioGiftModel.money;
                                giftModel.presentName = radioGiftModel.giftName;
                                liveGiftListModel.list.add(giftModel);
                                MaoPaoGiftFileUtils.downloadGiftMessageBitmap(giftModel);
                            }

                            liveGiftListModel.luckyPresentList = liveGiftListModel.list;
                            UserOperationManager.get().setLiveGiftListModel(liveGiftListModel);
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                    }
                });
    }

    //    普通聊天送礼列表
    private void getChatGiftData() {
        HttpClient.getApi(MaopaoApi.class).getChatGiftList(new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<RadioGiftModel>>() {
                    @Override
                    public void onNext2(List<RadioGiftModel> giftModels) {
                        if (giftModels != null) {
                            if (liveGiftListModel.list == null) {
                                liveGiftListModel.list = new ArrayList<>();
                            }
                            for (RadioGiftModel radioGiftModel : giftModels) {
                                LiveGiftModel giftModel = new LiveGiftModel();
                                giftModel.presentIcon = radioGiftModel.giftIcon;
                                giftModel.presentId = radioGiftModel.giftId;
                                giftModel.type = radioGiftModel.giftType;
                                giftModel.presentMoney = radioGiftModel.money;
                                giftModel.presentName = radioGiftModel.giftName;
                                liveGiftListModel.list.add(giftModel);
                                MaoPaoGiftFileUtils.downloadGiftMessageBitmap(giftModel);
                            }

                            liveGiftListModel.luckyPresentList = liveGiftListModel.list;
                            UserOperationManager.get().setLiveGiftListModel(liveGiftListModel);
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                    }
                });
    }

    /**
     * 获取包裹礼物列表
     */
    private void getGiftPackageData() {
        // Requests the current user's package gifts; the response parameter shadows the field,
        // hence the qualified LiveGiftTrackScene.this references below.
        JSONObject paramObject = new JSONObject();
        paramObject.put("userId", Long.valueOf(BaseConfig.getUserId()));
        cn.welbenix.live.network.HttpClient.getApi(Liveapi.class).getLiveGiftPackageList(paramObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LiveGiftListModel>() {
                    @Override
                    public void onNext2(LiveGiftListModel liveGiftListModel) {
                        if (liveGiftListModel != null) {
                            // Only BubbleCoin and mineGiftList are copied into the scene's model.
                            LiveGiftTrackScene.this.liveGiftListModel.BubbleCoin = liveGiftListModel.BubbleCoin;

                            // Same ordering as the catalog lists, highest gsort first.
                            Collections.sort(liveGiftListModel.list, new Comparator<LiveGiftModel>() {
                                @Override
                                public int compare(LiveGiftModel o1, LiveGiftModel o2) {
                                    return Integer.compare(o2.gsort, o1.gsort);
                                }
                            });

                            // Clear then addAll replaces the contents but keeps the same list
                            // object for anyone already holding it.
                            LiveGiftTrackScene.this.liveGiftListModel.mineGiftList.clear();
                            LiveGiftTrackScene.this.liveGiftListModel.mineGiftList.addAll(liveGiftListModel.list);
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                });
    }

    /**
     * Deadline stored in removeTime, now plus GIFT_STAY_TIME; at a clock of 10000 it returns
     * 13000.
     */
    private long getGiftShowTime() {
        return System.currentTimeMillis() + GIFT_STAY_TIME;
    }

    /**
     * Empties both lists and refreshes the adapter; removal messages still queued reach
     * removeGift, which finds no rows and does nothing.
     */
    public void onDestroy() {
        giftModelList.clear();
        giftCacheList.clear();
        giftAdapter.notifyDataSetChanged();
    }

    /**
     * Static and holding only a weak reference, so queued messages don't keep the scene reachable;
     * once the scene is collected, messages are dropped.
     */
    private static class GiftHandler extends Handler {
        WeakReference<LiveGiftTrackScene> sceneReference;

        GiftHandler(LiveGiftTrackScene scene) {
            sceneReference = new WeakReference<>(scene);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_GIFT_ADD && sceneReference.get() != null) {
                sceneReference.get().removeGift((LiveGiftModel) msg.obj);
            }
        }
    }

}
