/*
 * Replaces com.tencent.imsdk.TIMMessage of the Tencent IM SDK 3.x (com.tencent.imsdk), which no registry serves.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Tencent IM SDK's TIMMessage: a list of elements, with its sender once sent. */
public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private String sender;
    private long timestamp;

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public int getElementCount() {
        return elements.size();
    }

    /** A readable summary of the message (the SDK returns its internal message object here). */
    public String getMsg() {
        StringBuilder sb = new StringBuilder();
        sb.append(sender).append(':');
        for (TIMElem e : elements) {
            sb.append(' ').append(e instanceof TIMTextElem ? ((TIMTextElem) e).getText() : e.getType().name());
        }
        return sb.toString();
    }

    public String getSender() {
        return sender;
    }

    public long timestamp() {
        return timestamp;
    }

    void markSent(String sender, long timestamp) {
        this.sender = sender;
        this.timestamp = timestamp;
    }
}
