package cn.jiguang.ald.connection;

/**
 * The session line of the server's address reply: "sid,serverTime".
 */
final class ConfigItem {
    final int sid;
    final long serverTime;

    ConfigItem(String item) {
        String[] parts = item.split(",");
        sid = Integer.parseInt(parts[0].trim());
        serverTime = Long.parseLong(parts[1].trim());
    }
}
