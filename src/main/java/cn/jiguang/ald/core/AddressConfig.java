package cn.jiguang.ald.core;

/**
 * The report server's address when one is configured for this build (null: the default one).
 */
public final class AddressConfig {
    public static String primaryAddress;
}
