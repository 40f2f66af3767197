package cn.jiguang.ald.config.state;

import cn.jiguang.ald.config.ServiceConfig;
import cn.jiguang.ald.device.ProcessUtil;

/**
 * Which of the app's processes the core runs in: the app's main process (primary) or one of its
 * own named processes (secondary, "package:name").
 */
public final class StateManager {

    private static final StateManager instance = new StateManager();

    private StateManager() {
    }

    public static StateManager getInstance() {
        return instance;
    }

    private static String processName() {
        return ServiceConfig.appContext == null ? null : ProcessUtil.getProcessName(ServiceConfig.appContext);
    }

    public final boolean isPrimaryMode() {
        String name = processName();
        return name != null && name.equals(ServiceConfig.packageName);
    }

    public final boolean isSecondaryMode() {
        String name = processName();
        return name != null && ServiceConfig.packageName != null && name.startsWith(ServiceConfig.packageName + ":");
    }
}
