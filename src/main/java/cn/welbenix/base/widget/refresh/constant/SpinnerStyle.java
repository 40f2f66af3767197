package cn.welbenix.base.widget.refresh.constant;

/**
 * How a header or footer follows the spinner. Translate: it moves together with the content.
 */
public enum SpinnerStyle {
    Translate
}
