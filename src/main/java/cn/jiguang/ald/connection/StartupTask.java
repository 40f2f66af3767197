/*
 * Runnable that runs Bootstrap.detectState with the shared application context from ServiceConfig.
 */
package cn.jiguang.ald.connection;

import cn.jiguang.ald.config.ServiceConfig;

final class StartupTask implements Runnable {
    @Override
    public final void run() {
        Bootstrap.detectState(ServiceConfig.appContext);
    }
}
