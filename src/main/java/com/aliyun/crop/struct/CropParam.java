/*
 * Holds the settings of one crop as plain fields, with getters and setters that store values
 * unchecked for the cropper to read. Unless changed, it encodes at 25 fps with a GOP of 125, HD
 * quality, hardware H.264 and PS scaling. The media type is fixed at any video type, and hardware
 * auto-size stays on because neither has a setter.
 */
package com.aliyun.crop.struct;

import android.graphics.Rect;

import com.aliyun.common.project.MediaType;
import com.aliyun.struct.common.ScaleMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

/**
 * What to crop and how: input and output, time range (microseconds), crop area and encoding.
 * The scale mode is kept as ScaleMode; a VideoDisplayMode given by callers maps SCALE (crop to
 * fill) to PS and FILL (fit with borders) to LB.
 */
public class CropParam {

    private String inputPath;
    private String outputPath;
    private int outputWidth;
    private int outputHeight;
    /**
     * The Rect is stored by reference, so later changes to the caller's Rect show up here.
     */
    private Rect cropRect;
    /**
     * startTime and endTime are in microseconds and are stored as given.
     */
    private long startTime;
    private long endTime;
    /**
     * PS unless changed; callers using VideoDisplayMode reach LB through the overload below.
     */
    private ScaleMode scaleMode = ScaleMode.PS;
    private int frameRate = 25;
    /**
     * At the default 25 fps, a GOP of 125 puts a key frame every 125 / 25 = 5 seconds.
     */
    private int gop = 125;
    private int videoBitrate;
    private VideoQuality quality = VideoQuality.HD;
    private int fillColor;
    private boolean useGPU;
    private VideoCodecs videoCodec = VideoCodecs.H264_HARDWARE;
    /**
     * Final, so getMediaType always returns ANY_VIDEO_TYPE.
     */
    private final MediaType mediaType = MediaType.ANY_VIDEO_TYPE;
    /**
     * No setter exists, so isHWAutoSize always returns true.
     */
    private boolean hwAutoSize = true;

    public String getInputPath() {
        return inputPath;
    }

    public void setInputPath(String inputPath) {
        this.inputPath = inputPath;
    }

    /** The same as setInputPath. */
    public void setVideoPath(String videoPath) {
        // Writes the same field as setInputPath; whichever is called last wins.
        this.inputPath = videoPath;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public void setOutputWidth(int outputWidth) {
        this.outputWidth = outputWidth;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public void setOutputHeight(int outputHeight) {
        this.outputHeight = outputHeight;
    }

    public Rect getCropRect() {
        return cropRect;
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public ScaleMode getScaleMode() {
        return scaleMode;
    }

    public void setScaleMode(ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void setScaleMode(VideoDisplayMode mode) {
        // Only FILL gives LB; SCALE, any other mode and null all give PS.
        this.scaleMode = mode == VideoDisplayMode.FILL ? ScaleMode.LB : ScaleMode.PS;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public int getGop() {
        return gop;
    }

    public void setGop(int gop) {
        this.gop = gop;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public VideoQuality getQuality() {
        return quality;
    }

    public void setQuality(VideoQuality quality) {
        this.quality = quality;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setUseGPU(boolean useGPU) {
        this.useGPU = useGPU;
    }

    public void setVideoCodec(VideoCodecs videoCodec) {
        this.videoCodec = videoCodec;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public boolean isHWAutoSize() {
        return hwAutoSize;
    }
}
