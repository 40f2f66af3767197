package com.tencent.wns.data;

import com.tencent.wns.config.ConfigManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Short names of commands ("$n"), which the server hands out in its configuration (item
 * WnsCmdMap, "command=$n" pairs split by commas) and turns on with EnableShortCmd = 1.
 */
public class WnsCmdMap {

    private static final WnsCmdMap instance = new WnsCmdMap();

    private String source;
    private Map<String, String> map = new HashMap<String, String>();

    public static WnsCmdMap instance() {
        return instance;
    }

    public boolean enableShortCommand() {
        return ConfigManager.getInstance().getSetting().getLong("EnableShortCmd", 0L) == 1L && !currentMap().isEmpty();
    }

    /** The short name of the command, or the command itself when it has none. */
    public String getShortCommand(String command) {
        String shortCmd = currentMap().get(command);
        return shortCmd == null ? command : shortCmd;
    }

    private synchronized Map<String, String> currentMap() {
        Object value = ConfigManager.getInstance().getSetting().getObject("WnsCmdMap", "");
        String text = String.valueOf(value);
        if (!text.equals(source)) {
            Map<String, String> parsed = new HashMap<String, String>();
            for (String pair : text.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    parsed.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
            map = parsed;
            source = text;
        }
        return map;
    }
}
