package cn.welbenix.mapgo.util.callback;

/**
 * What a dialog's button does when it is pressed.
 */
public interface DialogCallback {

    void onClick();
}
