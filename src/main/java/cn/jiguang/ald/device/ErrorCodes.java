/*
 * Maps the few result codes the core knows to readable text.
 */
package cn.jiguang.ald.device;

/**
 * What the push server's result codes mean, for the codes the core acts on.
 */
public final class ErrorCodes {

    static String meaning(int code) {
        switch (code) {
            case 102:
                return "the registration is no longer valid";
            case 108:
                return "the device data is not valid";
            case 1005:
                return "the app key does not match the package name";
            case 1006:
                return "the app key is not valid";
            default:
                return null;
        }
    }

    /**
     * Unknown codes print bare: 1005 gives "1005 (the app key does not match the package name)",
     * while 999 gives "999".
     */
    public static String describe(int code) {
        String meaning = meaning(code);
        return meaning == null ? String.valueOf(code) : code + " (" + meaning + ")";
    }
}
