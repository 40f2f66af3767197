// Stand-in for the native core of the Aliyun short video SDK (QuPai),
// whose JNI audio mixer takes recorded sound: here the samples are counted per sound id.
package com.duanqu.qupai.audio;

import java.util.HashMap;
import java.util.Map;

public class NativeAudio {

    private static int nextId = 1;

    private final Map<Integer, Long> bytesBySound = new HashMap<>();

    public synchronized int getSoundId() {
        int id = nextId++;
        bytesBySound.put(id, 0L);
        return id;
    }

    public synchronized void addSound(int soundId, int length, int samples, byte[] data, long timestamp) {
        Long sum = bytesBySound.get(soundId);
        bytesBySound.put(soundId, (sum == null ? 0 : sum) + length);
    }
}
