package com.aliyun.recorder.supply;

import java.util.List;

/**
 * The parts recorded so far and the duration limits (milliseconds).
 */
public interface AliyunIClipManager {

    void setMaxDuration(int maxDuration);

    int getMaxDuration();

    void setMinDuration(int minDuration);

    int getMinDuration();

    int getDuration();

    int getPartCount();

    List<String> getVideoPathList();

    void deletePart();

    void deleteAllPart();
}
