// Stand-in for the native core of the Aliyun short video SDK (QuPai),
// the keys and codec ids of the native transcoder's extra parameters (recorder's names).
package com.h;

public class CodecConstants {

    public enum CodecKey {
        VideoCodecIdKey(1), AudioCodecIdKey(2);

        private final int value;

        CodecKey(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum VideoCodec {
        HardwareH264Codec(0), SoftwareH264Codec(1);

        private final int value;

        VideoCodec(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum AudioCodec {
        HardwareAAC(0), SoftwareAAC(1);

        private final int value;

        AudioCodec(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
