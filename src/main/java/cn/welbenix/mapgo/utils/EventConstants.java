package cn.welbenix.mapgo.utils;

/**
 * Names of the analytics events the app reports.
 */
public class EventConstants {
    /**
     * The square's publish dialog: opened, "publish a service" picked, "become a talent" picked.
     */
    public static final String SQUARE_DIALOG_ACTION = "square_dialog_action";
    public static final String SQUARE_DIALOG_PUBLISH_SERVICE = "square_dialog_publish_service";
    public static final String SQUARE_DIALOG_BECOME_TALENT = "square_dialog_become_talent";
}
