/*
 * Holds the TCP server and the HTTP server that last worked on one network, with a time stamp the
 * caller sets. It has plain fields with getters and setters and no checks.
 */
package com.tencent.wns.session;

import java.io.Serializable;

/**
 * The TCP and HTTP servers that last worked on a network, and when they were saved.
 */
public class RecentlyServerData implements Serializable {

    /**
     * Both profiles are serialized along with this object, so ServerProfile must stay Serializable
     * for RecentlyServerDataBase to write its map.
     */
    private ServerProfile recentlyTcpServerProfile;
    private ServerProfile recentlyHttpServerProfile;
    private long timeStamp;

    public ServerProfile getRecentlyTcpServerProfile() {
        return recentlyTcpServerProfile;
    }

    public void setRecentlyTcpServerProfile(ServerProfile profile) {
        this.recentlyTcpServerProfile = profile;
    }

    public ServerProfile getRecentlyHttpServerProfile() {
        return recentlyHttpServerProfile;
    }

    public void setRecentlyHttpServerProfile(ServerProfile profile) {
        this.recentlyHttpServerProfile = profile;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        // A missing profile prints as null through string concatenation.
        return "tcp=" + recentlyTcpServerProfile + ", http=" + recentlyHttpServerProfile + ", time=" + timeStamp;
    }
}
