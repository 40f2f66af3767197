// Stand-in for a JCE struct of the WNS SDK's protocol (QMF_SERVICE.WnsCmdRegisterGidRsp), which no
// registry serves: the answer to registering the device (its id). Field i is written and read under
// tag i.
package QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdRegisterGidRsp extends JceStruct {

    public String gid = "";

    public WnsCmdRegisterGidRsp() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (gid != null) {
            out.write(gid, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        gid = in.read(gid, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(gid, "gid");
    }
}
