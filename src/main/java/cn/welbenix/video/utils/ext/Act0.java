package cn.welbenix.video.utils.ext;

/**
 * Action without arguments; the same type as {@link com.syritec.adsdk.util.ext.Act0}.
 */
public interface Act0 extends com.syritec.adsdk.util.ext.Act0 {
}
