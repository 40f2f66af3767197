/*
 * Replaces io.rong.imlib.model.UserInfo of the Rong IM / IMKit 2.x (io.rong), which no registry serves.
 */
package io.rong.imlib.model;

import android.net.Uri;

/** Stand-in for Rong IM's UserInfo: a user's id, name and portrait. */
public class UserInfo {
    private final String userId;
    private final String name;
    private final Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }
}
