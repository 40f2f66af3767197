package cn.welbenix.live.utils;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays the sound of a gift effect from its file; one sound at a time.
 */
public class SoundUtils {

    private static MediaPlayer player;

    /**
     * Plays the sound file, stopping the one before; a file that cannot be read plays nothing.
     */
    public static synchronized void load(String path) {
        release();
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
            player = mediaPlayer;
        } catch (IOException | RuntimeException e) {
            mediaPlayer.release();
        }
    }

    public static synchronized void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
