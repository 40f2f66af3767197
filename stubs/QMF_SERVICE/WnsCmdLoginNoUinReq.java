// Stand-in for a JCE struct of the WNS SDK's protocol (QMF_SERVICE.WnsCmdLoginNoUinReq), which no
// registry serves: the request to sign in without an account (the client's public key and the
// device id). Field i is written and read under tag i.
package QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdLoginNoUinReq extends JceStruct {

    public byte[] public_clientkey = null;
    public String id = "";

    public WnsCmdLoginNoUinReq() {
    }

    public WnsCmdLoginNoUinReq(byte[] public_clientkey, String id) {
        this.public_clientkey = public_clientkey;
        this.id = id;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (public_clientkey != null) {
            out.write(public_clientkey, 0);
        }
        if (id != null) {
            out.write(id, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        public_clientkey = in.read(public_clientkey, 0, false);
        id = in.read(id, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(public_clientkey, "public_clientkey");
        displayer.display(id, "id");
    }
}
