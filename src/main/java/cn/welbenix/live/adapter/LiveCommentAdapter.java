/*
 * Shows a live room's message feed in a RecyclerView, turning each LiveMessageModel into one row
 * of styled text, badges and gift icons. The shared field messageType picks, for every position at
 * once, one of three holder kinds: CommentViewHolder, MPCommentViewHolder or
 * MPDeerCommentViewHolder. Each holder's bind reads the list entry at its position, builds a
 * SpannableStringBuilder or toggles sub-views, and then installs click handlers. Gift icons come
 * from a local file when one exists; otherwise ImageLoader fetches them, and its callback first
 * checks a view tag so a reused row is not overwritten. Clicks open a user popup, call the
 * WheatInfoCallBack set on the adapter, or post a MessageEvent on the default EventBus.
 */
package cn.welbenix.live.adapter;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.OnImageLoadFinishListener;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.dao.LiveParseHelper;
import cn.welbenix.live.dao.LiveSensorsManager;
import cn.welbenix.live.event.MessageEvent;
import cn.welbenix.live.model.LiveCommentModel;
import cn.welbenix.live.model.LiveMessageModel;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.utils.LiveFileUtils;
import cn.welbenix.live.utils.MaoPaoGiftFileUtils;
import cn.welbenix.live.utils.TextViewUtils;
import cn.welbenix.live.utils.span.FormatTextImageSpan;
import cn.welbenix.live.view.window.UserDetailsPopWindow;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：直播间评论adapter
 */

public class LiveCommentAdapter extends RecyclerView.Adapter<LiveCommentAdapter.CommentViewHolder>{

    /**
     * The constructor stores this reference as given, and every bind calls get(position) on it
     * directly. The list therefore needs at least getItemCount() entries, each with non-null data,
     * while rows are being bound.
     */
    private List<LiveMessageModel> liveMessageModels;
    /**
     * Read by getItemViewType for every position and again inside the bind methods: it gates the
     * level badge in CommentViewHolder and the level view's visibility in MPCommentViewHolder.
     * Starts at 0, which selects the plain comment layout.
     */
    private int messageType = 0;
    /**
     * Read only by MPCommentViewHolder's click handler, at click time. While it is null, those
     * clicks do nothing except the tracking call.
     */
    private WheatInfoCallBack wheatInfoCallBack;
    static{
        // Runs once, when the class is first initialised and before any adapter exists. The 21
        // numbers registered here are exactly the types that CommentViewHolder.bind has a branch
        // for.
        LiveParseHelper.addLiveMessageType(0);
        LiveParseHelper.addLiveMessageType(1);
        LiveParseHelper.addLiveMessageType(18);
        LiveParseHelper.addLiveMessageType(19);
        LiveParseHelper.addLiveMessageType(33);
        LiveParseHelper.addLiveMessageType(3);
        LiveParseHelper.addLiveMessageType(4);
        LiveParseHelper.addLiveMessageType(2);
        LiveParseHelper.addLiveMessageType(7);
        LiveParseHelper.addLiveMessageType(8);
        LiveParseHelper.addLiveMessageType(9);
        LiveParseHelper.addLiveMessageType(10);
        LiveParseHelper.addLiveMessageType(5);
        LiveParseHelper.addLiveMessageType(6);
        LiveParseHelper.addLiveMessageType(15);
        LiveParseHelper.addLiveMessageType(22);
        LiveParseHelper.addLiveMessageType(11);
        LiveParseHelper.addLiveMessageType(12);
        LiveParseHelper.addLiveMessageType(25);
        LiveParseHelper.addLiveMessageType(24);
        LiveParseHelper.addLiveMessageType(17);
    }

    /**
     * Rows are not copied out of the list, so later changes to it show up only when rows are
     * rebound.
     */
    public LiveCommentAdapter(List<LiveMessageModel> liveMessageModels) {
        this.liveMessageModels = liveMessageModels;
    }

    /**
     * viewType always equals messageType, because getItemViewType returns that field. 0 gives the
     * plain comment layout, 1 the MP layout and 2 the deer layout; any other value falls back to
     * the plain layout. Layouts are inflated with attachToRoot false so that RecyclerView can
     * attach them itself.
     */
    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0){
            return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_comment, parent, false));

        }else if (viewType == 1){
            return new MPCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_comment_mp, parent, false));
        }else  if (viewType == 2){
            return new MPDeerCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_comment_deer, parent, false));
        }
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_comment, parent, false));

    }

    /**
     * The static type here is CommentViewHolder, but bind is overridden with the same signature,
     * so the subclass holders run their own bind.
     */
    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder,int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so nothing is bound until a list is supplied.
        return liveMessageModels == null ? 0 : liveMessageModels.size();
    }

    /**
     * Every position reports the same type, so one adapter never mixes holder kinds. A later
     * setMessageType call only affects holders that are created or bound after it.
     */
    @Override
    public int getItemViewType(int position) {
        return messageType;
    }

    /**
     * Does not refresh anything itself; rows already on screen keep their current holders and text
     * until they are rebound.
     */
    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    /**
     * Base holder: builds a single spanned line in tv_user_info from badges followed by
     * type-specific text. Its bind is also the fallback for view types other than 1 and 2.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder{

        TextView tv_user_info;
        /**
         * Each key below is placeholder text appended to the line and then covered by an image
         * span, so its characters show as an icon. The keys must differ from one another because
         * each append method finds its own key with indexOf on the whole builder.
         */
        String levelKey = "等级";
        String officialKey = "官";
        String agencyKey = "售";
        String operatorKey = "运";
        String policeKey = "巡";
        String goodNumKey = "靓";
        String adminKey = "管";

        CommentViewHolder(View view) {
            super(view);
            tv_user_info = view.findViewById(R.id.tv_user_info);
        }

        /**
         * Order matters: tag and colour reset first, then badges, then the per-type text, and
         * finally the click listener. A type that matches no branch leaves tv_user_info's text as
         * it was before this bind.
         */
        public void bind(final int position){

            // The row's data object becomes the itemView tag. The click handler reads it back, and
            // the gift-image callback compares against it to detect that the view now shows
            // another row.
            itemView.setTag(liveMessageModels.get(position).data);
            // Clears the position tag used by type 17 image loads. A load started for an earlier
            // row then fails its check, unless this bind is also type 17 and sets the tag again.
            tv_user_info.setTag(null);
            // Holders are reused, so the colour is reset before the branches below set their own.
            tv_user_info.setTextColor(ContextCompat.getColor(tv_user_info.getContext(), R.color.live_message_default));
            SpannableStringBuilder spannableContentBuilder = new SpannableStringBuilder();
            // Level badges appear only in messageType 0, and appendLevelImage further skips types
            // 18, 19, 33, 2, 11, 12 and 17. All other badges are added regardless of messageType.
            if (messageType == 0){
                appendLevelImage(spannableContentBuilder, liveMessageModels.get(position).type, liveMessageModels.get(position).data);
            }
            // Badge order is fixed: official, agency, operator, police, then good-number and
            // admin. The last two are skipped when any of the first four flags is set.
            appendOfficialImage(spannableContentBuilder, liveMessageModels.get(position).data);
            appendAgencyImage(spannableContentBuilder, liveMessageModels.get(position).data);
            appendOperatorImage(spannableContentBuilder, liveMessageModels.get(position).data);
            appendPoliceImage(spannableContentBuilder, liveMessageModels.get(position).data);
            appendGoodNumImage(spannableContentBuilder, liveMessageModels.get(position).data);
            appendAdminImage(spannableContentBuilder, liveMessageModels.get(position).data);
            // Types 0 and 1 are chat lines: an optional name prefix built from a format resource,
            // followed by the content after TextViewUtils.ToDBC.
            if (liveMessageModels.get(position).type == 0 ||
                    liveMessageModels.get(position).type == 1){
                // Stays empty when nick is empty, so the span offsets below then start at 0.
                String namePrefix = "";
                if (!TextUtils.isEmpty(liveMessageModels.get(position).data.nick)){
                    namePrefix = String.format(tv_user_info.getContext().getString(R.string.live_comment_format_name), liveMessageModels.get(position).data.nick);
                }
                SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
                if (!TextUtils.isEmpty(liveMessageModels.get(position).data.nick)){
                    contentBuilder.append(namePrefix);
                }
                if (!TextUtils.isEmpty(liveMessageModels.get(position).data.content)){
                    contentBuilder.append(TextViewUtils.ToDBC(liveMessageModels.get(position).data.content));
                }
                // The white span covers only the content, leaving the prefix in the view's default
                // colour. Example: a prefix of length 5 and content of length 10 give a span from
                // 5 to 15.
                contentBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), namePrefix.length(), contentBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // @某人 高亮到第一个空格为止
                if (!TextUtils.isEmpty(liveMessageModels.get(position).data.content) && liveMessageModels.get(position).data.content.contains("@")){
                    // Offsets are taken in the raw content and shifted by the prefix length.
                    // Example: prefix length 5 and content "hi @Ann ok" give atStartIndex 3, temp
                    // "@Ann ok" and atEndIndex 4, so the span runs from 8 to 12 over "@Ann". Only
                    // the first @ is considered, and nothing is highlighted when no space follows
                    // it.
                    int atStartIndex = liveMessageModels.get(position).data.content.indexOf("@");
                    String temp = liveMessageModels.get(position).data.content.substring(atStartIndex);
                    if (temp.contains(" ")){
                        int atEndIndex = temp.indexOf(" ");
                        contentBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(tv_user_info.getContext(), R.color.live_message_invite)), namePrefix.length() + atStartIndex, namePrefix.length() + atStartIndex + atEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                // Appended after any badges, so the badge spans keep their offsets at the front of
                // the line.
                spannableContentBuilder.append(contentBuilder);
                tv_user_info.setText(spannableContentBuilder);
            }else if (liveMessageModels.get(position).type == 18){
                // Type 18 shows only the nick, type 19 only the content in the title colour, and
                // type 33 only the content in the default colour.
                spannableContentBuilder.append(liveMessageModels.get(position).data.nick);
                tv_user_info.setText(spannableContentBuilder);
                tv_user_info.setTextColor(ContextCompat.getColor(tv_user_info.getContext(), R.color.live_message_default));
            }else if (liveMessageModels.get(position).type == 19){
                spannableContentBuilder.append(liveMessageModels.get(position).data.content);
                tv_user_info.setText(spannableContentBuilder);
                tv_user_info.setTextColor(ContextCompat.getColor(tv_user_info.getContext(), R.color.live_message_title));
            }else if (liveMessageModels.get(position).type == 33){
                spannableContentBuilder.append(liveMessageModels.get(position).data.content);
                tv_user_info.setText(spannableContentBuilder);
                tv_user_info.setTextColor(ContextCompat.getColor(tv_user_info.getContext(), R.color.live_message_default));
            }else if (liveMessageModels.get(position).type == 3){//关注
                spannableContentBuilder.append(String.format(tv_user_info.getContext().getString(R.string.live_comment_format_focus), liveMessageModels.get(position).data.nick));
                tv_user_info.setText(spannableContentBuilder);
                tv_user_info.setTextColor(ContextCompat.getColor(tv_user_info.getContext(), R.color.live_message_default));

            }else if (liveMessageModels.get(position).type == 4){//分享
                spannableContentBuilder.append(String.format(tv_user_info.getContext().getString(R.string.live_comment_format_share), liveMessageModels.get(position).data.nick));
                tv_user_info.setText(spannableContentBuilder);
                tv_user_info.setTextColor(ContextCompat.getColor(tv_user_info.getContext(), R.color.live_message_default));
            }else if (liveMessageModels.get(position).type == 2){//进入直播间
                spannableContentBuilder.append(String.format(tv_user_info.getContext().getString(R.string.live_comment_format_enter),liveMessageModels.get(position).data.nick));
                tv_user_info.setText(spannableContentBuilder);
                tv_user_info.setTextColor(ContextCompat.getColor(tv_user_info.getContext(), R.color.live_message_enter));
            }else if (liveMessageModels.get(position).type == 7){//禁言
                // This format resource takes two arguments, the nick and then the duration; type 8
                // below uses the same pair.
                spannableContentBuilder.append(String.format(tv_user_info.getContext().getString(R.string.live_comment_format_banned), liveMessageModels.get(position).data.nick,liveMessageModels.get(position).data.duration));
                tv_user_info.setText(spannableContentBuilder);
                tv_user_info.setTextColor(ContextCompat.getColor(tv_user_info.getContext(), R.color.live_message_default));
            }else if (liveMessageModels.get(position).type == 8){//踢出
                spannableContentBuilder.append(String.format(tv_user_info.getContext().getString(R.string.live_comment_format_kick_out), liveMessageModels.get(position).data.nick,liveMessageModels.get(position).data.duration));
                tv_user_info.setText(spannableContentBuilder);
                tv_user_info.setTextColor(ContextCompat.getColor(tv_user_info.getContext(), R.color.live_message_default));
            }else if (liveMessageModels.get(position).type == 9){//设为管理员
                spannableContentBuilder.append(String.format(tv_user_info.getContext().getString(R.string.live_comment_format_manager_add), liveMessageModels.get(position).data.nick));
                tv_user_info.setText(spannableContentBuilder);
                tv_user_info.setTextColor(ContextCompat.getColor(tv_user_info.getContext(), R.color.live_message_admin));
            }else if (liveMessageModels.get(position).type == 10){//取消管理员
                spannableContentBuilder.append(String.format(tv_user_info.getContext().getString(R.string.live_comment_format_manager_remove), liveMessageModels.get(position).data.nick));
                tv_user_info.setText(spannableContentBuilder);
                tv_user_info.setTextColor(ContextCompat.getColor(tv_user_info.getContext(), R.color.live_message_admin));
            }else if (liveMessageModels.get(position).type == 5
            || liveMessageModels.get(position).type == 6
            || liveMessageModels.get(position).type == 15
            || liveMessageModels.get(position).type == 22){//送礼
                // Arguments go in the order nick, gift count as text, gift name, receiver nick;
                // this branch serves types 5, 6, 15 and 22 alike.
                String content = String.format(tv_user_info.getContext().getString(R.string.live_comment_format_gift), liveMessageModels.get(position).data.nick,String.valueOf(liveMessageModels.get(position).data.gift_num),liveMessageModels.get(position).data.gift_name, liveMessageModels.get(position).data.receiver_nick);
                SpannableStringBuilder giftSpannableBuilder = new SpannableStringBuilder(content);
                // Looks for a cached icon under LiveFileUtils.getLiveGiftPath(), in a folder named
                // by gift_id, with "message_" prefixed to the last "/" segment of gift_url.
                // Example: gift_id 12 with a URL ending "gifts/rose.png" gives
                // <giftPath>/12/message_rose.png. decodeFile returns null when the file is missing
                // or can't be decoded, which selects the download path.
                String[] urlPaths = liveMessageModels.get(position).data.gift_url.split("/");
                Bitmap bitmap = BitmapFactory.decodeFile(LiveFileUtils.getLiveGiftPath() + File.separator + liveMessageModels.get(position).data.gift_id + File.separator + "message_" + urlPaths[urlPaths.length - 1]);
                if (bitmap == null){
                    // The model is captured so that the callback can later check that the view
                    // still shows this same row.
                    LiveMessageModel messageModel = liveMessageModels.get(position);
                    // In this path no text is set during bind; the line, badges included, appears
                    // only when the load finishes and passes its check. The gift colour set below
                    // is applied right away.
                    ImageLoader.loadImage(tv_user_info.getContext(), ImageUtil.getSpecificUrl(messageModel.data.gift_url, 30, 20), new OnImageLoadFinishListener() {
                        @Override
                        public void onFinish(Bitmap loadedBitmap) {
                            // An identity check against the data tag set at the start of bind.
                            // After a rebind the tag is another object, so the loaded bitmap is
                            // dropped.
                            if (itemView.getTag() != messageModel.data) return;
                            FormatTextImageSpan formatTextImageSpan = new FormatTextImageSpan(tv_user_info.getContext(), loadedBitmap, 2);
                            // The image span covers the first occurrence of the gift name in the
                            // formatted text, so those characters draw as the gift icon. Example:
                            // a name of length 4 found at index 10 gives a span from 10 to 14.
                            int giftStartIndex = content.indexOf(messageModel.data.gift_name);
                            giftSpannableBuilder.setSpan(formatTextImageSpan, giftStartIndex, giftStartIndex + messageModel.data.gift_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // This appends to the builder captured at bind time. The callback is
                            // skipped once the view has been bound to another row.
                            spannableContentBuilder.append(giftSpannableBuilder);
                            tv_user_info.setText(spannableContentBuilder);
                        }
                    });

                }else{
                    // Cached icon: the same span is applied at once, with no reuse check needed.
                    FormatTextImageSpan formatTextImageSpan = new FormatTextImageSpan(tv_user_info.getContext(), bitmap, 2);
                    int giftStartIndex = content.indexOf(liveMessageModels.get(position).data.gift_name);
                    giftSpannableBuilder.setSpan(formatTextImageSpan, giftStartIndex, giftStartIndex + liveMessageModels.get(position).data.gift_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableContentBuilder.append(giftSpannableBuilder);
                    tv_user_info.setText(spannableContentBuilder);
                }
                // One colour for the whole gift line. The only span in it is the icon, so the
                // badges and all the text take this colour.
                tv_user_info.setTextColor(ContextCompat.getColor(tv_user_info.getContext(), R.color.live_message_gift));
            }else if (liveMessageModels.get(position).type == 11
            || liveMessageModels.get(position).type == 12){
                // Types 11 and 12 show the raw content, with no name prefix or highlighting.
                spannableContentBuilder.append(liveMessageModels.get(position).data.content);
                tv_user_info.setText(spannableContentBuilder);
                tv_user_info.setTextColor(ContextCompat.getColor(tv_user_info.getContext(), R.color.live_message_default));
            }else if(liveMessageModels.get(position).type == 25 ||
                    liveMessageModels.get(position).type == 24) {//点歌
                // Positional arguments: 1 is the nick, 2 is receiver_nick and 3 is musicName, so
                // the sentence can reorder them.
                spannableContentBuilder.append(String.format("%1$s豪掷千金，请%2$s演唱%3$s",liveMessageModels.get(position).data.nick,
                        liveMessageModels.get(position).data.receiver_nick,liveMessageModels.get(position).data.musicName));
                tv_user_info.setText(spannableContentBuilder);
                tv_user_info.setTextColor(ContextCompat.getColor(tv_user_info.getContext(), R.color.live_message_default));

            }else if (liveMessageModels.get(position).type == 17){//中奖
                // Arguments in order: nick, scale as text, gift name. The icon lookup below uses
                // the same cache layout as the gift branch.
                String content = String.format(tv_user_info.getContext().getString(R.string.live_gift_win_format), liveMessageModels.get(position).data.nick,String.valueOf(liveMessageModels.get(position).data.scale),liveMessageModels.get(position).data.gift_name);
                SpannableStringBuilder giftSpannableBuilder = new SpannableStringBuilder(content);
                String[] urlPaths = liveMessageModels.get(position).data.gift_url.split("/");
                Bitmap bitmap = BitmapFactory.decodeFile(LiveFileUtils.getLiveGiftPath() + File.separator + liveMessageModels.get(position).data.gift_id + File.separator + "message_" + urlPaths[urlPaths.length - 1]);
                if (bitmap == null){
                    // 记录位置，图片加载完成时确认该 view 未被复用
                    tv_user_info.setTag(position);
                    // This branch guards against reuse with the position stored in tv_user_info's
                    // tag, unlike the gift branch, which compares the data object.
                    ImageLoader.loadImage(tv_user_info.getContext(), ImageUtil.getSpecificUrl(liveMessageModels.get(position).data.gift_url, 30, 20), new OnImageLoadFinishListener() {
                        @Override
                        public void onFinish(Bitmap loadedBitmap) {
                            // Succeeds only while the tag still holds this bind's position; the
                            // cast unboxes the stored Integer. Either way the tag is cleared, so a
                            // second callback for the same tag is ignored. Example: a bind at
                            // position 7 sets the tag to 7; a rebind to a chat row resets it to
                            // null at the top of bind, and this check fails.
                            if (tv_user_info.getTag() != null && position == (int) tv_user_info.getTag()){
                                tv_user_info.setTag(null);
                                FormatTextImageSpan formatTextImageSpan = new FormatTextImageSpan(tv_user_info.getContext(), loadedBitmap, 2);
                                // The list entry is read again at finish time by position, not
                                // from a model captured at bind.
                                int giftStartIndex = content.indexOf(liveMessageModels.get(position).data.gift_name);
                                giftSpannableBuilder.setSpan(formatTextImageSpan, giftStartIndex, giftStartIndex + liveMessageModels.get(position).data.gift_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableContentBuilder.append(giftSpannableBuilder);
                                tv_user_info.setText(spannableContentBuilder);
                            }else {
                                tv_user_info.setTag(null);
                            }
                        }
                    });

                }else{
                    FormatTextImageSpan formatTextImageSpan = new FormatTextImageSpan(tv_user_info.getContext(), bitmap, 2);
                    int giftStartIndex = content.indexOf(liveMessageModels.get(position).data.gift_name);
                    giftSpannableBuilder.setSpan(formatTextImageSpan, giftStartIndex, giftStartIndex + liveMessageModels.get(position).data.gift_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableContentBuilder.append(giftSpannableBuilder);
                    tv_user_info.setText(spannableContentBuilder);
                }

                // Applied at bind time, before any download completes.
                tv_user_info.setTextColor(ContextCompat.getColor(tv_user_info.getContext(), R.color.live_message_win));

            }

            // A new listener is set on every bind and replaces the one from the previous row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (itemView.getTag() != null && itemView.getTag() instanceof LiveCommentModel){
                        LiveCommentModel model = (LiveCommentModel) itemView.getTag();
                        // Only positive user ids open the detail popup and report to
                        // LiveSensorsManager. The report uses a minimal LiveRoomModel that carries
                        // just the id and nick.
                        if (model.user_id > 0){
                            UserDetailsPopWindow userDetailsPopWindow = new UserDetailsPopWindow(view.getContext(), model.user_id);
                            userDetailsPopWindow.showAtLocation(itemView, Gravity.BOTTOM, 0, 0);
                            LiveRoomModel liveRoomModel = new LiveRoomModel();
                            liveRoomModel.actorId = model.user_id;
                            liveRoomModel.nick = model.nick;
                            LiveSensorsManager.operateSensors(liveRoomModel,"姓名", "浮层区");
                        }
                    }
                    // Tracking runs on every click, including clicks that open nothing.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        /**
         * Anchors and ordinary users get their level drawable from different LiveParseHelper
         * lookups keyed by lv. The listed types return before anything is appended.
         */
        private void appendLevelImage(SpannableStringBuilder spannableContentBuilder, int type, LiveCommentModel data) {
            if (type == 18 ||
                    type == 19 ||
                    type == 33 ||
                    type == 2 ||
                    type == 11 ||
                    type == 12 ||
                    type == 17) return;
            Bitmap levelImageBitmap = null;
            if (data.isAnchor){
                levelImageBitmap = BitmapFactory.decodeResource(itemView.getResources(), LiveParseHelper.getAnchorStyleLevel(data.lv));
            }else{
                levelImageBitmap = BitmapFactory.decodeResource(itemView.getResources(), LiveParseHelper.getUserLevelRes(data.lv));
            }
            spannableContentBuilder.append(levelKey);
            spannableContentBuilder.append(" ");
            FormatTextImageSpan imageSpan = new FormatTextImageSpan(itemView.getContext(), levelImageBitmap, 2);
            // bind calls this first, so the builder is empty and levelKey lands at index 0. With
            // its two characters, the span covers 0 to 2.
            int levelStartIndex = spannableContentBuilder.toString().indexOf(levelKey);
            spannableContentBuilder.setSpan(imageSpan, levelStartIndex, levelStartIndex + levelKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /**
         * Example: called on an empty builder, it appends officialKey and a space, and the span
         * covers 0 to 1.
         */
        private void appendOfficialImage(SpannableStringBuilder spannableContentBuilder, LiveCommentModel data) {
            if (!data.isWebCastOfficial) return;
            spannableContentBuilder.append(officialKey);
            spannableContentBuilder.append(" ");
            FormatTextImageSpan imageSpan = new FormatTextImageSpan(itemView.getContext(), BitmapFactory.decodeResource(itemView.getResources(), R.drawable.ic_user_official), 2);
            int officialStartIndex = spannableContentBuilder.toString().indexOf(officialKey);
            spannableContentBuilder.setSpan(imageSpan, officialStartIndex, officialStartIndex + officialKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /**
         * Example: after the official badge the builder already holds two characters, so agencyKey
         * is found at 2 and the span covers 2 to 3.
         */
        private void appendAgencyImage(SpannableStringBuilder spannableContentBuilder, LiveCommentModel data) {
            if (!data.isAgency) return;
            spannableContentBuilder.append(agencyKey);
            spannableContentBuilder.append(" ");
            FormatTextImageSpan imageSpan = new FormatTextImageSpan(itemView.getContext(), BitmapFactory.decodeResource(itemView.getResources(), R.drawable.ic_user_sold), 2);
            int officialStartIndex = spannableContentBuilder.toString().indexOf(agencyKey);
            spannableContentBuilder.setSpan(imageSpan, officialStartIndex, officialStartIndex + agencyKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /**
         * Same pattern as the badges above: append the key and a space, then cover the key with
         * the drawable.
         */
        private void appendOperatorImage(SpannableStringBuilder spannableContentBuilder, LiveCommentModel data) {
            if (!data.isOperator) return;
            spannableContentBuilder.append(operatorKey);
            spannableContentBuilder.append(" ");
            FormatTextImageSpan imageSpan = new FormatTextImageSpan(itemView.getContext(), BitmapFactory.decodeResource(itemView.getResources(), R.drawable.ic_user_operator), 2);
            int officialStartIndex = spannableContentBuilder.toString().indexOf(operatorKey);
            spannableContentBuilder.setSpan(imageSpan, officialStartIndex, officialStartIndex + operatorKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /**
         * Same pattern, with the police drawable.
         */
        private void appendPoliceImage(SpannableStringBuilder spannableContentBuilder, LiveCommentModel data) {
            if (!data.isPolice) return;
            spannableContentBuilder.append(policeKey);
            spannableContentBuilder.append(" ");
            FormatTextImageSpan imageSpan = new FormatTextImageSpan(itemView.getContext(), BitmapFactory.decodeResource(itemView.getResources(), R.drawable.ic_user_police), 2);
            int officialStartIndex = spannableContentBuilder.toString().indexOf(policeKey);
            spannableContentBuilder.setSpan(imageSpan, officialStartIndex, officialStartIndex + policeKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /**
         * Only users with none of the four role flags get this badge.
         */
        private void appendGoodNumImage(SpannableStringBuilder spannableContentBuilder, LiveCommentModel data) {
            if (data.isAgency || data.isWebCastOfficial || data.isOperator || data.isPolice) return;
            if (!data.isGoodNum) return;
            spannableContentBuilder.append(goodNumKey);
            spannableContentBuilder.append(" ");
            FormatTextImageSpan imageSpan = new FormatTextImageSpan(itemView.getContext(), BitmapFactory.decodeResource(itemView.getResources(), R.drawable.ic_user_liang), 2);
            int officialStartIndex = spannableContentBuilder.toString().indexOf(goodNumKey);
            spannableContentBuilder.setSpan(imageSpan, officialStartIndex, officialStartIndex + goodNumKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /**
         * Same suppression rule as the good-number badge. A user who qualifies for both shows
         * both, good-number first.
         */
        private void appendAdminImage(SpannableStringBuilder spannableContentBuilder, LiveCommentModel data) {
            if (data.isAgency || data.isWebCastOfficial || data.isOperator || data.isPolice) return;
            if (!data.isAdmin) return;
            spannableContentBuilder.append(adminKey);
            spannableContentBuilder.append(" ");
            FormatTextImageSpan imageSpan = new FormatTextImageSpan(itemView.getContext(), BitmapFactory.decodeResource(itemView.getResources(), R.drawable.ic_user_manager), 2);
            int officialStartIndex = spannableContentBuilder.toString().indexOf(adminKey);
            spannableContentBuilder.setSpan(imageSpan, officialStartIndex, officialStartIndex + adminKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    }

    /**
     * Holder for messageType 1. Its bind replaces the base bind entirely, so no badges are built
     * and the base click flow is never installed.
     */
    class MPCommentViewHolder extends CommentViewHolder {
        TextView tv_user_level;
        MPCommentViewHolder(View view) {
            super(view);
            tv_user_level = view.findViewById(R.id.iv_user_level);
        }
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void bind(final int position){
            // The whole LiveMessageModel becomes the tag, not its data. The click handler below
            // reads type and user ids from it, and the gift callback compares against it.
            itemView.setTag(liveMessageModels.get(position));
            // The default colour for this holder. Branches that set text without a colour, such as
            // type 1 and type 3 with subType 1, keep it.
            tv_user_info.setTextColor(ContextCompat.getColor(tv_user_info.getContext(), R.color.color_ffe552));
            // The level view is shown only in messageType 0. Types 559 and 560 hide it again
            // below.
            if(messageType == 0){
                tv_user_level.setVisibility(View.VISIBLE);
            }else{
                tv_user_level.setVisibility(View.GONE);
            }
            // This prefix-plus-message builder, with the message in white, is displayed only by
            // type 4.
            String namePrefix = "";
            if (!TextUtils.isEmpty(liveMessageModels.get(position).data.nick)){
                namePrefix = String.format(tv_user_info.getContext().getString(R.string.live_comment_format_name), liveMessageModels.get(position).data.nick);
            }
            SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(liveMessageModels.get(position).data.nick)){
                contentBuilder.append(namePrefix);
            }
            if (!TextUtils.isEmpty(liveMessageModels.get(position).data.message)){
                contentBuilder.append(liveMessageModels.get(position).data.message);
            }
            contentBuilder.setSpan(new ForegroundColorSpan(0xffffffff), namePrefix.length(), contentBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(liveMessageModels.get(position).type == 4){
                tv_user_info.setText(contentBuilder);
                tv_user_info.setTextColor(0xffffffff);

            }else if (liveMessageModels.get(position).type == 1){

                // Every type 1 subType shows the raw message and differs only in colour. Any
                // subType other than 1 to 8 sets nothing, leaving the previous text in place.
                if((liveMessageModels.get(position).subType == 1)){
                    tv_user_info.setText(liveMessageModels.get(position).data.message);
                }else if((liveMessageModels.get(position).subType == 2)){
                    tv_user_info.setText(liveMessageModels.get(position).data.message);
                    tv_user_info.setTextColor(ContextCompat.getColor(tv_user_info.getContext(),R.color.color_ABD2FF));
                }else if((liveMessageModels.get(position).subType == 3)){
                    tv_user_info.setText(liveMessageModels.get(position).data.message);
                    tv_user_info.setTextColor(ContextCompat.getColor(tv_user_info.getContext(),R.color.color_ffe552));
                }else if((liveMessageModels.get(position).subType == 4)){
                    tv_user_info.setText(liveMessageModels.get(position).data.message);
                    tv_user_info.setTextColor(ContextCompat.getColor(tv_user_info.getContext(),R.color.color_FB8200));
                }else if((liveMessageModels.get(position).subType == 5)){
                    tv_user_info.setText(liveMessageModels.get(position).data.message);
                    tv_user_info.setTextColor(ContextCompat.getColor(tv_user_info.getContext(),R.color.color_ffe552));
                }else if((liveMessageModels.get(position).subType == 6)){
                    tv_user_info.setText(liveMessageModels.get(position).data.message);
                    tv_user_info.setTextColor(ContextCompat.getColor(tv_user_info.getContext(),R.color.color_50E3C2));
                }else if((liveMessageModels.get(position).subType == 7)){
                    tv_user_info.setText(liveMessageModels.get(position).data.message);
                    tv_user_info.setTextColor(ContextCompat.getColor(tv_user_info.getContext(),R.color.color_75EBFF));
                }else if((liveMessageModels.get(position).subType == 8)){
                    tv_user_info.setText(liveMessageModels.get(position).data.message);
                    tv_user_info.setTextColor(ContextCompat.getColor(tv_user_info.getContext(),R.color.color_75EBFF));
                }
            }else if (liveMessageModels.get(position).type == 2){

                // Arguments in order: sender nick, receiver nick, gift name, gift count as text.
                String content = String.format(tv_user_info.getContext().getString(R.string.live_comment_format_gift_radio), liveMessageModels.get(position).data.sendNick,
                        liveMessageModels.get(position).data.receiveNick,
                        liveMessageModels.get(position).data.giftName,
                        String.valueOf(liveMessageModels.get(position).data.giftCount));
                final SpannableStringBuilder giftSpannableBuilder = new SpannableStringBuilder(content);
                // Both nick spans assume the text the format resource puts between them. Example:
                // sendNick "Amy" (3) and receiveNick "Bo" (2) give white spans from 0 to 3 and
                // from 7 to 9. A different resource text would move the second span.
                giftSpannableBuilder.setSpan(new ForegroundColorSpan(0xffffffff), 0, liveMessageModels.get(position).data.sendNick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                giftSpannableBuilder.setSpan(new ForegroundColorSpan(0xffffffff), liveMessageModels.get(position).data.sendNick.length()+4, liveMessageModels.get(position).data.sendNick.length()+liveMessageModels.get(position).data.receiveNick.length()+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The cache lookup uses MaoPaoGiftFileUtils.getMAOPAOGiftPath(), giftId and the
                // last segment of giftIcon, with the same "message_" naming as the other gift
                // lookups.
                String[] urlPaths = liveMessageModels.get(position).data.giftIcon.split("/");
                Bitmap bitmap = BitmapFactory.decodeFile(MaoPaoGiftFileUtils.getMAOPAOGiftPath() + File.separator + liveMessageModels.get(position).data.giftId + File.separator + "message_" + urlPaths[urlPaths.length - 1]);
                if (bitmap == null){
                    // The callback is skipped if the view has since been bound to another row.
                    final LiveMessageModel messageModel = liveMessageModels.get(position);
                    // No text is set in this path until the load finishes.
                    ImageLoader.loadImage(tv_user_info.getContext(), ImageUtil.getSpecificUrl(messageModel.data.giftIcon, 30, 20), new OnImageLoadFinishListener() {
                        @Override
                        public void onFinish(Bitmap loadedBitmap) {
                            // Identity comparison against the model tagged at the start of this
                            // bind.
                            if (itemView.getTag() != messageModel) return;
                            FormatTextImageSpan formatTextImageSpan = new FormatTextImageSpan(tv_user_info.getContext(), loadedBitmap, 2);
                            int giftStartIndex = content.indexOf(messageModel.data.giftName);
                            giftSpannableBuilder.setSpan(formatTextImageSpan, giftStartIndex, giftStartIndex + messageModel.data.giftName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // The gift line is shown on its own, without any name prefix.
                            tv_user_info.setText(giftSpannableBuilder);
                        }
                    });

                }else{
                    // Cached icon path: the span is applied synchronously.
                    FormatTextImageSpan formatTextImageSpan = new FormatTextImageSpan(tv_user_info.getContext(), bitmap, 2);
                    int giftStartIndex = content.indexOf(liveMessageModels.get(position).data.giftName);
                    giftSpannableBuilder.setSpan(formatTextImageSpan, giftStartIndex, giftStartIndex + liveMessageModels.get(position).data.giftName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_user_info.setText(giftSpannableBuilder);
                }
            }else if(liveMessageModels.get(position).type == 559){
                // Types 559 and 560 are handled identically: the nick in paidan_title_color, with
                // the level view hidden.
                tv_user_info.setTextColor(ContextCompat.getColor(tv_user_info.getContext(),R.color.paidan_title_color));
                tv_user_info.setText(liveMessageModels.get(position).data.nick);
                tv_user_level.setVisibility(View.GONE);
            }else if(liveMessageModels.get(position).type == 560){
                tv_user_info.setTextColor(ContextCompat.getColor(tv_user_info.getContext(),R.color.paidan_title_color));
                tv_user_info.setText(liveMessageModels.get(position).data.nick);
                tv_user_level.setVisibility(View.GONE);
            } else if (liveMessageModels.get(position).type == 3){
                // Type 3 with subType 1 keeps the yellow set above; subTypes 2 to 5 show white;
                // any other subType sets nothing.
                if(liveMessageModels.get(position).subType == 1){
                    tv_user_info.setText(liveMessageModels.get(position).data.message);
                }else if(liveMessageModels.get(position).subType == 2){
                    tv_user_info.setText(liveMessageModels.get(position).data.message);
                    tv_user_info.setTextColor(0xffffffff);
                }else if(liveMessageModels.get(position).subType == 3){
                    tv_user_info.setText(liveMessageModels.get(position).data.message);
                    tv_user_info.setTextColor(0xffffffff);
                }else if(liveMessageModels.get(position).subType == 4){
                    tv_user_info.setText(liveMessageModels.get(position).data.message);
                    tv_user_info.setTextColor(0xffffffff);
                }else if(liveMessageModels.get(position).subType == 5){
                    tv_user_info.setText(liveMessageModels.get(position).data.message);
                    tv_user_info.setTextColor(0xffffffff);
                }
            }
            // Uses the adapter's callback as it is at click time, so a callback set after binding
            // still works.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (itemView.getTag() != null && itemView.getTag() instanceof LiveMessageModel){
                        LiveMessageModel model = (LiveMessageModel) itemView.getTag();
                        if (wheatInfoCallBack != null){

                            // Chooses whose info to show: type 2 uses sendUserId, type 4 uses
                            // userId, and every other type, including 1, 3, 559 and 560, uses
                            // receiveUserId.
                            if(model.type == 2){
                                wheatInfoCallBack.showWheatInfo(model.data.sendUserId);
                            }else if(model.type == 4){
                                wheatInfoCallBack.showWheatInfo(model.data.userId);
                            }else{
                                wheatInfoCallBack.showWheatInfo(model.data.receiveUserId);
                            }
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    /**
     * Holder for messageType 2. Each handled type makes one of five views visible and hides the
     * other four; type 1007 touches nothing, so the holder keeps its previous state. The itemView
     * tag and the base click listener are not used here.
     */
    class MPDeerCommentViewHolder extends CommentViewHolder {

        LinearLayout ll_wx_msg,ll_introduce;
        TextView ll_report ,tv_getwx;
        TextView tv_title,tv_content,tv_time;
        ColorStateList defaultTextColors;
        MPDeerCommentViewHolder(View view) {
            super(view);
            ll_wx_msg = view.findViewById(R.id.ll_wx_msg);
            tv_content = view.findViewById(R.id.tv_content);
            ll_introduce = view.findViewById(R.id.ll_introduce);
            ll_report = view.findViewById(R.id.ll_report);
            tv_title = view.findViewById(R.id.tv_title);
            tv_time = view.findViewById(R.id.tv_time);
            tv_getwx = view.findViewById(R.id.tv_getwx);
            // Captured before any bind changes the colour, so type 1000 can restore the layout's
            // original colour list.
            defaultTextColors = tv_user_info.getTextColors();
        }
        /**
         * The last bound position. The 1006 and 1009 click listeners read it at click time, so
         * they act on the row this holder currently shows.
         */
        int index = 0;
        public void bind(final int position){
            index = position;
            // Prefix plus content, with the content in 0xff333333; only type 1000 displays this
            // builder.
            String namePrefix = "";
            if (!TextUtils.isEmpty(liveMessageModels.get(position).data.nick)){
                namePrefix = String.format(tv_user_info.getContext().getString(R.string.live_comment_format_name), liveMessageModels.get(position).data.nick);
            }
            SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(liveMessageModels.get(position).data.nick)){
                contentBuilder.append(namePrefix);
            }
            if (!TextUtils.isEmpty(liveMessageModels.get(position).data.content)){
                contentBuilder.append(liveMessageModels.get(position).data.content);
            }
            // Example: a prefix of length 4 and content of length 6 give a span from 4 to 10, and
            // the prefix keeps the restored default colour.
            contentBuilder.setSpan(new ForegroundColorSpan(0xff333333), namePrefix.length(), contentBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Type 1000 shows the chat line in tv_user_info and hides the other four views.
            if(liveMessageModels.get(position).type == 1000){
                ll_wx_msg.setVisibility(View.GONE);
                ll_introduce.setVisibility(View.GONE);
                tv_getwx.setVisibility(View.GONE);
                ll_report.setVisibility(View.GONE);
                tv_user_info.setVisibility(View.VISIBLE);
                tv_user_info.setTextColor(defaultTextColors);
                tv_user_info.setText(contentBuilder);
            }else if (liveMessageModels.get(position).type == 1001){//进入直播间
                ll_wx_msg.setVisibility(View.GONE);
                ll_introduce.setVisibility(View.GONE);
                tv_getwx.setVisibility(View.GONE);
                ll_report.setVisibility(View.GONE);
                tv_user_info.setVisibility(View.VISIBLE);
                // Type 1000 restores the layout's text color, so this gray does not carry over.
                tv_user_info.setText(String.format(tv_user_info.getContext().getString(R.string.live_comment_format_enter), liveMessageModels.get(position).data.nick));
                tv_user_info.setTextColor(0xff999999);
            }else if(liveMessageModels.get(position).type == 1006){
                tv_user_info.setVisibility(View.GONE);
                ll_report.setVisibility(View.GONE);
                tv_getwx.setVisibility(View.GONE);
                ll_introduce.setVisibility(View.GONE);
                // Type 1006 shows content in tv_content. A click posts a type 0 MessageEvent
                // carrying the content of the row at index.
                ll_wx_msg.setVisibility(View.VISIBLE);
                tv_content.setText(liveMessageModels.get(position).data.content);
                ll_wx_msg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setType(0);
                        messageEvent.setContent(liveMessageModels.get(index).data.content);
                        EventBus.getDefault().post(messageEvent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else if(liveMessageModels.get(position).type == 1007){
                // 不做处理
            }else if(liveMessageModels.get(position).type == 1002){  // 介绍
                // Type 1002 puts the nick in tv_title and the content in tv_time.
                tv_user_info.setVisibility(View.GONE);
                ll_report.setVisibility(View.GONE);
                ll_wx_msg.setVisibility(View.GONE);
                tv_getwx.setVisibility(View.GONE);
                ll_introduce.setVisibility(View.VISIBLE);
                tv_title.setText(liveMessageModels.get(position).data.nick);
                tv_time.setText(liveMessageModels.get(position).data.content);
            }else if(liveMessageModels.get(position).type == 1003){//举报
                // Type 1003 shows the report text. Unlike the 1006 and 1009 listeners, its
                // listener captures position rather than reading index.
                tv_user_info.setVisibility(View.GONE);
                ll_wx_msg.setVisibility(View.GONE);
                ll_introduce.setVisibility(View.GONE);
                tv_getwx.setVisibility(View.GONE);
                ll_report.setVisibility(View.VISIBLE);
                ll_report.setText(liveMessageModels.get(position).data.content);
                ll_report.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The id is turned into a string by concatenation; user_id 42 becomes
                        // "42".
                        NavigationUtils.startFakeReport(liveMessageModels.get(position).data.user_id + "");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }else if (liveMessageModels.get(position).type == 1009){
                // Masks the nick to its first character plus "**". Example: "Alice" becomes "A**".
                // An empty nick shows as "**" alone.
                String  nick = TextUtils.isEmpty(liveMessageModels.get(position).data.nick) ? "**" : liveMessageModels.get(position).data.nick.substring(0,1)+"**";
                // The display is the masked nick followed by this fixed text.
                String name = "获取了导师微信" ;
                tv_user_info.setVisibility(View.GONE);
                ll_report.setVisibility(View.GONE);
                ll_wx_msg.setVisibility(View.GONE);
                ll_introduce.setVisibility(View.GONE);
                tv_getwx.setVisibility(View.VISIBLE);
                final String show = nick+name;
                tv_getwx.setText(show);
                tv_getwx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // A type 1 MessageEvent carries both the content and the user_id of the
                        // row at index.
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setType(1);
                        messageEvent.setContent(liveMessageModels.get(index).data.content);
                        messageEvent.setUserId(liveMessageModels.get(index).data.user_id);
                        EventBus.getDefault().post(messageEvent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    /**
     * 点击消息时展示对应用户的信息
     */
    public interface WheatInfoCallBack{
        /**
         * Receives the id chosen in MPCommentViewHolder's click handler according to the message
         * type.
         */
        void showWheatInfo(long userId);
    }

    public WheatInfoCallBack getWheatInfoCallBack() {
        return wheatInfoCallBack;
    }

    /**
     * Takes effect immediately without rebinding, since clicks read the field when they happen;
     * null disables the callback.
     */
    public void setWheatInfoCallBack(WheatInfoCallBack wheatInfoCallBack) {
        this.wheatInfoCallBack = wheatInfoCallBack;
    }
}
