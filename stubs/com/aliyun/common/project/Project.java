// Stand-in for the Aliyun short video SDK (com.aliyun, QuPai), which no registry serves:
// an edit project: its tracks and output settings, written to JSON by ProjectUtil.
package com.aliyun.common.project;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Project {

    public transient File workspace;
    public final List<Track> tracks = new ArrayList<>();
    public int canvasWidth;
    public int canvasHeight;
    public int gop;
    public int fps;
    public int scaleMode;
    public int videoQuality;

    public Project(File workspace) {
        this.workspace = workspace;
    }

    public Track findOrCreateTrack(String name) {
        for (Track track : tracks) {
            if (track.name.equals(name)) {
                return track;
            }
        }
        return new Track(name);
    }

    public void addTrack(Track track) {
        if (!tracks.contains(track)) {
            tracks.add(track);
        }
    }

    public void setCanvasSize(int width, int height) {
        canvasWidth = width;
        canvasHeight = height;
    }

    public void setGop(int gop) {
        this.gop = gop;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void setVideoQuality(int videoQuality) {
        this.videoQuality = videoQuality;
    }
}
