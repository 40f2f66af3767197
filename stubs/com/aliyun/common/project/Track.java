// Stand-in for the Aliyun short video SDK (com.aliyun, QuPai), which no registry serves:
// a named track of clips.
package com.aliyun.common.project;

import java.util.ArrayList;
import java.util.List;

public class Track {

    public final String name;
    public final List<Clip> clips = new ArrayList<>();

    public Track(String name) {
        this.name = name;
    }

    public void addClip(Clip clip) {
        clips.add(clip);
    }

    public void removeAllClip() {
        clips.clear();
    }
}
