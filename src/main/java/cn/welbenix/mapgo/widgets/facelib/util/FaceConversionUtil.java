package cn.welbenix.mapgo.widgets.facelib.util;

/**
 * 表情转换（app 内的名字）; the same as {@link cn.welbenix.base.widget.facelib.util.FaceConversionUtil}:
 * getInstace().getExpressionString(context, text) turns the face codes of a text into images.
 */
public class FaceConversionUtil extends cn.welbenix.base.widget.facelib.util.FaceConversionUtil {
}
