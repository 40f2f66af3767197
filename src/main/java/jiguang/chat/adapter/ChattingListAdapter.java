package jiguang.chat.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.eventbus.EventBus;
import jiguang.chat.entity.LocationEvent;

/**
 * The messages of one conversation, a page (18) at a time from the newest: a pull at the top
 * loads the page before. Sent messages sit on the right, received on the left; notices (custom
 * messages with a prompt text) in the middle. Tapping a voice message plays it, tapping a
 * location posts a LocationEvent; a long press goes to the ContentLongClickListener.
 */
public class ChattingListAdapter extends BaseAdapter {
    private static final int PAGE_MESSAGE_COUNT = 18;

    private final Context mContext;
    private final Conversation mConv;
    private final ContentLongClickListener mLongClickListener;
    private final List<Message> mMsgList = new ArrayList<>();
    private int mStart;
    private int mOffset = PAGE_MESSAGE_COUNT;
    private boolean mHasLastPage;
    private MediaPlayer mPlayer;

    public ChattingListAdapter(Context context, Conversation conv, ContentLongClickListener longClickListener) {
        this.mContext = context;
        this.mConv = conv;
        this.mLongClickListener = longClickListener;
        if (conv != null) {
            mMsgList.addAll(conv.getMessagesFromNewest(0, PAGE_MESSAGE_COUNT));
            mStart = mMsgList.size();
            mHasLastPage = conv.getAllMessage().size() > mStart;
        }
    }

    /** Loads the page of older messages before the ones shown. */
    public void dropDownToRefresh() {
        if (mConv == null || !mHasLastPage) {
            return;
        }
        List<Message> older = mConv.getMessagesFromNewest(mStart, PAGE_MESSAGE_COUNT);
        mMsgList.addAll(0, older);
        mOffset = older.size();
        mHasLastPage = mConv.getAllMessage().size() > mStart + mOffset;
        notifyDataSetChanged();
    }

    public boolean isHasLastPage() {
        return mHasLastPage;
    }

    public int getOffset() {
        return mOffset;
    }

    public void refreshStartPosition() {
        mStart += mOffset;
    }

    public void addMsgToList(Message msg) {
        if (msg != null) {
            mMsgList.add(msg);
            mStart++;
            notifyDataSetChanged();
        }
    }

    /** A message this side just sent (or is sending). */
    public void addMsgFromReceiptToList(Message msg) {
        addMsgToList(msg);
    }

    public void addMsgListToList(List<Message> list) {
        for (Message m : list) {
            mMsgList.add(m);
            mStart++;
        }
        notifyDataSetChanged();
    }

    /** Sends the created message of this id and shows it. */
    public void setSendMsgs(int msgId) {
        if (mConv == null) {
            return;
        }
        Message msg = mConv.getMessage(msgId);
        if (msg == null) {
            return;
        }
        if (msg.getStatus() == MessageStatus.created) {
            JMessageClient.sendMessage(msg);
        }
        if (!mMsgList.contains(msg)) {
            addMsgToList(msg);
        } else {
            notifyDataSetChanged();
        }
    }

    public void setUpdateReceiptCount(long serverMsgId, int unReceiptCnt) {
        for (Message m : mMsgList) {
            if (m.getServerMessageId() == serverMsgId) {
                m.setUnreceiptCnt(unReceiptCnt);
            }
        }
        notifyDataSetChanged();
    }

    /** A message was taken back: its row now shows the retraction notice it carries. */
    public void delMsgRetract(Message msg) {
        for (int i = 0; i < mMsgList.size(); i++) {
            if (mMsgList.get(i).getId() == msg.getId()) {
                mMsgList.set(i, msg);
            }
        }
        notifyDataSetChanged();
    }

    public void removeMessage(Message msg) {
        for (int i = mMsgList.size() - 1; i >= 0; i--) {
            if (mMsgList.get(i).getId() == msg.getId()) {
                mMsgList.remove(i);
                mStart--;
            }
        }
        notifyDataSetChanged();
    }

    public void clearMsgList() {
        mMsgList.clear();
        mStart = 0;
        notifyDataSetChanged();
    }

    public Message getLastMsg() {
        return mMsgList.isEmpty() ? null : mMsgList.get(mMsgList.size() - 1);
    }

    public Message getMessage(int position) {
        return position >= 0 && position < mMsgList.size() ? mMsgList.get(position) : null;
    }

    /** Stops a voice message that is playing. */
    public void setCloseVoice() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public int getCount() {
        return mMsgList.size();
    }

    @Override
    public Object getItem(int position) {
        return mMsgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mMsgList.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Message msg = mMsgList.get(position);
        LinearLayout row = new LinearLayout(mContext);
        int pad = px(8);
        row.setPadding(pad, pad, pad, pad);
        MessageContent content = msg.getContent();
        String notice = content instanceof CustomContent ? ((CustomContent) content).getStringValue("promptText") : null;
        if (notice != null) {
            row.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView tv = text(notice, 12);
            tv.setTextColor(0xFF999999);
            row.addView(tv);
            return row;
        }
        boolean send = msg.getDirect() == MessageDirect.send;
        row.setGravity(send ? Gravity.END : Gravity.START);
        View bubble = bubble(msg);
        bubble.setBackgroundColor(send ? 0xFFB2E281 : 0xFFFFFFFF);
        bubble.setPadding(pad, pad, pad, pad);
        bubble.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mLongClickListener != null) {
                    mLongClickListener.onContentLongClick(position, v);
                }
                return true;
            }
        });
        if (send && msg.getStatus() == MessageStatus.send_fail) {
            TextView failed = text("发送失败", 12);
            failed.setTextColor(0xFFFF4444);
            row.addView(failed);
        }
        row.addView(bubble);
        return row;
    }

    private View bubble(final Message msg) {
        MessageContent content = msg.getContent();
        switch (msg.getContentType()) {
            case text:
                return text(((TextContent) content).getText(), 16);
            case image: {
                ImageView iv = new ImageView(mContext);
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inSampleSize = 4;
                Bitmap bm = BitmapFactory.decodeFile(((ImageContent) content).getLocalThumbnailPath(), o);
                if (bm != null) {
                    iv.setImageBitmap(bm);
                }
                iv.setAdjustViewBounds(true);
                iv.setMaxWidth(px(150));
                iv.setMaxHeight(px(150));
                return iv;
            }
            case voice: {
                final VoiceContent voice = (VoiceContent) content;
                TextView tv = text("语音 " + voice.getDuration() + "\"", 16);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        play(voice.getLocalPath());
                    }
                });
                return tv;
            }
            case location: {
                final LocationContent location = (LocationContent) content;
                TextView tv = text("[位置] " + location.getAddress(), 16);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String poi = location.getStringExtra("poi");
                        EventBus.getDefault().post(new LocationEvent(location.getLatitude().doubleValue(),
                                location.getLongitude().doubleValue(), location.getAddress(),
                                poi != null ? poi : location.getAddress()));
                    }
                });
                return tv;
            }
            case file:
                return text("[文件] " + ((FileContent) content).getFileName(), 16);
            case custom:
                return text(customText((CustomContent) content), 16);
            default:
                return text("[不支持的消息]", 16);
        }
    }

    /** What a custom message says: a gift by its name, else its content. */
    public static String customText(CustomContent custom) {
        String gift = custom.getStringValue("giftName");
        String title = custom.getStringValue("content");
        return gift != null ? "[礼物] " + gift : title != null ? title : "[自定义消息]";
    }

    private void play(String path) {
        setCloseVoice();
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException | RuntimeException e) {
            setCloseVoice();
        }
    }

    private TextView text(String s, int sp) {
        TextView tv = new TextView(mContext);
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setMaxWidth(px(240));
        return tv;
    }

    private int px(int dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A long press on a message's content, by the message's position in the list. */
    public abstract static class ContentLongClickListener {
        public abstract void onContentLongClick(int position, View view);
    }
}
