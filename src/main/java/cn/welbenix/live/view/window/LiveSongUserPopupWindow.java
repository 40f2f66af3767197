/*
 * Shows a popup that lists the songs a viewer can request in a live room, and sends the chosen
 * song to the server. Setting the room id starts the list fetch. The result replaces the contents
 * of one list that both this window and its adapter read. Tapping an enabled row marks it selected
 * and enables the request button. Pressing the button posts the selected song's name; on success
 * the selection and button are reset and the list is fetched again, while error code 14011 also
 * opens a dialog that offers a recharge. Each successful reload resets the selected index to -1,
 * which keeps it in step with the list.
 */
package cn.welbenix.live.view.window;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.model.LiveSongListUserModel;
import cn.welbenix.live.network.HttpClient;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LiveSongUserPopupWindow extends BasePopupWindow implements View.OnClickListener{
    private RecyclerView rv_content;
    private TextView tv_notice;
    private TextView tv_song;

    /**
     * This is the same list instance given to the adapter, so it is changed in place with clear
     * and addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<LiveSongListUserModel> mData;
    private SongListUserAdapter adapter;
    //当前选择的条目
    private int selectPosition = -1;
    /**
     * The room id sent with both requests; setting it through setRoomID also loads the list.
     */
    private long roomID;

    public LiveSongUserPopupWindow(Context context) {
        super(context);
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_live_song_user;
    }

    @Override
    public void doInitView() {
        rv_content = view.findViewById(R.id.rv_content);
        tv_notice = view.findViewById(R.id.tv_notice);
        tv_song = view.findViewById(R.id.tv_song);
        tv_song.setOnClickListener(this);
    }

    @Override
    public void doInitData() {
        setHeight(UIUtils.dip2px(273));
        mData = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_content.setLayoutManager(manager);
        // The adapter holds mData itself, so any later change to mData shows up after a
        // notifyDataSetChanged call.
        adapter = new SongListUserAdapter(mData);
        adapter.setOnClickCallback(new OnClickCallback() {
            @Override
            public void onClick(int position) {
                // A tap can arrive before any data has loaded; with an empty list there is nothing
                // to select.
                if (mData == null || mData.isEmpty()) {
                    return;
                }
                // Tapping the row that is already selected does nothing, so the list is not
                // redrawn for no change.
                if (selectPosition == position) {
                    return;
                }
                // Clearing every flag first keeps at most one row marked. For example, moving from
                // row 2 to row 0 unmarks row 2, marks row 0 and sets selectPosition to 0, and the
                // full redraw updates both backgrounds.
                for (LiveSongListUserModel model : mData) {
                    model.isSelect = false;
                }
                mData.get(position).isSelect = true;
                selectPosition = position;
                adapter.notifyDataSetChanged();
                // The request button becomes usable only once a row is chosen; the success path in
                // listenMusic greys it out and disables it again.
                tv_song.setEnabled(true);
                tv_song.setTextColor(tv_song.getContext().getResources().getColor(R.color.darkgray));
                tv_song.setBackgroundResource(R.drawable.shape_family_member_controller);
            }
        });
        rv_content.setAdapter(adapter);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_song) {
            listenMusic();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Fetches this room's song list on an IO thread and handles the result on the main thread,
     * where the views and the shared list are touched.
     */
    private void getUserSongList() {
        JSONObject param = new JSONObject();
        param.put("roomId", getRoomID());
        HttpClient.getApi(Liveapi.class)
                .userMusicList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LiveSongListUserModel>>() {
                    @Override
                    public void onNext2(List<LiveSongListUserModel> liveSongListUserModels) {
                        // A null result leaves the current list and selection as they were.
                        if (liveSongListUserModels != null) {
                            mData.clear();
                            // Reset because the old index may point at a different song, or past
                            // the end, in the new list.
                            selectPosition = -1;
                            mData.addAll(liveSongListUserModels);
                            if (!mData.isEmpty()) {
                                // The price notice is taken from the first entry only. An empty
                                // list leaves whatever notice was shown before.
                                tv_notice.setText(String.format("(%1$s泡泡币/首)", mData.get(0).musicPrice));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * Sends the selected song's name with the room id. The range check skips the request when
     * nothing is selected (-1) or the index is past the end of the list.
     */
    private void listenMusic() {
        if (selectPosition >= 0 && selectPosition <= mData.size() - 1) {
            JSONObject param = new JSONObject();
            param.put("roomId", roomID);
            param.put("musicName", mData.get(selectPosition).musicName);
            HttpClient.getApi(Liveapi.class)
                    .listenMusic(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Object>() {
                        @Override
                        public void onNext2(Object o) {
                            // After a successful request the selection is cleared and the button
                            // greyed out and disabled. The reload then replaces the models, which
                            // also drops every isSelect flag.
                            selectPosition = -1;
                            tv_song.setBackgroundResource(R.drawable.shape_live_song_add_unable);
                            tv_song.setEnabled(false);
                            getUserSongList();
                        }

                        @Override
                        public void onError2(Throwable e) {
                            // The error is read as an ApiException. Code 14011 shows the message
                            // and then the recharge dialog; any other code only shows the message.
                            if (((ApiException) e).getCode() == 14011) {
                                UIUtils.toastMessage(e.getMessage());
                                showJumpToRechargeDialog();
                            } else {
                                UIUtils.toastMessage(e.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Builds a confirm dialog from the activity at the top of the stack. That activity must be a
     * FragmentActivity, because the show call uses its support fragment manager.
     */
    private void showJumpToRechargeDialog() {
        final OrderCancelDialog openConfirmDialog = OrderCancelDialog.newInstance();
        openConfirmDialog.setTitle(ActivityUtils.peek().getString(R.string.live_effect_dynamic_open_fail));
        openConfirmDialog.setStrComfirm(ActivityUtils.peek().getString(R.string.live_gift_recharge));
        openConfirmDialog.setStrCancel(ActivityUtils.peek().getString(R.string.cancel));
        openConfirmDialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
            @Override
            public void onClick(OrderCancelDialog dialog, int code) {
                // Button code 1 opens the recharge screen for this room. The dialog is dismissed
                // whatever code comes back.
                if (code == 1) {
                    NavigationUtils.startRecharge(1000, getRoomID());
                }
                openConfirmDialog.dismiss();
            }
        });
        openConfirmDialog.show(((FragmentActivity) ActivityUtils.peek()).getSupportFragmentManager(), "JumpToRechargeDialog");
    }

    public long getRoomID() {
        return roomID;
    }

    /**
     * Storing the id and fetching together means the list loads only once a room id is set, and
     * setting it again reloads it.
     */
    public void setRoomID(long roomID) {
        this.roomID = roomID;
        getUserSongList();
    }

    /** 点击事件接口回调*/
    interface OnClickCallback {
        void onClick(int position);
    }

    /** 点歌列表的适配器*/
    class SongListUserAdapter extends RecyclerView.Adapter<SongListUserAdapter.SongListUserHolder> {
        /**
         * The window's own list, shared with the window, so sizes and positions always match
         * between the two.
         */
        private List<LiveSongListUserModel> mData;
        private OnClickCallback onClickCallback;

        public SongListUserAdapter(List<LiveSongListUserModel> mData) {
            this.mData = mData;
        }

        @Override
        public SongListUserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_song_user, parent, false);
            return new SongListUserHolder(view);
        }

        @Override
        public void onBindViewHolder(SongListUserHolder holder, final int position) {
            LiveSongListUserModel model = mData.get(position);
            holder.tv_song_name.setText(model.musicName);
            // Only rows with isState 1 can be tapped. Other rows have their listener removed and
            // the notice shown, because a recycled holder may still carry a listener from an
            // earlier bind.
            if (model.isState == 1) {
                holder.tv_notice.setVisibility(View.GONE);
                holder.cl_content.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if (getOnClickCallback() != null) {
                            // The position captured at bind time stays correct because the window
                            // calls notifyDataSetChanged after every list change, which rebinds
                            // each row.
                            getOnClickCallback().onClick(position);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                holder.cl_content.setOnClickListener(null);
                holder.tv_notice.setVisibility(View.VISIBLE);
            }
            // A grey background marks the selected row and white marks all others, so a recycled
            // holder never keeps a stale highlight.
            if (model.isSelect) {
                holder.cl_content.setBackgroundResource(R.color.color_eeeeee);
            } else {
                holder.cl_content.setBackgroundResource(R.color.white);
            }

        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public OnClickCallback getOnClickCallback() {
            return onClickCallback;
        }

        public void setOnClickCallback(OnClickCallback onClickCallback) {
            this.onClickCallback = onClickCallback;
        }

        class SongListUserHolder extends RecyclerView.ViewHolder {
            public ConstraintLayout cl_content;
            public TextView tv_song_name;
            public TextView tv_notice;
            public SongListUserHolder(View view) {
                super(view);
                cl_content = view.findViewById(R.id.cl_content);
                tv_song_name = view.findViewById(R.id.tv_song_name);
                tv_notice = view.findViewById(R.id.tv_notice);
            }
        }
    }
}
