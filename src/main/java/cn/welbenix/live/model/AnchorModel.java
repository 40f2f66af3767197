/*
 * Serializable pair of a numeric type and a message text.
 */
package cn.welbenix.live.model;

import java.io.Serializable;

public class AnchorModel implements Serializable{

    public int type;
    public String msg;

}
