package cn.welbenix.mapgo.utils.ext;

/**
 * Callback taking one value; the same type as {@link com.syritec.adsdk.util.ext.Act1}.
 */
public interface Act1<T> extends com.syritec.adsdk.util.ext.Act1<T> {
}
