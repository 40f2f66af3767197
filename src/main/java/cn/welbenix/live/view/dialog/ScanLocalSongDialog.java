/*
 * Lists audio files found in the device media store and plays a tapped one as background music
 * through LivePushManger. The list stays empty until the user taps tv_scan_local. That tap rereads
 * the store into scanLocalSongModels, the same list instance the adapter renders, and then
 * refreshes the adapter. Tapping a row asks playBgm to start that file; on success the row becomes
 * the only selected one and the dialog closes.
 */
package cn.welbenix.live.view.dialog;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore.Audio.Media;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.live.LivePushManger;
import cn.welbenix.live.R;
import cn.welbenix.live.model.ScanLocalSongModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ScanLocalSongDialog extends BaseDialogFragment implements View.OnClickListener{
    private ImageView iv_back;
    private TextView tv_scan_local;
    private RecyclerView rv_content;
    private ScanSongAdapter adapter;
    private List<ScanLocalSongModel> scanLocalSongModels;


    public static ScanLocalSongDialog newInstance(){
        return new ScanLocalSongDialog();
    }

    @Override
    protected void beforeOnViewCreated() {
        super.beforeOnViewCreated();
        // The window is sized here, before the content view: full width, height wrapping the
        // content, centred, with the default padding removed.
        Window window = getDialog().getWindow();
        //去除 window 默认的padding，使得它能够填满全屏
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        //获取layoutParams 对象
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置window的对齐方式和尺寸
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // A ColorDrawable with no color set is transparent, so the layout draws the only visible
        // background.
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_scan_song;
    }

    @Override
    protected void afterOnViewCreated() {
        initView();
        initData();
    }

    private void initView(){
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_scan_local = (TextView) findViewById(R.id.tv_scan_local);
        rv_content = (RecyclerView) findViewById(R.id.rv_content);
        iv_back.setOnClickListener(this);
        tv_scan_local.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_content.setLayoutManager(linearLayoutManager);
    }

    private void initData(){
        // The adapter receives this exact list, so the later clear and add calls in scanLocalAudio
        // change what it shows without a new list being passed in.
        scanLocalSongModels = new ArrayList<>();
        adapter = new ScanSongAdapter(getActivity(),scanLocalSongModels);
        rv_content.setAdapter(adapter);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int i = view.getId();
        if(i == R.id.iv_back){
            dismiss();
        }else if(i == R.id.tv_scan_local){
            scanLocalAudio();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void scanLocalAudio() {
        try {
            //此处得到一个游标,这个游标在后面会用到
            Cursor cursor = getActivity().getContentResolver().query(
                    Media.EXTERNAL_CONTENT_URI,
                    null,
                    null,
                    null, "is_music");
            if (cursor != null) {
                // Cleared only when the query returns a cursor, so a null result keeps the
                // previous rows.
                scanLocalSongModels.clear();
                //游标往前挪，如果存在返回true，否则返回false
                while (cursor.moveToNext()) {
                    //歌曲的绝对路径
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(Media.DATA));
                    //歌曲的名字
                    String title = cursor.getString(cursor.getColumnIndexOrThrow(Media.TITLE));
                    //歌曲的时长
                    int duration = cursor.getInt(cursor.getColumnIndexOrThrow(Media.DURATION));
                    ScanLocalSongModel scanLocalSongModel = new ScanLocalSongModel(title,path,duration);
                    //把每首歌曲作为一个对象放到List集合中去
                    scanLocalSongModels.add(scanLocalSongModel);
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after an exception, so the list shows whatever was read.
        adapter.notifyDataSetChanged();
    }

    class ScanSongAdapter extends RecyclerView.Adapter<ScanSongAdapter.ScanSongHolder>{
        private List<ScanLocalSongModel> songModels;
        private Context mContext;

        public ScanSongAdapter(Context context,List<ScanLocalSongModel> songModels){
            mContext = context;
            this.songModels = songModels;
        }

        @Override
        public ScanSongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so layout params declared on the item's root in XML are
            // not applied.
            View inflate = View.inflate(mContext, R.layout.item_scan_local_song, null);
            ScanSongHolder holder = new ScanSongHolder(inflate);
            return holder;
        }

        @Override
        public void onBindViewHolder(ScanSongHolder holder, int position) {
            final ScanLocalSongModel model = songModels.get(position);
            holder.tv_name.setText(model.name);
            holder.tv_time.setText(formatTime(model.duration));
            // Both branches set a colour because recycled holders would otherwise keep the colour
            // of the row they last showed.
            if(model.selected){
                holder.tv_name.setTextColor(ContextCompat.getColor(mContext,R.color.colorAccent));
                holder.tv_time.setTextColor(ContextCompat.getColor(mContext,R.color.colorAccent));
            }else {
                holder.tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_effect_normal));
                holder.tv_time.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_effect_normal));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // playBgm reports whether playback started. Only then does the selection move
                    // and the dialog close; otherwise the selection stays as it was and a failure
                    // toast appears.
                    if(LivePushManger.get().playBgm(model.path)){
                        // Clearing every song first leaves exactly one selected row after the next
                        // line.
                        for(ScanLocalSongModel song: scanLocalSongModels){
                            song.setSelected(false);
                        }
                        model.setSelected(true);
                        notifyDataSetChanged();
                        dismiss();
                    }else {
                        UIUtils.toastMessage(R.string.live_reverb_fail);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @Override
        public int getItemCount() {
            return scanLocalSongModels.size();
        }

        /**
         * Drops the milliseconds and pads seconds to two digits. For example, 185000 ms becomes
         * 185 s, 185 / 60 = 3 and 185 % 60 = 5, giving 3:05. Minutes are never wrapped into hours.
         */
        public String formatTime(int msec) {
            String time;
            msec = msec / 1000;
            int len = msec % 60;
            if (len < 10) {
                time = msec / 60 + ":0" + msec % 60;
            } else {
                time = msec / 60 + ":" + msec % 60;
            }
            return time;
        }

        class ScanSongHolder extends RecyclerView.ViewHolder {
            public TextView tv_name;
            public TextView tv_time;

            public ScanSongHolder(View itemView) {
                super(itemView);

                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            }
        }
    }
}
