// Stand-in for a JCE struct of the WNS SDK's protocol (QMF_SERVICE.WnsCmdLoginNoUinRsp), which no
// registry serves: the answer to signing in without an account (the uin given and the server's
// public key). Field i is written and read under tag i.
package QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdLoginNoUinRsp extends JceStruct {

    public long uin_id_ex = 0L;
    public byte[] public_serverkey = null;

    public WnsCmdLoginNoUinRsp() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(uin_id_ex, 0);
        if (public_serverkey != null) {
            out.write(public_serverkey, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        uin_id_ex = in.read(uin_id_ex, 0, false);
        public_serverkey = in.read(public_serverkey, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(uin_id_ex, "uin_id_ex");
        displayer.display(public_serverkey, "public_serverkey");
    }
}
