// Stand-in for the native core of the Aliyun short video SDK (QuPai),
// whose JNI parser reads a media file's properties: here read with MediaMetadataRetriever.
// Keys: 1 video codec, 3 duration (microseconds), 16 audio codec ("no_audio" without sound).
package com.duanqu.transcode;

import android.media.MediaMetadataRetriever;

public class NativeParser {

    private String mimeType;
    private String duration;
    private boolean hasAudio;
    private boolean hasVideo;

    public int init(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            hasAudio = "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
            hasVideo = "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO));
            return 0;
        } catch (RuntimeException e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public String getValue(int key) {
        switch (key) {
            case 1:
                return hasVideo ? codecOf(mimeType) : "";
            case 3:
                return duration == null ? "" : String.valueOf(Long.parseLong(duration) * 1000);
            case 16:
                return hasAudio || (mimeType != null && mimeType.startsWith("audio/")) ? codecOf(mimeType) : "no_audio";
            default:
                return "";
        }
    }

    /**
     * Only MP3 audio and MPEG-4 Part 2 video get a name; any other MIME type, H.264 video among
     * them, gives an empty word, where the native parser names the codec it finds.
     */
    private static String codecOf(String mime) {
        if (mime == null) {
            return "";
        }
        switch (mime) {
            case "audio/mpeg":
                return "mp3";
            case "video/mp4v-es":
                return "mpeg4";
            default:
                return "";
        }
    }

    public void release() {
    }

    public void dispose() {
    }
}
