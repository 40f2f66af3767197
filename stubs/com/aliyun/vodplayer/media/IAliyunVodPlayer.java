// Stand-in for the Aliyun VOD player SDK (com.aliyun.vodplayer), which no registry serves: the
// app plays through android.media.MediaPlayer and only names the player states of this type.
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {

    enum PlayerState {
        Idle, Prepared, Started, Paused, Stopped, Replay, Completed, Error
    }
}
