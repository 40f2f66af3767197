// Stand-in for PictureSelector 2.x (com.luck.picture.lib), whose support-library builds no registry
// serves: the settings of one selection; forResult(code) opens the system picker.
package com.luck.picture.lib;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final PictureSelector selector;
    final int mimeType;
    int selectionMode = PictureConfig.MULTIPLE;
    int minSelectNum = 0;
    int maxSelectNum = 9;
    boolean camera;
    boolean compress;
    List<LocalMedia> selected;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel selectionMode(int mode) {
        this.selectionMode = mode;
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        this.minSelectNum = min;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        this.maxSelectNum = max;
        return this;
    }

    /** Whether the picker offers the camera; the system picker decides that itself. */
    public PictureSelectionModel isCamera(boolean enable) {
        this.camera = enable;
        return this;
    }

    /** Whether picked images come back compressed (LocalMedia's compress path). */
    public PictureSelectionModel compress(boolean enable) {
        this.compress = enable;
        return this;
    }

    /** Media already chosen: they stay in a multiple selection, before the new picks. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> media) {
        this.selected = media == null ? null : new ArrayList<>(media);
        return this;
    }

    public void forResult(int requestCode) {
        selector.start(this, requestCode);
    }
}
