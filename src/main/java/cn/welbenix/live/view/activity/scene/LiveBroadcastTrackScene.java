/*
 * Shows live-room broadcast messages one at a time as a marquee that scrolls a text view from the
 * right screen edge to past the left edge. addBroadcast shows an item at once when none is on
 * screen, or queues it otherwise. notify builds the styled text by message type, and
 * setBroadcastContent or setNormalBroadcastContent set that text and call startAnimator. When a
 * scroll finishes, removeBroadcast drops the shown item, and checkBroadcastCache posts the next
 * queued item back into addBroadcast or hides the frame. A queued arrival during a repeat pass
 * cuts the current scroll short through startAccAnimator, and the flags isRepeat and
 * isStartAccAnim keep the two animators from acting on the same item twice.
 */
package cn.welbenix.live.view.activity.scene;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.transition.R;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.transition.TransitionManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.welbenix.base.OnImageLoadFinishListener;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.model.LiveCommentModel;
import cn.welbenix.live.model.LiveMessageModel;
import cn.welbenix.live.utils.span.FormatTextImageSpan;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LiveBroadcastTrackScene extends BaseScene {

    private FrameLayout fl_broadcast_view;
    private TextView tv_broadcast;
    /**
     * Holds the item on screen. addBroadcast only appends to it when it is empty, so it never has
     * more than one entry and index 0 is always the shown item.
     */
    private List<LiveMessageModel> broadcastList = new ArrayList<>();
    /**
     * First-in, first-out queue of items that arrived while another was showing;
     * checkBroadcastCache takes from the front.
     */
    private List<LiveMessageModel> broadcastCacheList = new ArrayList<>();
    /**
     * Main scroll animator from the latest startAnimator call; addBroadcast cancels it and sets it
     * to null when it switches to the fast exit.
     */
    private ValueAnimator playAnimator;
    /**
     * Message code handled by BroadcastHandler; addBroadcast clears pending ones before it shows a
     * new item, so an earlier removal request cannot drop the new one.
     */
    private static final int WHAT_BROADCAST_ADD = 200;

    /**
     * True once the main animator has finished at least one pass of the current item;
     * startAnimator and onAnimationEnd reset it.
     */
    private boolean isRepeat;
    /**
     * Last translationX applied by the main animator, so startAccAnimator can continue from where
     * the text currently stands.
     */
    private float currentUpdateValue;
    /**
     * Set while the fast exit runs. It makes the main animator's update and end callbacks return
     * early, so they neither move the text nor remove the item a second time. removeBroadcast
     * clears it.
     */
    private boolean isStartAccAnim = false;

    private BroadcastHandler broadcastHandler;

    @NonNull
    public static LiveBroadcastTrackScene getSceneForLayout(@NonNull ViewGroup sceneRoot,
                                                            @LayoutRes int layoutId, @NonNull Context context) {
        SparseArray<LiveBroadcastTrackScene> scenes = (SparseArray<LiveBroadcastTrackScene>)
                sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }
        LiveBroadcastTrackScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new LiveBroadcastTrackScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    private LiveBroadcastTrackScene(ViewGroup sceneRoot, int layout, Context context) {
        // Inflates without attaching to sceneRoot; BaseScene receives both the root and the
        // inflated view.
        this(sceneRoot, LayoutInflater.from(context).inflate(layout, sceneRoot, false));
    }

    private LiveBroadcastTrackScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        // The handler is created before initView, so it exists before any broadcast can be added.
        broadcastHandler = new BroadcastHandler(this);
        initView();
    }

    /**
     * Holds the scene weakly, so a message still queued does not keep the scene alive; if the
     * scene has been collected, the message is ignored.
     */
    private static class BroadcastHandler extends Handler {
        WeakReference<LiveBroadcastTrackScene> sceneReference;

        BroadcastHandler(LiveBroadcastTrackScene scene) {
            sceneReference = new WeakReference<>(scene);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_BROADCAST_ADD && sceneReference.get() != null) {
                sceneReference.get().removeBroadcast();
            }
        }
    }

    private void initView() {
        fl_broadcast_view = (FrameLayout) mSceneView.findViewById(cn.welbenix.live.R.id.fl_broadcast_view);
        tv_broadcast = (TextView) mSceneView.findViewById(cn.welbenix.live.R.id.tv_broadcast);
        // A tap reports the item currently scrolling (the head of broadcastList), then records the
        // click with the analytics helper.
        tv_broadcast.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (onBroadcastClickListener != null) {
                    onBroadcastClickListener.onBroadcastClick(broadcastList.get(0));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * If an item is on screen, the new one is queued; otherwise it becomes the shown item right
     * away, its text is built, and the add listener hears of it.
     */
    public void addBroadcast(LiveMessageModel type) {
        if (broadcastList.size() > 0) {
            // Only the first item to enter an empty queue while the current item is on a repeat
            // pass triggers the fast exit. During the first pass the item just waits, and
            // onAnimationRepeat ends that pass once the queue is non-empty.
            if (broadcastCacheList.size() == 0 && isRepeat
                    && playAnimator != null && playAnimator.isRunning()) {
                // cancel fires onAnimationCancel and then onAnimationEnd while isStartAccAnim is
                // still false, so the end callback only resets its cancel flag and keeps the item;
                // startAccAnimator removes it when the fast exit ends.
                playAnimator.cancel();
                playAnimator = null;
                startAccAnimator();
            }
            // The item waits here even after a fast exit starts; it is shown when removeBroadcast
            // pulls it from the queue.
            broadcastCacheList.add(type);

        } else {
            broadcastHandler.removeMessages(WHAT_BROADCAST_ADD);
            broadcastList.add(type);
            // notify may remove the item at once, through removeBroadcast, when its type yields no
            // text; the add listener below is called either way.
            notify(0);
            if (onBroadcastAddListener != null) {
                onBroadcastAddListener.onBroadcastAdd(type);
            }
        }
    }

    /**
     * Clears the fast-exit flag, drops the shown item if there is one, then hands over to the
     * queue. It is reached from animator end callbacks, the handler and notify.
     */
    public void removeBroadcast() {
        isStartAccAnim = false;
        if (broadcastList.size() > 0) {
            broadcastList.remove(0);
            checkBroadcastCache();
        } else {
            checkBroadcastCache();
        }
    }

    private void checkBroadcastCache() {
        // Posting runs the next addBroadcast in a later main-thread pass, after the animator
        // callback that caused the removal has returned, instead of starting a new animator inside
        // that callback.
        tv_broadcast.post(new Runnable() {
            @Override
            public void run() {
                if (broadcastCacheList.size() > 0) {
                    addBroadcast(broadcastCacheList.remove(0));
                } else {
                    // Hides the frame only when nothing is queued, with a transition, and only if
                    // it is visible, so repeated empty checks do not restart the transition.
                    if (fl_broadcast_view.getVisibility() == View.VISIBLE) {
                        TransitionManager.beginDelayedTransition(fl_broadcast_view);
                        fl_broadcast_view.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Builds the text for the item at position by type: 6 and 17 use string resources, 24 uses a
     * built-in format with nick, receiver nick and music name, and 35 takes the content as given.
     * Any other type, or empty text, removes the item and moves on.
     */
    private void notify(int position) {
        String broadcastContent = null;
        String scaleStr = "";
        if (broadcastList.get(position).type == 6) {
            broadcastContent = String.format(tv_broadcast.getContext().getString(cn.welbenix.live.R.string.live_gift_send_format_height),
                    broadcastList.get(position).data.nick,
                    broadcastList.get(position).data.sendTime,
                    broadcastList.get(position).data.receiver_nick,
                    broadcastList.get(position).data.gift_num,
                    broadcastList.get(position).data.gift_name);
        } else if (broadcastList.get(position).type == 17) {
            // The scale is kept as a string so setBroadcastContent can find and highlight it in
            // the finished text.
            scaleStr = String.valueOf(broadcastList.get(position).data.scale);
            broadcastContent = String.format(tv_broadcast.getContext().getString(cn.welbenix.live.R.string.live_gift_win_format),
                    broadcastList.get(position).data.nick,
                    scaleStr,
                    broadcastList.get(position).data.gift_name);
        } else if (broadcastList.get(position).type == 24) {
            broadcastContent = String.format("%1$s豪掷千金，请%2$s演唱%3$s，大家快来围观",
                    broadcastList.get(position).data.nick,
                    broadcastList.get(position).data.receiver_nick,
                    broadcastList.get(position).data.musicName);
        } else if (broadcastList.get(position).type == 35) {
            broadcastContent = broadcastList.get(position).data.content;
        }
        if (TextUtils.isEmpty(broadcastContent)) {
            removeBroadcast();
            return;
        }
        // Type 35 carries its own highlight and image positions, so it skips the name-based
        // styling of the other types.
        if (broadcastList.get(position).type == 35) {
            setNormalBroadcastContent(broadcastList.get(position).data);
        } else {
            LiveMessageModel broadcastModel = broadcastList.get(position);
            final String finalBroadcastContent = broadcastContent;
            final String finalScaleStr = scaleStr;
            // When the gift name appears in the text, its icon is loaded first (URL built by
            // getSpecificUrl with 35 and 25), and the text and scroll start only in the load
            // callback; otherwise they start at once without an image.
            if (TextUtils.isEmpty(broadcastList.get(position).data.gift_name) || !broadcastContent.contains(broadcastList.get(position).data.gift_name)) {
                setBroadcastContent(null, broadcastContent, broadcastModel, scaleStr);
            } else {
                ImageLoader.loadImage(BaseConfig.getContext(), ImageUtil.getSpecificUrl(broadcastList.get(position).data.gift_url, 35, 25), new OnImageLoadFinishListener() {
                    @Override
                    public void onFinish(final Bitmap bitmap) {
                        setBroadcastContent(bitmap, finalBroadcastContent, broadcastModel, finalScaleStr);

                    }
                });
            }
        }
    }

    /**
     * Colours each "start-length" range in lightPositionArray with the entry of colorHexArray at
     * the same index. This happens only when both lists exist and have the same size; ranges that
     * fail to parse or do not fit the text are skipped.
     */
    private void setNormalBroadcastContent(final LiveCommentModel contentModel) {
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(contentModel.content);
        if (contentModel.lightPositionArray != null && contentModel.colorHexArray != null
                && contentModel.lightPositionArray.size() == contentModel.colorHexArray.size()) {
            for (int i = 0; i < contentModel.lightPositionArray.size(); i++) {
                int[] range = parseSpanRange(contentModel.lightPositionArray.get(i), spannableStringBuilder.length());
                if (range == null) {
                    continue;
                }
                spannableStringBuilder.setSpan(new ForegroundColorSpan(parseHighlightColor(contentModel.colorHexArray.get(i))),
                        range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The text is set and the scroll started before any image arrives; images are patched into
        // the same builder later.
        tv_broadcast.setText(spannableStringBuilder);
        if (contentModel.imagePosition != null && contentModel.imageArray != null
                && contentModel.imagePosition.size() == contentModel.imageArray.size()) {
            for (int i = 0; i < contentModel.imagePosition.size(); i++) {
                final int[] range = parseSpanRange(contentModel.imagePosition.get(i), spannableStringBuilder.length());
                if (range == null) {
                    continue;
                }
                ImageLoader.loadImage(BaseConfig.getContext(), ImageUtil.getSpecificUrl(contentModel.imageArray.get(i), 35, 25), new OnImageLoadFinishListener() {
                    @Override
                    public void onFinish(Bitmap bitmap) {
                        // Drops the image if the display has moved on: the shown item's data must
                        // be this very object, otherwise setting the text would overwrite a newer
                        // message.
                        if (broadcastList.isEmpty() || broadcastList.get(0).data != contentModel) {
                            return;
                        }
                        FormatTextImageSpan imageSpan = new FormatTextImageSpan(mSceneView.getContext(), bitmap, 2);
                        spannableStringBuilder.setSpan(imageSpan, range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_broadcast.setText(spannableStringBuilder);
                    }
                });
            }
        }

        startAnimator();
    }

    /**
     * Turns "start-length" into an end-exclusive range, or null. With text length 10, "3-4" gives
     * [3, 7] and "8-4" gives null, since 4 > 10 - 8. Parts after the second are ignored, and
     * "-1-2" splits into an empty first part that fails to parse.
     */
    private static int[] parseSpanRange(String position, int textLength) {
        if (position == null) {
            return null;
        }
        String[] value = position.split("-");
        if (value.length < 2) {
            return null;
        }
        int start;
        int length;
        try {
            start = Integer.parseInt(value[0]);
            length = Integer.parseInt(value[1]);
        } catch (NumberFormatException e) {
            return null;
        }
        // Comparing length with textLength - start, rather than start + length with textLength,
        // keeps the check from overflowing on large values.
        if (start < 0 || length < 0 || start > textLength || length > textLength - start) {
            return null;
        }
        return new int[]{start, start + length};
    }

    /**
     * Accepts any form Color.parseColor takes, such as "#FF0000"; empty or unparsable input falls
     * back to the live_broadcast_height_light colour.
     */
    private int parseHighlightColor(String colorHex) {
        int defaultColor = ContextCompat.getColor(mSceneView.getContext(), cn.welbenix.live.R.color.live_broadcast_height_light);
        if (TextUtils.isEmpty(colorHex)) {
            return defaultColor;
        }
        try {
            return Color.parseColor(colorHex);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    /**
     * Colours the first occurrence of the sender nick, receiver nick and scale, then replaces the
     * gift name with its icon. The name stays plain text when bitmap is null, as on the path
     * without an image.
     */
    private void setBroadcastContent(Bitmap bitmap, String broadcastContent, LiveMessageModel broadcastModel, String scaleStr) {
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(broadcastContent);
        int index;
        if (!TextUtils.isEmpty(broadcastModel.data.nick) && broadcastContent.contains(broadcastModel.data.nick)) {
            index = broadcastContent.indexOf(broadcastModel.data.nick);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mSceneView.getContext(), cn.welbenix.live.R.color.live_broadcast_height_light)),
                    index, index + broadcastModel.data.nick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(broadcastModel.data.receiver_nick) && broadcastContent.contains(broadcastModel.data.receiver_nick)) {
            index = broadcastContent.indexOf(broadcastModel.data.receiver_nick);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mSceneView.getContext(), cn.welbenix.live.R.color.live_broadcast_height_light)),
                    index, index + broadcastModel.data.receiver_nick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(scaleStr) && broadcastContent.contains(scaleStr)) {
            index = broadcastContent.indexOf(scaleStr);
            // This span runs one character past the scale text, so it also colours the character
            // the format puts right after the number.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mSceneView.getContext(), cn.welbenix.live.R.color.live_broadcast_height_light)),
                    index, index + scaleStr.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(broadcastModel.data.gift_name) && broadcastContent.contains(broadcastModel.data.gift_name)
                && bitmap != null) {
            FormatTextImageSpan imageSpan = new FormatTextImageSpan(mSceneView.getContext(), bitmap, 2);
            index = broadcastContent.indexOf(broadcastModel.data.gift_name);
            spannableStringBuilder.setSpan(imageSpan, index, index + broadcastModel.data.gift_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_broadcast.setText(spannableStringBuilder);
        startAnimator();
    }

    /**
     * Shows the frame if it is hidden, then scrolls the text from the screen width (just off the
     * right edge) to -width (fully off the left edge).
     */
    private void startAnimator() {
        isRepeat = false;
        if (fl_broadcast_view.getVisibility() == View.INVISIBLE) {
            TransitionManager.beginDelayedTransition(fl_broadcast_view);
            fl_broadcast_view.setVisibility(View.VISIBLE);
        }
        // Measuring with UNSPECIFIED specs gives the text's full one-line width rather than its
        // laid-out width, so long text still scrolls fully out.
        tv_broadcast.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = tv_broadcast.getMeasuredWidth() > DisplayUtils.getScreenWidth(mSceneView.getContext())
                ? tv_broadcast.getMeasuredWidth() : DisplayUtils.getScreenWidth(mSceneView.getContext());
        playAnimator = ValueAnimator.ofFloat(DisplayUtils.getScreenWidth(mSceneView.getContext()), -width);
        playAnimator.setInterpolator(new LinearInterpolator());
        // With nothing queued the item plays three passes (repeat count 2); with items waiting it
        // plays once.
        if (broadcastCacheList.size() == 0) {
            playAnimator.setRepeatCount(2);
        }
        // The ratio is integer division and width is at least the screen width, so a pass takes a
        // whole multiple of 10 s: width 1500 on a 1080 screen gives 1, that is 10 s, and 2200
        // gives 2, that is 20 s.
        playAnimator.setDuration(width / DisplayUtils.getScreenWidth(mSceneView.getContext()) * 10000);
        playAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Once the fast exit owns the text, this animator's updates must not pull it back.
                if (isStartAccAnim) return;
                currentUpdateValue = (float) animation.getAnimatedValue();
                tv_broadcast.setTranslationX(currentUpdateValue);
            }
        });

        playAnimator.addListener(new AnimatorListenerAdapter() {
            // Tells a cancel apart from a natural end, because cancel also triggers
            // onAnimationEnd.
            boolean isCancel = false;

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (isStartAccAnim) return;
                isRepeat = false;
                if (!isCancel) {
                    removeBroadcast();
                } else {
                    isCancel = false;
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Called after each finished pass. It marks the repeat phase and, if items are
                // waiting, ends at once; onAnimationEnd then sees no cancel and removes the item.
                super.onAnimationRepeat(animation);
                isRepeat = true;
                if (broadcastCacheList.size() > 0) {
                    animation.end();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                isCancel = true;
            }
        });
        playAnimator.start();
    }

    // Quickly scrolls the current broadcast out from its present position
    private void startAccAnimator() {
        // Starts from the main animator's last position. It allows 500 ms per whole screen width,
        // for example width 2200 on a 1080 screen gives 1000 ms. It uses the laid-out width, not a
        // fresh measure.
        isStartAccAnim = true;
        int width = tv_broadcast.getWidth() > DisplayUtils.getScreenWidth(mSceneView.getContext())
                ? tv_broadcast.getWidth() : DisplayUtils.getScreenWidth(mSceneView.getContext());
        ValueAnimator accAnimator = ValueAnimator.ofFloat(currentUpdateValue, -width);
        accAnimator.setInterpolator(new LinearInterpolator());
        accAnimator.setDuration(width / DisplayUtils.getScreenWidth(mSceneView.getContext()) * 500);
        accAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tv_broadcast.setTranslationX((float) animation.getAnimatedValue());
            }
        });
        accAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // removeBroadcast clears isStartAccAnim and lets the queued item take over.
                removeBroadcast();
            }
        });
        accAnimator.start();
    }

    public void setOnBroadcastClickListener(OnBroadcastClickListener onBroadcastClickListener) {
        this.onBroadcastClickListener = onBroadcastClickListener;
    }

    public void setOnBroadcastAddListener(OnBroadcastAddListener onBroadcastAddListener) {
        this.onBroadcastAddListener = onBroadcastAddListener;
    }

    /**
     * Told of each item addBroadcast puts on screen, including queued ones when they leave the
     * queue.
     */
    private OnBroadcastAddListener onBroadcastAddListener;

    /**
     * Receives the item at the head of broadcastList when the text is tapped.
     */
    public interface OnBroadcastClickListener {
        void onBroadcastClick(LiveMessageModel type);
    }

    private OnBroadcastClickListener onBroadcastClickListener;

    /**
     * Called with each item as it is put on screen, not when it is queued.
     */
    public interface OnBroadcastAddListener {
        void onBroadcastAdd(LiveMessageModel message);
    }
}
