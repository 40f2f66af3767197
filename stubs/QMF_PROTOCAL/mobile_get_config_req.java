// Stand-in for a JCE struct of the WNS SDK's protocol (QMF_PROTOCAL.mobile_get_config_req), which
// no registry serves: the request for the app's configuration (app id, scene, cookies of the
// configuration held). Field i is written and read under tag i.
package QMF_PROTOCAL;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class mobile_get_config_req extends JceStruct {

    public int appid = 0;
    public int scene = 0;
    public String cookies = "";

    public mobile_get_config_req() {
    }

    public mobile_get_config_req(int appid, int scene, String cookies) {
        this.appid = appid;
        this.scene = scene;
        this.cookies = cookies;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(appid, 0);
        out.write(scene, 1);
        if (cookies != null) {
            out.write(cookies, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        appid = in.read(appid, 0, false);
        scene = in.read(scene, 1, false);
        cookies = in.read(cookies, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(appid, "appid");
        displayer.display(scene, "scene");
        displayer.display(cookies, "cookies");
    }
}
