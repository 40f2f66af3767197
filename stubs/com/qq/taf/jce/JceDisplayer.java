// Stand-in for the TAF JCE serialization library (com.qq.taf.jce), which no registry serves: writes
// a struct's fields as text, one "name: value" line each (display) or '|'-separated (displaySimple).
package com.qq.taf.jce;

import java.util.Arrays;

public class JceDisplayer {

    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    public JceDisplayer(StringBuilder sb) {
        this(sb, 0);
    }

    private String text(Object value) {
        if (value instanceof byte[]) {
            return Arrays.toString((byte[]) value);
        }
        if (value instanceof JceStruct) {
            StringBuilder inner = new StringBuilder();
            ((JceStruct) value).displaySimple(inner, level + 1);
            return "{" + inner + "}";
        }
        return String.valueOf(value);
    }

    public JceDisplayer display(Object value, String fieldName) {
        for (int i = 0; i < level; i++) {
            sb.append('\t');
        }
        if (fieldName != null) {
            sb.append(fieldName).append(": ");
        }
        sb.append(text(value)).append('\n');
        return this;
    }

    public JceDisplayer displaySimple(Object value, boolean more) {
        sb.append(text(value));
        if (more) {
            sb.append('|');
        }
        return this;
    }
}
