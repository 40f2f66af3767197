/*
 * Builds a bottom popup that controls live-stream audio, passing each user action to the
 * LivePushManger singleton. Two buttons open a local-song picker dialog or stop the background
 * music. Two seek bars show their progress as text and send it as background-music and microphone
 * volume. A horizontal list of reverb presets lets exactly one preset be selected at a time. The
 * list is filled in doInitData, which therefore has to run after doInitView has found the
 * RecyclerView.
 */
package cn.welbenix.live.view.window;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.LivePushManger;
import cn.welbenix.live.R;
import cn.welbenix.live.model.ReverbTypeModel;
import cn.welbenix.live.view.dialog.ScanLocalSongDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click and seek-bar listener for its own views, so each callback branches on the view
 * id to tell its two sources apart.
 */
public class ReverbBGMPopupWindow extends BasePopupWindow implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private TextView tv_end;
    private TextView tv_accompany;
    private SeekBar sb_progress_accompany;
    private SeekBar sb_progress_voice;
    private TextView tv_progress_accompany;
    private TextView tv_progress_voice;

    /**
     * Holds the reverb presets. The same list instance is given to the adapter, so changing a
     * preset's selected flag is what the adapter shows on the next bind.
     */
    private List<ReverbTypeModel> reverbTypeModels;

    private RecyclerView rv_content;
    private ScanLocalSongDialog dialog;

    private ReverbAdapter adapter;

    public ReverbBGMPopupWindow(Context context) {
        super(context);
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_reverb_bgm;
    }

    @Override
    public void doInitView() {
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        rv_content = (RecyclerView) fv(R.id.rv_content);
        tv_end = (TextView) fv(R.id.tv_end);
        tv_accompany = (TextView) fv(R.id.tv_accompany);
        tv_progress_accompany = (TextView) fv(R.id.tv_progress_accompany);
        tv_progress_voice = (TextView) fv(R.id.tv_progress_voice);
        sb_progress_accompany = (SeekBar) fv(R.id.sb_progress_accompany);
        sb_progress_voice = (SeekBar) fv(R.id.sb_progress_voice);
        tv_end.setOnClickListener(this);
        tv_accompany.setOnClickListener(this);
        sb_progress_accompany.setOnSeekBarChangeListener(this);
        sb_progress_voice.setOnSeekBarChangeListener(this);
        // The presets scroll sideways as one row, not as a vertical list.
        LinearLayoutManager manager = new LinearLayoutManager(super.mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_content.setLayoutManager(manager);
    }

    @Override
    public void doInitData() {
        initReverbTypeModels();
        adapter = new ReverbAdapter(super.mContext, reverbTypeModels);
        rv_content.setAdapter(adapter);
    }

    /**
     * Adds seven presets with type ids 0 to 6, and only the first starts out selected. It creates
     * the list only when it is null, so it appends to any list that already exists.
     */
    private void initReverbTypeModels() {
        if (reverbTypeModels == null) {
            reverbTypeModels = new ArrayList<>();
        }
        reverbTypeModels.add(new ReverbTypeModel(0, "原声", true));
        reverbTypeModels.add(new ReverbTypeModel(1, "KTV", false));
        reverbTypeModels.add(new ReverbTypeModel(2, "房间", false));
        reverbTypeModels.add(new ReverbTypeModel(3, "会堂", false));
        reverbTypeModels.add(new ReverbTypeModel(4, "低沉", false));
        reverbTypeModels.add(new ReverbTypeModel(5, "洪亮", false));
        reverbTypeModels.add(new ReverbTypeModel(6, "磁性", false));
    }

    private void showScanLocalSong() {
        dialog = ScanLocalSongDialog.newInstance();
        dialog.onResume();
        // The cast needs mContext to be a ComBaseActivity, because the dialog is shown through
        // that activity's support fragment manager. Any other Context throws ClassCastException
        // here.
        dialog.show(((ComBaseActivity) mContext).getSupportFragmentManager(), "ScanDialog");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_accompany) {
            showScanLocalSong();
        } else if (id == R.id.tv_end) {
            LivePushManger.get().stopBGM();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        if (id == R.id.sb_progress_accompany) {
            tv_progress_accompany.setText(String.valueOf(progress));
            // Divides the progress by 50 to get a volume factor. For example, progress 25 sends
            // 0.5f and progress 50 sends 1.0f.
            LivePushManger.get().onBGMVolume(progress * 1.0f / 50);
        } else if (id == R.id.sb_progress_voice) {
            tv_progress_voice.setText(String.valueOf(progress));
            LivePushManger.get().onMicVolume(progress * 1.0f / 50);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    /**
     * Shows one text cell per preset. The selected preset gets the selected drawable and dark-gray
     * text, and every other preset gets no background and white text.
     */
    class ReverbAdapter extends RecyclerView.Adapter<ReverbAdapter.ReverbHolder> {

        private Context mContext;
        private List<ReverbTypeModel> models;

        public ReverbAdapter(Context context, List<ReverbTypeModel> strings) {
            this.mContext = context;
            this.models = strings;
        }

        @NonNull
        @Override
        public ReverbHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = View.inflate(mContext, R.layout.item_live_reverb_type, null);
            return new ReverbHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ReverbHolder holder, int position) {
            final ReverbTypeModel model = models.get(position);
            holder.tv_type.setText(model.dec);
            // A resource id of 0 removes the background, so a recycled cell that was once selected
            // does not keep the highlight.
            holder.tv_type.setBackgroundResource(model.selected ? R.drawable.shape_reverb_selected : 0);
            if (model.selected) {
                holder.tv_type.setTextColor(ContextCompat.getColor(mContext, R.color.darkgray));
            } else {
                holder.tv_type.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the preset that is already selected does nothing, so onReverb is not
                    // sent again. Any other tap sends that preset's type, clears all flags and
                    // then marks only the tapped preset, which keeps exactly one selected.
                    if (!model.selected) {
                        //设置变声
                        LivePushManger.get().onReverb(model.type);
                        for (ReverbTypeModel reverbType : models) {
                            reverbType.setSelected(false);
                        }
                        model.setSelected(true);
                        // A full rebind is used because the preset that was selected before can be
                        // at any position and must also be redrawn.
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return models.size();
        }

        class ReverbHolder extends RecyclerView.ViewHolder {

            private TextView tv_type;

            public ReverbHolder(@NonNull View itemView) {
                super(itemView);
                this.tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            }
        }
    }
}
