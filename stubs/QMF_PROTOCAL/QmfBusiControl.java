// Stand-in for a JCE struct of the WNS SDK's protocol (QMF_PROTOCAL.QmfBusiControl), which no
// registry serves: how a business body is compressed (compFlag: 0 none, 1 zip, 2 other), its length
// before compression, whether the answer may be compressed, and the no-exit flag. Field i is
// written and read under tag i.
package QMF_PROTOCAL;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QmfBusiControl extends JceStruct {

    public int compFlag = 0;
    public int lenBeforeComp = 0;
    public int rspCompFlag = 0;
    public boolean noexit = false;

    public QmfBusiControl() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(compFlag, 0);
        out.write(lenBeforeComp, 1);
        out.write(rspCompFlag, 2);
        out.write(noexit, 3);
    }

    @Override
    public void readFrom(JceInputStream in) {
        compFlag = in.read(compFlag, 0, false);
        lenBeforeComp = in.read(lenBeforeComp, 1, false);
        rspCompFlag = in.read(rspCompFlag, 2, false);
        noexit = in.read(noexit, 3, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(compFlag, "compFlag");
        displayer.display(lenBeforeComp, "lenBeforeComp");
        displayer.display(rspCompFlag, "rspCompFlag");
        displayer.display(noexit, "noexit");
    }
}
