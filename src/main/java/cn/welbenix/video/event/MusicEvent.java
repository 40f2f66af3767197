package cn.welbenix.video.event;

import cn.welbenix.video.model.MusicModel;

/**
 * The music picked for the video.
 */
public class MusicEvent {

    private MusicModel model;

    public MusicModel getModel() {
        return model;
    }

    public void setModel(MusicModel model) {
        this.model = model;
    }
}
