// Stand-in for the TAF JCE serialization library (com.qq.taf.jce), which no registry serves: a
// struct that writes its fields to a JceOutputStream and reads them back from a JceInputStream,
// each field under its tag.
package com.qq.taf.jce;

import java.io.Serializable;

public abstract class JceStruct implements Serializable {

    public abstract void writeTo(JceOutputStream out);

    public abstract void readFrom(JceInputStream in);

    /** Appends the fields, one per line, indented by level. */
    public void display(StringBuilder sb, int level) {
    }

    /** Appends the fields on one line. */
    public void displaySimple(StringBuilder sb, int level) {
    }

    public byte[] toByteArray() {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        return out.toByteArray();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        display(sb, 0);
        return sb.toString();
    }
}
