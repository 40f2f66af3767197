// Stand-in for a JCE struct of the WNS SDK's protocol (QMF_SERVICE.WnsCmdGetAnonyUidExtraRsp),
// which no registry serves: the extra answer to getting an anonymous uid (the server's public key).
// Field i is written and read under tag i.
package QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdGetAnonyUidExtraRsp extends JceStruct {

    public byte[] public_serverkey = null;

    public WnsCmdGetAnonyUidExtraRsp() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (public_serverkey != null) {
            out.write(public_serverkey, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        public_serverkey = in.read(public_serverkey, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(public_serverkey, "public_serverkey");
    }
}
