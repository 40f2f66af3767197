// Stand-in for a JCE struct of the WNS SDK's protocol (QMF_PROTOCAL.mobile_get_config_rsp), which
// no registry serves: the configuration answer (named configuration blobs and their cookies). Field
// i is written and read under tag i.
package QMF_PROTOCAL;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class mobile_get_config_rsp extends JceStruct {

    public java.util.Map<String, byte[]> config = null;
    public String cookies = "";

    public mobile_get_config_rsp() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (config != null) {
            out.write(config, 0);
        }
        if (cookies != null) {
            out.write(cookies, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        java.util.Map<String, byte[]> sample = new java.util.HashMap<>();
        sample.put("", new byte[0]);
        config = in.read(sample, 0, false);
        cookies = in.read(cookies, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(config, "config");
        displayer.display(cookies, "cookies");
    }
}
