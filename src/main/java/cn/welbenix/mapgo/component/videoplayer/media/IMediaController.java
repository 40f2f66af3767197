/*
 * Declares a media controller overlay contract: show with an optional timeout, hide, anchor to a
 * view, and bind an Android MediaPlayerControl.
 */
package cn.welbenix.mapgo.component.videoplayer.media;

import android.view.View;
import android.widget.MediaController;

public interface IMediaController {
    void show();

    void show(int timeout);

    void hide();

    boolean isShowing();

    void showOnce(View view);

    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    void setMediaPlayer(MediaController.MediaPlayerControl player);

}
