/*
 * Holds a single install-status flag, read and written through a plain getter and setter.
 */
package cn.welbenix.base.model;

public class JsBrideReturnModel {
    private boolean isInstall; //安装状态

    public boolean isInstall() {
        return isInstall;
    }

    public void setInstall(boolean install) {
        isInstall = install;
    }
}
