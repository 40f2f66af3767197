/*
 * A single-method callback that plays a video given its URL.
 */
package cn.welbenix.base.interfaces;

/**
 * 类描述： 动态详情里播放视频
 */
public interface IMomentDetailPlayVideo {

    void playVideo(String videoUrl);
}
