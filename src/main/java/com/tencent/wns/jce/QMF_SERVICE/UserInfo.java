/*
 * Holds a third-party profile as a seven-tag JCE record: six strings for nickname, sex, city,
 * province, country and logo, then an int closed flag. Each string is written only when non-null
 * and the flag always; readFrom reads the tags back in the same order. WnsCmdGetUidByBusiIdRsp
 * nests it under its tag 8.
 */
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * A third-party account's profile. Field i is written and read under tag i.
 */
public final class UserInfo extends JceStruct {

    /**
     * Strings start empty rather than null, so a default profile still writes all six string tags
     * with empty values.
     */
    public String nickname = "";
    public String sex = "";
    public String city = "";
    public String province = "";
    public String country = "";
    public String logo = "";
    public int isClosed = 0;

    public UserInfo() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (nickname != null) {
            out.write(nickname, 0);
        }
        if (sex != null) {
            out.write(sex, 1);
        }
        if (city != null) {
            out.write(city, 2);
        }
        if (province != null) {
            out.write(province, 3);
        }
        if (country != null) {
            out.write(country, 4);
        }
        if (logo != null) {
            out.write(logo, 5);
        }
        // isClosed is a primitive, so it is present on the wire even when 0.
        out.write(isClosed, 6);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Each read passes the field's current value as the fallback for its tag.
        nickname = in.read(nickname, 0, false);
        sex = in.read(sex, 1, false);
        city = in.read(city, 2, false);
        province = in.read(province, 3, false);
        country = in.read(country, 4, false);
        logo = in.read(logo, 5, false);
        isClosed = in.read(isClosed, 6, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Output follows tag order, which keeps the printed profile in the same sequence as the
        // stream.
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(nickname, "nickname");
        displayer.display(sex, "sex");
        displayer.display(city, "city");
        displayer.display(province, "province");
        displayer.display(country, "country");
        displayer.display(logo, "logo");
        displayer.display(isClosed, "isClosed");
    }
}
