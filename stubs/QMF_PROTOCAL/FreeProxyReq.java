// Stand-in for a JCE struct of the WNS SDK's protocol (QMF_PROTOCAL.FreeProxyReq), which no
// registry serves: the header a request carries when it goes through a free-traffic proxy. Field i
// is written and read under tag i.
package QMF_PROTOCAL;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class FreeProxyReq extends JceStruct {

    public int appid = 0;
    public String cmd = "";
    public int isp = 0;
    public byte[] buf = null;
    public String uid = "";
    public long wid = 0L;

    public FreeProxyReq() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(appid, 0);
        if (cmd != null) {
            out.write(cmd, 1);
        }
        out.write(isp, 2);
        if (buf != null) {
            out.write(buf, 3);
        }
        if (uid != null) {
            out.write(uid, 4);
        }
        out.write(wid, 5);
    }

    @Override
    public void readFrom(JceInputStream in) {
        appid = in.read(appid, 0, false);
        cmd = in.read(cmd, 1, false);
        isp = in.read(isp, 2, false);
        buf = in.read(buf, 3, false);
        uid = in.read(uid, 4, false);
        wid = in.read(wid, 5, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(appid, "appid");
        displayer.display(cmd, "cmd");
        displayer.display(isp, "isp");
        displayer.display(buf, "buf");
        displayer.display(uid, "uid");
        displayer.display(wid, "wid");
    }
}
