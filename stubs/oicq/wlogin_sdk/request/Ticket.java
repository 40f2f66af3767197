// Stand-in for the WtLogin (QQ sign-in) SDK (oicq.wlogin_sdk), which no registry serves: one
// signature of a signed-in user, by type.
package oicq.wlogin_sdk.request;

import java.util.HashMap;
import java.util.Map;

public class Ticket {

    public int _type;
    public byte[] _sig;
    public byte[] _sig_key;
    public Map<String, byte[]> _pskey_map = new HashMap<>();

    public Ticket() {
    }

    public Ticket(int type, byte[] sig, byte[] sigKey) {
        _type = type;
        _sig = sig;
        _sig_key = sigKey;
    }
}
