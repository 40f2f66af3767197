package com.tencent.wns.util;

import com.tencent.base.data.Convert;
import com.tencent.wns.account.TicketDB;
import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.util.crypt.Cryptor;
import com.tencent.wns.util.crypt.EmptyCryptor;
import com.tencent.wns.util.crypt.NoneCryptor;
import com.tencent.wns.util.crypt.WNSCryptor;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Reads a packet from the access server. Its head is the one UpStream writes: "wns\0", length,
 * version, cryptor, flags, app id, uin, ticket length and ticket, then a reserved int and, from
 * version 3, the sequence number; the rest is the encrypted QmfDownstream. The flags mark a TLV
 * reply (0x10 or 0x80000), a push that wants an ack (0x20), session id support (0x40), a ping
 * (0x100) and an overloaded server (0x200).
 */
public class Parser {

    public static final int FLAG_TLV = 0x10;
    public static final int FLAG_TLV_NEW = 0x80000;
    public static final int FLAG_PUSH_ACK = 0x20;
    public static final int FLAG_SESSION_ID = 0x40;
    public static final int FLAG_PING = 0x100;
    public static final int FLAG_OVERLOAD = 0x200;

    private static final int HEAD_LENGTH = 28;

    private byte[] data;
    private int version;
    private byte cryptor;
    private int flag;
    private long uin;
    private int seqNo;

    public void setDatas(byte[] data) {
        this.data = data;
        version = 0;
        cryptor = 0;
        flag = 0;
        uin = 0;
        seqNo = 0;
    }

    /**
     * The reply, or null for a ping or a body that cannot be decrypted or decoded.
     *
     * @throws IOException when the head is cut short or is no WNS head
     */
    public QmfDownstream parse() throws IOException {
        if (data == null || data.length < HEAD_LENGTH || !BufferUtil.isWNSHead(data)) {
            throw new IOException("not a wns packet");
        }
        version = data[8];
        cryptor = data[9];
        flag = Convert.bytesToInt(data, 10);
        uin = ByteBuffer.wrap(data, 18, 8).getLong();
        int pos = HEAD_LENGTH + (Convert.bytesToShort(data, 26) & 0xFFFF);
        if (version >= 2) {
            pos += 4;
        }
        if (version >= 3) {
            if (pos + 4 > data.length) {
                throw new IOException("packet head cut short");
            }
            seqNo = Convert.bytesToInt(data, pos);
            pos += 4;
        }
        if (pos > data.length) {
            throw new IOException("packet head cut short");
        }
        if (isPing()) {
            return null;
        }
        byte[] body = new byte[data.length - pos];
        System.arraycopy(data, pos, body, 0, body.length);
        Cryptor c = createCryptor();
        byte[] plain = c == null ? null : c.decrypt(body);
        QmfDownstream stream = plain == null ? null : WupTool.decodeWup(QmfDownstream.class, plain);
        if (stream != null && seqNo == 0) {
            seqNo = stream.Seq;
        }
        return stream;
    }

    /** The cipher the packet names, with this account's key; null when the key is missing. */
    public Cryptor createCryptor() {
        switch (cryptor) {
            case Cryptor.ENC.NONE:
                return new NoneCryptor();
            case Cryptor.ENC.EMPTY:
                return new EmptyCryptor();
            case Cryptor.ENC.B2: {
                B2Ticket b2 = TicketDB.getLocalB2Ticket(uin);
                return b2 == null || b2.getB2Gt() == null ? null : new WNSCryptor(Cryptor.ENC.B2, b2.getB2Gt());
            }
            case Cryptor.ENC.ST: {
                A2Ticket a2 = TicketDB.getLocalA2Ticket(uin);
                return a2 == null || a2.getStKey() == null ? null : new WNSCryptor(Cryptor.ENC.ST, a2.getStKey());
            }
            default:
                return null;
        }
    }

    public int getSeqNo() {
        return seqNo;
    }

    public long getUin() {
        return uin;
    }

    public boolean isTlvPack() {
        return (flag & (FLAG_TLV | FLAG_TLV_NEW)) != 0;
    }

    public boolean isNeedPushAck() {
        return (flag & FLAG_PUSH_ACK) != 0;
    }

    public boolean IsSessionIdSupported() {
        return (flag & FLAG_SESSION_ID) != 0;
    }

    public boolean isOverload() {
        return (flag & FLAG_OVERLOAD) != 0;
    }

    public boolean isPing() {
        return (flag & FLAG_PING) != 0;
    }
}
