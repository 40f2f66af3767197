// Stand-in for the Aliyun short video SDK (com.aliyun, QuPai), which no registry serves:
// a music item of the SDK's resource list.
package com.aliyun.struct.form;

public class MusicForm {

    public int id;
    public String name;
    public String musicName;
    public String artistName;
    public String url;
    public String icon;
    public int duration;
}
