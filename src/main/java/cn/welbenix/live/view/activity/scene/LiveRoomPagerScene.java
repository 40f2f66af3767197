/*
 * Builds the live room's paging container and relays its events. The constructor adds an actor
 * photo and a ViewPager to the scene root, wires the LiveRoomPagerAdapter callbacks, and prepares
 * the end-side drawer list of room functions. Owners set the room model, effect window, switch
 * listener and PK and wheat listeners, then call init to attach the adapter and open page 1.
 * Lifecycle and exit calls are forwarded to the LiveRoomScene the adapter holds. Each live start
 * or room entry rebuilds the drawer adapter from liveType and the current room model.
 */
package cn.welbenix.live.view.activity.scene;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.transition.R;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.welbenix.base.adapter.OnItemClickListener;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.UserOperationManager;
import cn.welbenix.live.adapter.LiveNaviFunctionAdapter;
import cn.welbenix.live.adapter.LiveRoomPagerAdapter;
import cn.welbenix.live.dao.Session;
import cn.welbenix.live.model.LiveCommentModel;
import cn.welbenix.live.model.LiveMessageModel;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.model.MessageWheatModel;
import cn.welbenix.live.view.window.LiveEffectWindow;
import cn.welbenix.live.view.window.LiveSongAnchorPopupWindow;
import cn.welbenix.live.view.window.LiveSongUserPopupWindow;
import cn.welbenix.live.view.window.LiveTaskWindow;
import cn.welbenix.live.view.window.RedPacketCreateWindow;
import cn.welbenix.live.view.window.ReverbBGMPopupWindow;

/**
 * summary:直播间翻页容器，第 0 页为清屏页，第 1 页承载 LiveRoomScene
 */
public class LiveRoomPagerScene extends BaseScene {

    private ViewPager viewPager;
    private ImageView iv_actor_photo;
    private LiveRoomPagerAdapter pagerAdapter;
    private LiveNaviFunctionAdapter naviFunctionAdapter;
    private RecyclerView rv_navi_function;
    private ReverbBGMPopupWindow reverbBGMPopupWindow;
    private LiveTaskWindow liveTaskWindow;
    private RedPacketCreateWindow redPacketCreateWindow;

    /**
     * 0 selects the anchor song window in the drawer; any other value gets the viewer's song
     * window.
     */
    private int liveType;
    /**
     * Replaced by setLiveRoomModel and by each room the adapter reports as entered. The viewer
     * song window reads actorId from it.
     */
    private LiveRoomModel liveRoomModel;
    private LiveEffectWindow liveEffectWindow;
    private OnPKListener onPKListener;
    private OnWheatListener onWheatListener;

    /**
     * The SparseArray on sceneRoot's tag maps layout ids to scenes. Repeated calls therefore reuse
     * one scene, and the constructor work, including the UserOperationManager registration,
     * happens only on first creation.
     */
    @NonNull
    public static LiveRoomPagerScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId,
                                                       @NonNull Context context) {
        SparseArray<LiveRoomPagerScene> scenes = (SparseArray<LiveRoomPagerScene>) sceneRoot.getTag(R.id
                .transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }
        LiveRoomPagerScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new LiveRoomPagerScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    private LiveRoomPagerScene(ViewGroup sceneRoot, int layout, Context context) {
        this(sceneRoot, LayoutInflater.from(context).inflate(layout, sceneRoot, false));
    }

    private LiveRoomPagerScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        initView();
    }

    private void initView() {
        // The scene is registered with UserOperationManager during construction, before any
        // parameters are set.
        UserOperationManager.get().setLiveRoomPagerScene(this);
        // The actor photo sits under the pager and shows until the room's stream covers it.
        iv_actor_photo = new ImageView(mSceneView.getContext());
        iv_actor_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        viewPager = new ViewPager(mSceneView.getContext());
        viewPager.setId(View.generateViewId());
        if (mSceneView instanceof ViewGroup) {
            ViewGroup root = (ViewGroup) mSceneView;
            // Indices 0 and 1 put the photo lowest and the pager directly over it, both below any
            // views the layout already had.
            root.addView(iv_actor_photo, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            root.addView(viewPager, 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The room's function list lies in the drawer at the end side, opened by the room's ⋯.
        rv_navi_function = (RecyclerView) mSceneView.findViewById(cn.welbenix.live.R.id.rv_navi_function);
        // The layout must contain rv_navi_function; if it is missing, this line fails with a
        // NullPointerException.
        rv_navi_function.setLayoutManager(new LinearLayoutManager(mSceneView.getContext()));
        pagerAdapter = new LiveRoomPagerAdapter();
        // Reads the fields liveType and liveRoomModel as they are when the live starts, not as
        // they were when the listener was created.
        pagerAdapter.setOnStartLiveListener(new OnStartLiveListener() {
            @Override
            public void onStartLive() {
                // The anchor's function list is built once the live has started on the server.
                setNaviFunctionAdapter(new LiveNaviFunctionAdapter(liveType, liveRoomModel));
            }
        });
        pagerAdapter.setOnEnterRoomListener(new OnEnterRoomListener() {
            @Override
            public void onEnterRoom(LiveRoomModel roomModel) {
                // Stored before the adapter is built, so later song clicks, which read
                // liveRoomModel.actorId, target the room just entered.
                liveRoomModel = roomModel;
                setNaviFunctionAdapter(new LiveNaviFunctionAdapter(liveType, roomModel));
            }
        });
        pagerAdapter.setOnSwitchRoomListener(new OnSwitchRoomListener() {
            @Override
            public void onSwitchRoom(LiveRoomModel roomModel) {
                // The background photo changes to the new room's actor picture on each switch.
                setActorPhoto(roomModel.actorPicture);
            }
        });
        // PK and wheat events go to the outer listeners read at call time. Those listeners can be
        // set before or after init, and an event is dropped while its listener is null.
        pagerAdapter.setOnPKListener(new OnPKListener() {
            @Override
            public void onPKStart(LiveCommentModel liveCommentModel) {
                if (onPKListener != null) onPKListener.onPKStart(liveCommentModel);
            }

            @Override
            public void onPKStop(LiveCommentModel liveCommentModel) {
                if (onPKListener != null) onPKListener.onPKStop(liveCommentModel);
            }

            @Override
            public void onNormalStart(LiveCommentModel liveCommentModel) {
                if (onPKListener != null) onPKListener.onNormalStart(liveCommentModel);
            }
        });
        pagerAdapter.setOnWheatListener(new OnWheatListener() {
            @Override
            public void onWheatStart(MessageWheatModel messageWheatModel) {
                if (onWheatListener != null) onWheatListener.onWheatStart(messageWheatModel);
            }

            @Override
            public void onWheatStop(MessageWheatModel messageWheatModel) {
                if (onWheatListener != null) onWheatListener.onWheatStop(messageWheatModel);
            }

            @Override
            public void onWheatPrepare(MessageWheatModel messageWheatModel) {
                if (onWheatListener != null) onWheatListener.onWheatPrepare(messageWheatModel);
            }

            @Override
            public void onWheatPrepareStop(MessageWheatModel messageWheatModel) {
                if (onWheatListener != null) onWheatListener.onWheatPrepareStop(messageWheatModel);
            }
        });
        // The cast requires the inflated layout's root to be a DrawerLayout; the same holds for
        // closeDrawer in the function list.
        pagerAdapter.setDrawerChangedListener(new OnDrawerChangedListener() {
            @Override
            public void openDrawer() {
                ((DrawerLayout) mSceneView).openDrawer(GravityCompat.END);
            }
        });
    }

    /**
     * Each call replaces the previous adapter and its listener, so the drawer shows the list built
     * for the latest live start or entered room.
     */
    private void setNaviFunctionAdapter(LiveNaviFunctionAdapter adapter) {
        naviFunctionAdapter = adapter;
        naviFunctionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int function) {
                // The effect item only flips the Session flag and returns early, so the drawer
                // stays open; for example, false becomes true and no window appears.
                if (function == LiveNaviFunctionAdapter.FUNCTION_EFFECT) {
                    Session.setLiveEffect(!Session.getLiveEffect());
                    return;
                }
                ((DrawerLayout) mSceneView).closeDrawer(GravityCompat.END);
                Context context = mSceneView.getContext();
                if (function == LiveNaviFunctionAdapter.FUNCTION_FILTER) {
                    // There is no null check here, so setLiveEffectWindow must have run before the
                    // filter item is clicked.
                    liveEffectWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
                } else if (function == LiveNaviFunctionAdapter.FUNCTION_MUSIC) {
                    // Music, task and red packet windows are created on first use and reused
                    // afterwards; song windows are created anew on each click.
                    if (reverbBGMPopupWindow == null) reverbBGMPopupWindow = new ReverbBGMPopupWindow(context);
                    reverbBGMPopupWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
                } else if (function == LiveNaviFunctionAdapter.FUNCTION_TASK) {
                    if (liveTaskWindow == null) liveTaskWindow = new LiveTaskWindow(context);
                    liveTaskWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
                } else if (function == LiveNaviFunctionAdapter.FUNCTION_RED_PACKET) {
                    if (redPacketCreateWindow == null) redPacketCreateWindow = new RedPacketCreateWindow(context);
                    redPacketCreateWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
                } else if (function == LiveNaviFunctionAdapter.FUNCTION_SONG && liveType == 0) {
                    new LiveSongAnchorPopupWindow(context).showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
                } else if (function == LiveNaviFunctionAdapter.FUNCTION_SONG) {
                    LiveSongUserPopupWindow songWindow = new LiveSongUserPopupWindow(context);
                    songWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
                    songWindow.setRoomID(liveRoomModel.actorId);
                }
            }
        });
        rv_navi_function.setAdapter(naviFunctionAdapter);
    }

    /**
     * All parameters must be set before init; the pager builds the room page from them.
     */
    public void init(int liveType, long roomId) {
        this.liveType = liveType;
        // liveType is stored first because the drawer adapters built later read it. The stored
        // model, effect window and switch listener are then pushed to the pager adapter again
        // right after its init.
        pagerAdapter.init(liveType, roomId);
        pagerAdapter.setLiveRoomModel(liveRoomModel);
        pagerAdapter.setLiveEffectWindow(liveEffectWindow);
        pagerAdapter.setSwitchListener(switchListener);
        // The adapter is attached only here, so the pager stays empty until init runs. Item 1 is
        // the room page, false skips the scroll animation, and page 0 stays to its left.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(1, false);
    }

    public void setLiveRoomParameter(String fromType, String oldGroupId) {
        pagerAdapter.setLiveRoomParameter(fromType, oldGroupId);
    }

    public void setLiveRoomModel(LiveRoomModel liveRoomModel) {
        this.liveRoomModel = liveRoomModel;
        pagerAdapter.setLiveRoomModel(liveRoomModel);
    }

    public void setLiveEffectWindow(LiveEffectWindow liveEffectWindow) {
        this.liveEffectWindow = liveEffectWindow;
        pagerAdapter.setLiveEffectWindow(liveEffectWindow);
    }

    /**
     * Overridden so the pager adapter gets the same listener as the base scene, whether it is set
     * before or after init.
     */
    @Override
    public void setSwitchListener(OnSceneSwitchListener switchListener) {
        super.setSwitchListener(switchListener);
        pagerAdapter.setSwitchListener(switchListener);
    }

    public void setOnPKListener(OnPKListener onPKListener) {
        this.onPKListener = onPKListener;
    }

    public void setOnWheatListener(OnWheatListener onWheatListener) {
        this.onWheatListener = onWheatListener;
    }

    public void setActorPhoto(String pictureUrl) {
        ImageLoader.loadImage(iv_actor_photo, pictureUrl);
    }

    public LiveNaviFunctionAdapter getNaviFunctionAdapter() {
        return naviFunctionAdapter;
    }

    /**
     * Back key of the anchor: asks before closing the live.
     */
    public void exitLive() {
        // Does nothing while the adapter holds no room scene; the same check guards every
        // forwarding method below.
        LiveRoomScene liveRoomScene = pagerAdapter.getLiveRoomScene();
        if (liveRoomScene != null) {
            liveRoomScene.closeRoom();
        }
    }

    public void exitLive(boolean isLiving) {
        LiveRoomScene liveRoomScene = pagerAdapter.getLiveRoomScene();
        if (liveRoomScene != null) {
            liveRoomScene.exitLive(isLiving);
        }
    }

    /**
     * With isExit false the current room is left and roomId is entered in the same scene.
     */
    public void exitLive(boolean isLiving, boolean isExit, long roomId) {
        LiveRoomScene liveRoomScene = pagerAdapter.getLiveRoomScene();
        if (liveRoomScene == null) {
            return;
        }
        if (isExit) {
            liveRoomScene.exitLive(isLiving, true);
        } else {
            // Only roomId is filled in the message, and it is handed to the room scene before the
            // exit call with isExit false.
            LiveMessageModel messageModel = new LiveMessageModel();
            messageModel.data = new LiveCommentModel();
            messageModel.data.roomId = roomId;
            liveRoomScene.setSwitchLiveRoomModel(messageModel);
            liveRoomScene.exitLive(isLiving, false);
        }
    }

    public void onPause() {
        if (pagerAdapter.getLiveRoomScene() != null) {
            pagerAdapter.getLiveRoomScene().onPause();
        }
    }

    public void onResume() {
        if (pagerAdapter.getLiveRoomScene() != null) {
            pagerAdapter.getLiveRoomScene().onResume();
        }
    }

    public void release() {
        if (pagerAdapter.getLiveRoomScene() != null) {
            pagerAdapter.getLiveRoomScene().release();
        }
    }

    /**
     * Reloads the online watcher list of the current room.
     */
    public void refreshOnLine() {
        if (pagerAdapter.getLiveRoomScene() != null) {
            pagerAdapter.getLiveRoomScene().getTimerTaskData();
        }
    }

    /**
     * These are the callbacks the pager adapter raises. This scene answers the start, switch,
     * enter and drawer ones itself and relays the PK and wheat ones to its own listeners.
     */
    public interface OnStartLiveListener {
        void onStartLive();
    }

    public interface OnSwitchRoomListener {
        void onSwitchRoom(LiveRoomModel roomModel);
    }

    public interface OnEnterRoomListener {
        void onEnterRoom(LiveRoomModel roomModel);
    }

    public interface OnPKListener {
        void onPKStart(LiveCommentModel liveCommentModel);

        void onPKStop(LiveCommentModel liveCommentModel);

        void onNormalStart(LiveCommentModel liveCommentModel);
    }

    public interface OnWheatListener {
        void onWheatStart(MessageWheatModel messageWheatModel);

        void onWheatStop(MessageWheatModel messageWheatModel);

        void onWheatPrepare(MessageWheatModel messageWheatModel);

        void onWheatPrepareStop(MessageWheatModel messageWheatModel);
    }

    public interface OnDrawerChangedListener {
        void openDrawer();
    }
}
