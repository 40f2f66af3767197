/*
 * Replaces io.rong.imlib.model.MessageContent of the Rong IM / IMKit 2.x (io.rong), which no registry serves.
 */
package io.rong.imlib.model;

import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Rong IM's MessageContent: a message body that encodes itself for the wire, with
 * the @-mentions it carries (put into the JSON by the subclasses' encode).
 */
public abstract class MessageContent implements Parcelable {
    private MentionedInfo mentionedInfo;

    public abstract byte[] encode();

    public MentionedInfo getMentionedInfo() {
        return mentionedInfo;
    }

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }

    /** The mentions as JSON ({"type":1 all / 2 part,"userIdList":[…],"mentionedContent":…}), or null. */
    public JSONObject getJsonMentionInfo() {
        if (mentionedInfo == null) {
            return null;
        }
        JSONObject o = new JSONObject();
        try {
            o.put("type", mentionedInfo.getType() == MentionedInfo.MentionedType.ALL ? 1 : 2);
            o.put("userIdList", new JSONArray(mentionedInfo.getMentionedUserIdList()));
            o.put("mentionedContent", mentionedInfo.getMentionedContent());
        } catch (JSONException e) {
            return null;
        }
        return o;
    }
}
