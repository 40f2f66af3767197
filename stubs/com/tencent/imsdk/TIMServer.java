/*
 * Part of the stand-in for the Tencent IM SDK 3.x (com.tencent.imsdk), which no registry serves: the IM server's
 * side for an app's backend (no class of the real SDK; the real server offers the same over its REST api).
 */
package com.tencent.imsdk;

import java.nio.charset.StandardCharsets;

/**
 * What an app's backend asks of the in-memory IM server that TIMManager keeps: groups that the backend creates for
 * its rooms (members join them through TIMGroupManager), dissolved when a room ends, and the system notices it sends
 * to a group, which reach every member as a custom group system element carrying the notice's text; and a member's
 * text message sent on that member's behalf.
 */
public final class TIMServer {

    private TIMServer() {
    }

    /** Makes the group under that id, owned by the user; a group that stands already is kept with its members. */
    public static void createGroup(String groupId, String type, String name, String owner) {
        TIMManager.getInstance().groups.computeIfAbsent(groupId, id -> new TIMManager.Group(id, type, name, owner));
    }

    public static void destroyGroup(String groupId) {
        TIMManager.getInstance().groups.remove(groupId);
    }

    /** Sends the text to each member of the group; false when there is no such group. */
    public static boolean sendGroupSystemNotification(String groupId, String text) {
        return send(groupId, "@TIM#SYSTEM", new TIMGroupSystemElem(groupId, TIMGroupSystemElemType.TIM_GROUP_SYSTEM_CUSTOM_INFO,
                text.getBytes(StandardCharsets.UTF_8)));
    }

    /** A member's text message to the group, as that member's phone sends it; false when there is no such group. */
    public static boolean sendGroupMessage(String groupId, String from, String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        return send(groupId, from, elem);
    }

    /** Delivers a message of that one element, sent now by that sender, to each member of the group; false when there is no such group. */
    private static boolean send(String groupId, String from, TIMElem elem) {
        TIMManager m = TIMManager.getInstance();
        TIMManager.Group group = m.groups.get(groupId);
        if (group == null) {
            return false;
        }
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        msg.markSent(from, System.currentTimeMillis() / 1000);
        m.deliver(group, msg);
        return true;
    }
}
