package cn.welbenix.mapgo.Controller.Recorder;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * The one player of the music previews: playing a song stops the one before.
 */
public class PlayerManager {

    private static final PlayerManager instance = new PlayerManager();

    private MediaPlayer player;

    public static PlayerManager getInstance() {
        return instance;
    }

    /**
     * Starts the song at the address once it is ready; onDone runs when it ended or failed.
     */
    public void play(String url, Runnable onDone) {
        stop();
        player = new MediaPlayer();
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> onDone.run());
        player.setOnErrorListener((mp, what, extra) -> {
            onDone.run();
            return true;
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            stop();
            onDone.run();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
