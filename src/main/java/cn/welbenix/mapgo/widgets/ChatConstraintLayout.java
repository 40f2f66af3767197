/*
 * Custom ConstraintLayout that inflates item_chat_wheat into itself and draws one mic seat of the
 * radio chat page. setChatMikeModel stores a seat model, then setWheatModel shows the occupant's
 * nick and round avatar, plus either the speaking ripple or the forbidden flag. deleteWheatModel
 * shows an emptied seat: it stores the model, shows the numbered seat icon and the "N号位" label,
 * and hides every overlay. toggleIsSpeaking only shows or hides the ripple. The isPlay flag
 * records whether the ripple animation has already been toggled on, and callers can reset it
 * through setPlay.
 */
package cn.welbenix.mapgo.widgets;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.widget.UCRippleView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.model.chat.ChatMikeModel;

/**
 * <b>Description:</b> radio chat页面mike的容器 <br>
 */

public class ChatConstraintLayout extends ConstraintLayout {

    private View view;
    private ConstraintLayout cl;
    private ImageView iv_item_center;
    private UCRippleView uc_view_item;
    private ImageView iv_item_flag;
    private TextView tv_item_name;
    private TextView iv_item_center_text;


    //座位序号
    private int seatIndex;

    //波纹动画是否已开启
    private boolean isPlay;


    //麦位
    private ChatMikeModel chatMikeModel;


    public ChatConstraintLayout(Context context) {

        this(context, null);
    }

    public ChatConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Because this view is passed as root with attach on, inflate returns this layout itself,
        // and the children are searched inside it.
        view = LayoutInflater.from(BaseConfig.getContext()).inflate(R.layout.item_chat_wheat, this);

        iv_item_center = (ImageView) view.findViewById(R.id.iv_item_center);
        uc_view_item = (UCRippleView) view.findViewById(R.id.uc_view_item);
        iv_item_flag = (ImageView) view.findViewById(R.id.iv_item_flag);
        iv_item_center_text = (TextView) view.findViewById(R.id.iv_item_center_text);
        tv_item_name = (TextView) view.findViewById(R.id.tv_item_name);

    }


    public void setWheatModel(ChatMikeModel chatMikeModel) {
        // A seat with no user model returns before any view changes, so the previous name, avatar
        // and overlays stay on screen.
        if (chatMikeModel.mikeUserModel == null) return;
        tv_item_name.setText(chatMikeModel.mikeUserModel.nick);
        ImageLoader.loadCircleImage(BaseConfig.getContext(), iv_item_center, chatMikeModel.mikeUserModel.avatarPath);

        // isForbidden 0 shows the ripple and hides the flag, and any other value shows the flag
        // and hides the ripple. The center text is hidden in both branches.
        if (chatMikeModel.mikeUserModel.isForbidden == 0) {
            uc_view_item.setVisibility(VISIBLE);
            iv_item_center_text.setVisibility(INVISIBLE);
            iv_item_flag.setVisibility(INVISIBLE);

            // The ripple is toggled only the first time. Two updates in a row for an unmuted user
            // toggle it once.
            if (!isPlay) {
                uc_view_item.toggle();
                isPlay = true;
            }
        } else {
            uc_view_item.setVisibility(INVISIBLE);
            iv_item_center_text.setVisibility(INVISIBLE);
            iv_item_flag.setVisibility(VISIBLE);
        }

    }

    public void deleteWheatModel(ChatMikeModel chatMikeModel) {
        this.chatMikeModel = chatMikeModel;
        // setSeatIndex swaps the avatar for the numbered seat icon and writes the label, which the
        // next line then writes again.
        setSeatIndex(chatMikeModel.index);
        tv_item_name.setText(chatMikeModel.index + "号位");
        iv_item_flag.setVisibility(INVISIBLE);
        iv_item_center_text.setVisibility(INVISIBLE);
        uc_view_item.setVisibility(INVISIBLE);

    }

    public ChatMikeModel getChatMikeModel() {
        return chatMikeModel;
    }

    /**
     * The model is stored even when its user model is null, although setWheatModel then leaves the
     * views unchanged.
     */
    public void setChatMikeModel(ChatMikeModel chatMikeModel) {
        this.chatMikeModel = chatMikeModel;
        setWheatModel(chatMikeModel);
    }

    public int getSeatIndex() {
        return seatIndex;
    }

    public void setSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
        setCenterImage(seatIndex);
    }

    public void setCenterImage(int seatIndex) {

        // Only seats 1 to 8 have icons. Any other index keeps the current image but still updates
        // the label, so 9 shows "9号位" over the old picture.
        if (seatIndex == 1) {
            iv_item_center.setImageResource(R.drawable.icon_seat_1);
        } else if (seatIndex == 2) {
            iv_item_center.setImageResource(R.drawable.icon_seat_2);
        } else if (seatIndex == 3) {
            iv_item_center.setImageResource(R.drawable.icon_seat_3);
        } else if (seatIndex == 4) {
            iv_item_center.setImageResource(R.drawable.icon_seat_4);
        } else if (seatIndex == 5) {
            iv_item_center.setImageResource(R.drawable.icon_seat_5);
        } else if (seatIndex == 6) {
            iv_item_center.setImageResource(R.drawable.icon_seat_6);
        } else if (seatIndex == 7) {
            iv_item_center.setImageResource(R.drawable.icon_seat_7);
        } else if (seatIndex == 8) {
            iv_item_center.setImageResource(R.drawable.icon_seat_8);
        }

        tv_item_name.setText(seatIndex + "号位");
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }


    /**
     * Only the ripple's visibility changes here. isPlay and the animation state are left as they
     * are.
     */
    public void toggleIsSpeaking(boolean isSpeaking) {
        if (isSpeaking) {
            uc_view_item.setVisibility(VISIBLE);
        } else {
            uc_view_item.setVisibility(INVISIBLE);

        }
    }
}
