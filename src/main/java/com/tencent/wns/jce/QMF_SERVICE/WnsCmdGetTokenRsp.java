/*
 * Wraps the list of tokens granted to an account as a single-tag JCE record, with TokenInfo
 * elements under tag 0. readFrom decodes the list through a one-element template and never leaves
 * the field null.
 */
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The tokens the server gives an account. Field i is written and read under tag i.
 */
public final class WnsCmdGetTokenRsp extends JceStruct {

    /**
     * The TokenInfo added in the static block is a type sample for the decoder.
     */
    private static final java.util.ArrayList<TokenInfo> cache_tokens = new java.util.ArrayList<TokenInfo>();

    static {
        cache_tokens.add(new TokenInfo());
    }

    public java.util.ArrayList<TokenInfo> tokens = new java.util.ArrayList<TokenInfo>();

    public WnsCmdGetTokenRsp() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (tokens != null) {
            out.write(tokens, 0);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream in) {
        java.util.ArrayList<TokenInfo> read_tokens = (java.util.ArrayList<TokenInfo>) in.read(cache_tokens, 0, false);
        // A null result and an empty list both leave tokens as an empty list, so code reading it
        // needs no null check.
        tokens = read_tokens == null ? new java.util.ArrayList<TokenInfo>() : read_tokens;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(tokens, "tokens");
    }
}
