// Stand-in for a JCE struct of the WNS SDK's protocol (QMF_SERVICE.WnsCmdRegisterGidReq), which no
// registry serves: the request to register the device for an id. Field i is written and read under
// tag i.
package QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdRegisterGidReq extends JceStruct {

    public WnsCmdRegisterGidReq() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
    }

    @Override
    public void readFrom(JceInputStream in) {
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
