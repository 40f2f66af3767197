/*
 * Replaces io.rong.imlib.model.MentionedInfo of the Rong IM / IMKit 2.x (io.rong), which no registry serves.
 */
package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Rong IM's MentionedInfo: whom a group message @-mentions (everyone, or listed users). */
public class MentionedInfo {
    public enum MentionedType {
        ALL, PART
    }

    private final MentionedType type;
    private final List<String> userIdList;
    private final String mentionedContent;

    public MentionedInfo(MentionedType type, List<String> userIdList, String mentionedContent) {
        this.type = type;
        this.userIdList = userIdList == null ? new ArrayList<String>() : new ArrayList<>(userIdList);
        this.mentionedContent = mentionedContent;
    }

    public MentionedType getType() {
        return type;
    }

    public List<String> getMentionedUserIdList() {
        return userIdList;
    }

    public String getMentionedContent() {
        return mentionedContent;
    }
}
