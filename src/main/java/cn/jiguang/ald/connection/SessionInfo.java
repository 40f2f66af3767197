package cn.jiguang.ald.connection;

import java.util.ArrayList;
import java.util.List;

/**
 * The push server's address reply, one item a line: the addresses to connect to ("host:port",
 * comma-separated, the first one main and the others backups), the session ("sid,serverTime"),
 * the report address, and extra settings after them. address keeps the whole reply.
 */
public final class SessionInfo {
    public String address;
    public final List<String> items = new ArrayList<>();
    public String extra;
    private String host;
    private int port;
    private final List<String> backupHosts = new ArrayList<>();
    private final List<Integer> backupPorts = new ArrayList<>();

    private List<String[]> addresses(String reply) {
        List<String[]> result = new ArrayList<>();
        String[] lines = reply.trim().split("\n");
        for (String entry : lines[0].split(",")) {
            int colon = entry.lastIndexOf(':');
            if (colon > 0) {
                result.add(new String[]{entry.substring(0, colon).trim(), entry.substring(colon + 1).trim()});
            }
        }
        return result;
    }

    /** Reads the reply's items and its main address. */
    public final void parseHost(String reply) {
        address = reply;
        items.clear();
        extra = null;
        for (String line : reply.trim().split("\n")) {
            if (items.size() < 3) {
                items.add(line.trim());
            } else {
                extra = extra == null ? line.trim() : extra + "\n" + line.trim();
            }
        }
        List<String[]> all = addresses(reply);
        if (!all.isEmpty()) {
            host = all.get(0)[0];
            port = Integer.parseInt(all.get(0)[1]);
        }
    }

    public final void parseBackupHosts(String reply) {
        List<String[]> all = addresses(reply);
        for (int i = 1; i < all.size(); i++) {
            backupHosts.add(all.get(i)[0]);
            backupPorts.add(Integer.parseInt(all.get(i)[1]));
        }
    }

    public final boolean isInvalid() {
        return host == null || host.length() == 0 || port <= 0;
    }

    public final String getHost() {
        return host;
    }

    public final int getPort() {
        return port;
    }

    public final List<String> getBackupHosts() {
        return backupHosts;
    }

    public final List<Integer> getBackupPorts() {
        return backupPorts;
    }
}
