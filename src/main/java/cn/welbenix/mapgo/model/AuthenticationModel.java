/*
 * Bean for one authentication entry: a name and an integer status, each with a getter and setter.
 */
package cn.welbenix.mapgo.model;

/**
 * Read by fastjson from the answer of MineApi.getAuthenticationList.
 */
public class AuthenticationModel {
    private String name;
    /**
     * Primitive int, so a status that was never set reads as 0.
     */
    private int status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
