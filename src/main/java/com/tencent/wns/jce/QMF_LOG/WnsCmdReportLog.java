/*
 * Carries one client log upload as a JCE record with tags 0 to 12. writeTo emits the fields in
 * rising tag order, readFrom consumes them in that same order, and display prints them by name for
 * debugging. Reference fields that are null are left out of the stream, while plat, version, size,
 * total_size and batchid are always written. For a missing primitive tag the reader hands back the
 * value passed in, so a fresh object keeps its field default.
 */
package com.tencent.wns.jce.QMF_LOG;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * A log upload: the pieces, client version, platform, release, count, device uid and its text,
 * feedback title and text, category, whole size, attached info and batch id. Field i is written
 * and read under tag i.
 */
public final class WnsCmdReportLog extends JceStruct {

    /**
     * Shared template handed to the reader for tag 0; its single LogInfo element tells the decoder
     * which element type to build. It is filled once in the static block below and used by every
     * instance.
     */
    private static final java.util.ArrayList<LogInfo> cache_loglist = new java.util.ArrayList<LogInfo>();

    static {
        cache_loglist.add(new LogInfo());
    }

    /**
     * Starts empty rather than null, so writeTo emits an empty list under tag 0 unless a caller
     * sets the field to null.
     */
    public java.util.ArrayList<LogInfo> loglist = new java.util.ArrayList<LogInfo>();
    public String qua = "";
    public int plat = 0;
    public short version = (short) 0;
    public int size = 0;
    public byte[] UID = null;
    public String sUID = "";
    public String sFeedbackTitle = "";
    public String sFeedback = "";
    public String category = "";
    public int total_size = 0;
    public String attach_info = "";
    public long batchid = 0L;

    public WnsCmdReportLog() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null list is skipped entirely, so tag 0 is absent from the output; readFrom turns a
        // null result back into an empty list.
        if (loglist != null) {
            out.write(loglist, 0);
        }
        if (qua != null) {
            out.write(qua, 1);
        }
        // Primitives have no null state, so these five values are always on the wire, zeros
        // included.
        out.write(plat, 2);
        out.write(version, 3);
        out.write(size, 4);
        if (UID != null) {
            out.write(UID, 5);
        }
        if (sUID != null) {
            out.write(sUID, 6);
        }
        if (sFeedbackTitle != null) {
            out.write(sFeedbackTitle, 7);
        }
        if (sFeedback != null) {
            out.write(sFeedback, 8);
        }
        if (category != null) {
            out.write(category, 9);
        }
        out.write(total_size, 10);
        if (attach_info != null) {
            out.write(attach_info, 11);
        }
        out.write(batchid, 12);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream in) {
        // The cast is unchecked because the reader returns an untyped list built from the element
        // type in cache_loglist.
        java.util.ArrayList<LogInfo> read_loglist = (java.util.ArrayList<LogInfo>) in.read(cache_loglist, 0, false);
        // Replacing a null result with an empty list means loglist is non-null after any readFrom,
        // so callers can iterate it without a check.
        loglist = read_loglist == null ? new java.util.ArrayList<LogInfo>() : read_loglist;
        qua = in.read(qua, 1, false);
        plat = in.read(plat, 2, false);
        version = in.read(version, 3, false);
        size = in.read(size, 4, false);
        UID = in.read(UID, 5, false);
        sUID = in.read(sUID, 6, false);
        sFeedbackTitle = in.read(sFeedbackTitle, 7, false);
        sFeedback = in.read(sFeedback, 8, false);
        category = in.read(category, 9, false);
        total_size = in.read(total_size, 10, false);
        attach_info = in.read(attach_info, 11, false);
        batchid = in.read(batchid, 12, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(loglist, "loglist");
        displayer.display(qua, "qua");
        displayer.display(plat, "plat");
        displayer.display(version, "version");
        displayer.display(size, "size");
        displayer.display(UID, "UID");
        displayer.display(sUID, "sUID");
        displayer.display(sFeedbackTitle, "sFeedbackTitle");
        displayer.display(sFeedback, "sFeedback");
        displayer.display(category, "category");
        displayer.display(total_size, "total_size");
        displayer.display(attach_info, "attach_info");
        displayer.display(batchid, "batchid");
    }
}
