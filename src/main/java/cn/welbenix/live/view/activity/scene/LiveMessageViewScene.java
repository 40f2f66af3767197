/*
 * Public-screen message list for live and chat rooms, cached per layout id on the scene root like
 * the other scenes. The constructor passes messageModels to a LiveCommentAdapter. refreshComment
 * and clearCommentData change that same list and then notify the adapter, so the list must be
 * changed only through them for the notifications to match. New messages are appended and scrolled
 * into view.
 */
package cn.welbenix.live.view.activity.scene;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.transition.R;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.live.BaseScene;
import cn.welbenix.live.adapter.LiveCommentAdapter;
import cn.welbenix.live.model.LiveMessageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * summary:直播间/聊天室公屏消息列表，新消息追加在底部并滚动到最新一条
 */
public class LiveMessageViewScene extends BaseScene {

    private RecyclerView rv_comment;
    private LiveCommentAdapter commentAdapter;
    private List<LiveMessageModel> messageModels = new ArrayList<>();

    @NonNull
    public static LiveMessageViewScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId,
                                                         @NonNull Context context) {
        // The unchecked cast relies on the shared transition cache key; a layout id must map to
        // only one scene class on a root.
        SparseArray<LiveMessageViewScene> scenes = (SparseArray<LiveMessageViewScene>) sceneRoot.getTag(R.id
                .transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }
        LiveMessageViewScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new LiveMessageViewScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    private LiveMessageViewScene(ViewGroup sceneRoot, int layout, Context context) {
        this(sceneRoot, LayoutInflater.from(context).inflate(layout, sceneRoot, false));
    }

    private LiveMessageViewScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        initView();
    }

    private void initView() {
        // Uses the layout's own recycler_view when it has one.
        rv_comment = mSceneView.findViewById(cn.welbenix.live.R.id.recycler_view);
        if (rv_comment == null) {
            // The list is added to the scene's root when the layout has none of its own.
            rv_comment = new RecyclerView(mSceneView.getContext());
            ((ViewGroup) mSceneView).addView(rv_comment, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mSceneView.getContext());
        // stackFromEnd keeps messages anchored to the bottom, so a short list sits at the bottom
        // of the view.
        layoutManager.setStackFromEnd(true);
        rv_comment.setLayoutManager(layoutManager);
        // The adapter exists from construction on, so setMessageType and setWheatInfoCallBack can
        // be called right after the scene is obtained.
        rv_comment.setAdapter(commentAdapter = new LiveCommentAdapter(messageModels));
    }

    /**
     * 0 live room, 1 chat/radio room, 2 voice room; must be set before the first message.
     */
    public void setMessageType(int messageType) {
        commentAdapter.setMessageType(messageType);
    }

    /**
     * Handed straight to the adapter, which decides when to call it.
     */
    public void setWheatInfoCallBack(LiveCommentAdapter.WheatInfoCallBack wheatInfoCallBack) {
        commentAdapter.setWheatInfoCallBack(wheatInfoCallBack);
    }

    public void refreshComment(LiveMessageModel messageModel) {
        messageModels.add(messageModel);
        // After the add, the new item is at size minus 1: with 3 messages, the fourth is inserted
        // at position 3 and scrolled to.
        commentAdapter.notifyItemInserted(messageModels.size() - 1);
        rv_comment.scrollToPosition(messageModels.size() - 1);
    }

    public void clearCommentData() {
        messageModels.clear();
        // Every item is gone, so the whole list is refreshed instead of notifying single removals.
        commentAdapter.notifyDataSetChanged();
    }
}
