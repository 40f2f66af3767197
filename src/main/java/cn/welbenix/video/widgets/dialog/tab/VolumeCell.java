/*
 * Shows two seek bars, one for music volume and one for original sound, bound to one VolumeModel.
 * Moving either bar writes the value into the model, updates its label and posts the whole model
 * through postDataChange. The start and end of a touch are reported as postSeekEnd(false) and
 * postSeekEnd(true). initView must run before bindData, which uses the views it looks up.
 */
package cn.welbenix.video.widgets.dialog.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.welbenix.video.R;
import cn.welbenix.video.widgets.dialog.tab.model.VolumeModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 音量Cell
 */
public class VolumeCell extends BaseCell {

    private SeekBar sbMusic, sbOriginal;
    private TextView tvMusicVolume, tvOriginalSound;

    @Override
    public View initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_video_volume, null);
        sbMusic = contentView.findViewById(R.id.sb_video_music);
        tvMusicVolume = contentView.findViewById(R.id.tv_video_music_volume_value);
        sbOriginal = contentView.findViewById(R.id.sb_video_original);
        tvOriginalSound = contentView.findViewById(R.id.tv_video_original_volume_value);
        return contentView;
    }

    @Override
    public void bindData(Object data) {
        // The same model object is changed in place and posted on every change, so listeners
        // always receive this one instance.
        final VolumeModel volumeModel = (VolumeModel) data;
        tvMusicVolume.setText(volumeModel.music + "");
        // On the first bind no listener is attached yet, so setting the initial value does not
        // post a change.
        sbMusic.setProgress(volumeModel.music);
        sbMusic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for every progress change, since fromUser is not checked, and each change
                // posts the model.
                volumeModel.music = progress;
                tvMusicVolume.setText(volumeModel.music + "");
                postDataChange(volumeModel);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Both bars report touch start and end through the same calls, so listeners cannot
                // tell which bar moved from these alone.
                postSeekEnd(false);
            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                postSeekEnd(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

        tvOriginalSound.setText(volumeModel.original + "");
        sbOriginal.setProgress(volumeModel.original);
        sbOriginal.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                volumeModel.original = progress;
                tvOriginalSound.setText(volumeModel.original + "");
                postDataChange(volumeModel);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                postSeekEnd(false);
            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                postSeekEnd(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

    }
}
