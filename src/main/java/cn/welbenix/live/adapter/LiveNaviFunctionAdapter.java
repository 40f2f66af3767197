/*
 * Shows the live-room navigation panel as a grid of function buttons (mirror, camera flip, beauty,
 * music, effects, song list, task, red packet) whose set and order are fixed once in the
 * constructor from the live type and room model. Each bound holder looks up its function code in
 * functionList and sets its own label, icon and click handler. Mirror and camera flip act directly
 * on LivePushManger, while the other functions forward their code to the listener set by
 * setOnItemClickListener. Binding also records the song and task items' dot views so callers can
 * show or hide them later through the two getters.
 */
package cn.welbenix.live.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welbenix.base.adapter.OnItemClickListener;
import cn.welbenix.live.LivePushManger;
import cn.welbenix.live.R;
import cn.welbenix.live.dao.Session;
import cn.welbenix.live.model.LiveRoomModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播导航 功能列表 Adapter
 */

public class LiveNaviFunctionAdapter extends RecyclerView.Adapter<LiveNaviFunctionAdapter.FunctionHolder> {


    /**
     * 0 selects the full push-side list in the constructor and lets the song dot stay visible in
     * bind; any other value gives the short list and always hides the dot.
     */
    private int liveType;
    private LiveRoomModel liveRoomModel;
    /**
     * Function codes in display order; positions index into it, and only the constructor fills it.
     */
    private List<Integer> functionList;
    //设置点击监听
    private OnItemClickListener onItemClickListener;
    //导航歌单上的圆点
    private View view_notice_song;
    //导航任务上的圆点
    private View view_notice_task;

    //镜像
    public static final Integer FUNCTION_MIRROR = 0;
    //翻转
    public static final Integer FUNCTION_REVERSE = 1;
    //美颜
    public static final Integer FUNCTION_FILTER = 2;
    //音乐
    public static final Integer FUNCTION_MUSIC = 3;
    //特效开关
    public static final Integer FUNCTION_EFFECT = 4;
    //歌单
    public static final Integer FUNCTION_SONG = 5;
    //任务
    public static final Integer FUNCTION_TASK = 6;
    //红包
    public static final Integer FUNCTION_RED_PACKET = 7;

    /**
     * liveRoomModel must be non-null because both branches read isRedPacket. Example: liveType 0
     * with the song list enabled and isRedPacket 1 gives 8 items, the song at position 6 and the
     * red packet at 7. Any other liveType with isEdit 0 and isRedPacket 0 gives only effect and
     * task, 2 items.
     */
    public LiveNaviFunctionAdapter(int liveType , LiveRoomModel liveRoomModel) {
        this.liveType = liveType;
        this.liveRoomModel = liveRoomModel;
        functionList = new ArrayList<>();
        if (liveType == 0) {
            functionList.add(FUNCTION_MIRROR);
            functionList.add(FUNCTION_REVERSE);
            functionList.add(FUNCTION_FILTER);
            functionList.add(FUNCTION_MUSIC);
            functionList.add(FUNCTION_EFFECT);
            functionList.add(FUNCTION_TASK);
            // The song entry here depends on Session, not on isEdit as in the other branch.
            if (Session.getLiveSong()) {//判断歌单是否展示
                functionList.add(FUNCTION_SONG);
            }
            if (liveRoomModel.isRedPacket == 1) {
                functionList.add(FUNCTION_RED_PACKET);
            }
        } else {
            functionList.add(FUNCTION_EFFECT);
            functionList.add(FUNCTION_TASK);
            if (liveRoomModel.isEdit == 1) {
                functionList.add(FUNCTION_SONG);
            }
            if (liveRoomModel.isRedPacket == 1) {
                functionList.add(FUNCTION_RED_PACKET);
            }
        }
    }

    @NonNull
    @Override
    public FunctionHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new FunctionHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_live_nv_function, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FunctionHolder functionHolder, int i) {
        functionHolder.bind(i);
    }

    @Override
    public int getItemCount() {
        // The null check never triggers for this adapter, since the constructor always creates the
        // list.
        return functionList == null ? 0 : functionList.size();
    }

    /**
     * Non-static inner class so bind can read the adapter's liveType, functionList and listener
     * and write the shared dot fields.
     */
    class FunctionHolder extends RecyclerView.ViewHolder {

        TextView tv_function_name;

        View view_notice;

        FunctionHolder(View itemView) {
            super(itemView);
            tv_function_name = (TextView) itemView.findViewById(R.id.tv_function_name);
            view_notice = itemView.findViewById(R.id.view_notice);
        }

        /**
         * position is captured final so the click handlers can use it. Each branch replaces the
         * item's click listener, so a recycled holder never keeps the previous function's action.
         */
        public void bind(final int position) {
            if (liveType == 0) {
                // A dot that is already hidden stays hidden here; a visible one is kept only when
                // this item is the song list.
                if (view_notice.getVisibility() == View.VISIBLE) { //如果存在小红点
                    view_notice.setVisibility(FUNCTION_SONG.equals(functionList.get(position)) ? View.VISIBLE : View.GONE);//只有歌单存在小红点
                }
            } else {
                view_notice.setVisibility(View.GONE);
            }
            if (FUNCTION_MIRROR.equals(functionList.get(position))) {
                tv_function_name.setText(R.string.nv_function_mirror);
                tv_function_name.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_live_room_mirror, 0, 0);
                // Selected is the inverse of isMirror, so the selector drawable shows its selected
                // state while mirroring is off.
                tv_function_name.setSelected(!LivePushManger.get().isMirror());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The selection is refreshed only when toggleMirror reports true;
                        // otherwise the button keeps its current state.
                        if (LivePushManger.get().toggleMirror()) {
                            tv_function_name.setSelected(!LivePushManger.get().isMirror());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else if (FUNCTION_REVERSE.equals(functionList.get(position))) {
                tv_function_name.setText(R.string.nv_function_reverse);
                tv_function_name.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_live_room_reversal, 0, 0);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        LivePushManger.get().switchCamera();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else if (FUNCTION_FILTER.equals(functionList.get(position))) {
                tv_function_name.setText(R.string.nv_function_filter);
                tv_function_name.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_live_room_filter, 0, 0);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (onItemClickListener != null){
                            onItemClickListener.onItemClick(v,FUNCTION_FILTER);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else if (FUNCTION_MUSIC.equals(functionList.get(position))) {
                tv_function_name.setText(R.string.nv_function_music);
                tv_function_name.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_live_room_music, 0, 0);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (onItemClickListener != null){
                            onItemClickListener.onItemClick(v,FUNCTION_MUSIC);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else if (FUNCTION_EFFECT.equals(functionList.get(position))) {//展示特效文字状态
                // Session.getLiveEffect decides the selected state, the on/off label and the
                // colour together, so all three always match.
                tv_function_name.setSelected(Session.getLiveEffect());
                tv_function_name.setText(Session.getLiveEffect() ? R.string.nv_function_effect_on : R.string.nv_function_effect_off);
                tv_function_name.setTextColor(Session.getLiveEffect() ? ContextCompat.getColor(tv_function_name.getContext(),R.color.text_color_effect_enable) : ContextCompat.getColor(tv_function_name.getContext(),R.color.color_666666));
                tv_function_name.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_live_room_effect, 0, 0);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The listener runs first and the label is then re-read from Session, so
                        // it shows whatever effect state the listener left. Without a listener
                        // nothing changes.
                        if (onItemClickListener != null){
                            onItemClickListener.onItemClick(v,FUNCTION_EFFECT);
                            tv_function_name.setSelected(Session.getLiveEffect());
                            tv_function_name.setText(Session.getLiveEffect() ? R.string.nv_function_effect_on : R.string.nv_function_effect_off);
                            tv_function_name.setTextColor(Session.getLiveEffect() ? ContextCompat.getColor(tv_function_name.getContext(),R.color.text_color_effect_enable) : ContextCompat.getColor(tv_function_name.getContext(),R.color.color_666666));

                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else if (FUNCTION_SONG.equals(functionList.get(position))) {
                // Saved for getViewNoticeSong; a later bind of the song item into another holder
                // overwrites it.
                view_notice_song = view_notice;
                tv_function_name.setText(R.string.nv_function_song);
                tv_function_name.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_live_room_song, 0, 0);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (onItemClickListener != null){
                            onItemClickListener.onItemClick(v,FUNCTION_SONG);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else if (FUNCTION_TASK.equals(functionList.get(position))) {
                // Saved for getViewNoticeTask; overwritten on each bind of the task item.
                view_notice_task = view_notice;
                tv_function_name.setText(R.string.nv_function_task);
                tv_function_name.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_live_room_task, 0, 0);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (onItemClickListener != null){
                            onItemClickListener.onItemClick(v,FUNCTION_TASK);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }else if (FUNCTION_RED_PACKET.equals(functionList.get(position))) {
                tv_function_name.setText(R.string.nv_function_red_packet);
                tv_function_name.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_live_room_red_packet, 0, 0);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (onItemClickListener != null){
                            onItemClickListener.onItemClick(v,FUNCTION_RED_PACKET);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * May return null before the song item is bound or when the list has no song entry.
     */
    public View getViewNoticeSong() {
        return view_notice_song;
    }

    public View getViewNoticeTask() {
        return view_notice_task;
    }
}
