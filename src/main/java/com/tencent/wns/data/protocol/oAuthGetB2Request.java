/*
 * Request for the command "wns.getb2" whose cipher comes from the locally stored B2 ticket.
 */
package com.tencent.wns.data.protocol;

import com.tencent.wns.account.TicketDB;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.util.crypt.Cryptor;
import com.tencent.wns.util.crypt.EmptyCryptor;
import com.tencent.wns.util.crypt.WNSCryptor;

public class oAuthGetB2Request extends B2Request {
    private static final String TAG = "oAuthGetB2Request";

    byte[] UID = null;

    public oAuthGetB2Request(long uin) {
        super(uin);
        setCommand("wns.getb2");
        WnsLog.i(TAG, "oAuthGetB2Request init");
    }

    @Override
    protected Cryptor getCryptor() {

        Cryptor cryptor = null;
        // A type 1 WNSCryptor is used only when the ticket exists and its B2Gt key is non-empty. A
        // missing ticket, a null key or a zero-length key all fall back to EmptyCryptor, so the
        // result is never null.
        b2ticket = TicketDB.getLocalB2Ticket(stream.getUin());

        if (b2ticket != null) {
            if (b2ticket.getB2Gt() != null && b2ticket.getB2Gt().length > 0) {
                cryptor = new WNSCryptor((byte) 1, b2ticket.getB2Gt());

            } else {
                cryptor = new EmptyCryptor();
            }
        } else {
            cryptor = new EmptyCryptor();
        }

        return cryptor;
    }

}
