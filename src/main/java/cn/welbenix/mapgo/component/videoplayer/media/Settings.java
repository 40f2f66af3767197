package cn.welbenix.mapgo.component.videoplayer.media;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Player options, kept in the app's preferences; each is off until set.
 */
public class Settings {

    private static final String PREFS = "ijk_player_settings";
    private static final String KEY_USING_MEDIA_DATA_SOURCE = "using_media_data_source";
    private static final String KEY_ENABLE_DETACHED_SURFACE_TEXTURE = "enable_detached_surface_texture";

    private final SharedPreferences preferences;

    public Settings(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Whether local files are read through a {@link FileMediaDataSource} rather than by path.
     */
    public boolean getUsingMediaDataSource() {
        return preferences.getBoolean(KEY_USING_MEDIA_DATA_SOURCE, false);
    }

    /**
     * Whether the surface texture is kept when its view goes, so playback resumes in a new view.
     */
    public boolean getEnableDetachedSurfaceTextureView() {
        return preferences.getBoolean(KEY_ENABLE_DETACHED_SURFACE_TEXTURE, false);
    }
}
