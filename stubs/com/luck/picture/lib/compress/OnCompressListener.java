// Stand-in for PictureSelector 2.x (com.luck.picture.lib.compress), whose support-library builds no
// registry serves: the callbacks of a Luban compression.
package com.luck.picture.lib.compress;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface OnCompressListener {

    void onStart();

    void onSuccess(List<LocalMedia> list);

    void onError(Throwable e);
}
