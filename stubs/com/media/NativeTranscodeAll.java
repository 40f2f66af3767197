// Stand-in for the native core of the Aliyun short video SDK (QuPai),
// the keys and codec ids of the native transcoder's extra parameters.
package com.media;

public class NativeTranscodeAll {

    public enum ConfigKey {
        VideoCodecIdKey(1), AudioCodecIdKey(2), VideoFpsKey(3), VideoGopSizeKey(4), VideoQualityKey(5);

        private final int key;

        ConfigKey(int key) {
            this.key = key;
        }

        public int getKey() {
            return key;
        }
    }

    public enum VideoCodecId {
        HardwareH264Codec(0), SoftwareH264Codec(1);

        private final int id;

        VideoCodecId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum AudioCodecId {
        HardwareAAC(0), SoftwareAAC(1);

        private final int id;

        AudioCodecId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
