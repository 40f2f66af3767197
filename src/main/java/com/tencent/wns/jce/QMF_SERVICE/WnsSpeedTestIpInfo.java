/*
 * Holds an int ip, a domain string and a short port as a JCE struct that writes and reads itself
 * under tags 0, 1 and 2. writeTo and readFrom must use the same tag for each field, and display
 * and displaySimple print the same three fields in that order.
 */
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WnsSpeedTestIpInfo extends JceStruct implements Cloneable
{

    public int getIp()
    {
        return ip;
    }

    public void setIp(int ip)
    {
        this.ip = ip;
    }

    public String getDomain()
    {
        return domain;
    }

    public void setDomain(String domain)
    {
        this.domain = domain;
    }

    public short getPort()
    {
        return port;
    }

    public void setPort(short port)
    {
        this.port = port;
    }

    public WnsSpeedTestIpInfo()
    {
        ip = 0;
        domain = "";
        port = 0;
    }

    /**
     * Each field is first set to its default and then overwritten by the argument, so the
     * arguments always win; a null domain is kept as given and later left out by writeTo.
     */
    public WnsSpeedTestIpInfo(int ip, String domain, short port)
    {
        this.ip = 0;
        this.domain = "";
        this.port = 0;
        this.ip = ip;
        this.domain = domain;
        this.port = port;
    }

    /**
     * All three fields must match through JceUtil.equals, and any object that is not a
     * WnsSpeedTestIpInfo, null included, gives false.
     */
    public boolean equals(Object o)
    {
        if (!(o instanceof WnsSpeedTestIpInfo))
        {
            return false;
        } else
        {
            WnsSpeedTestIpInfo wnsspeedtestipinfo = (WnsSpeedTestIpInfo)o;
            return JceUtil.equals(ip, wnsspeedtestipinfo.ip) && JceUtil.equals(domain, wnsspeedtestipinfo.domain) && JceUtil.equals(port, wnsspeedtestipinfo.port);
        }
    }

    public int hashCode()
    {
        int i = 0;
        try
        {
            if (true)
                throw new Exception("Need define key first!");
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return i;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException exception)
        {
        }
        return obj;
    }

    /**
     * A null domain is skipped, so the stream then carries only tags 0 and 2 and a reader sees no
     * tag 1.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(ip, 0);
        if (domain != null)
            jceoutputstream.write(domain, 1);
        jceoutputstream.write(port, 2);
    }

    /**
     * Each tag is read as not required; ip and port pass their current values as the default, so a
     * missing tag leaves them as they were.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        ip = jceinputstream.read(ip, 0, false);
        domain = jceinputstream.readString(1, false);
        port = jceinputstream.read(port, 2, false);
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(ip, "ip");
        jcedisplayer.display(domain, "domain");
        jcedisplayer.display(port, "port");
    }

    /**
     * Prints the values without their names in field order; the last call passes false, unlike the
     * two before it, because port ends the list.
     */
    public void displaySimple(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.displaySimple(ip, true);
        jcedisplayer.displaySimple(domain, true);
        jcedisplayer.displaySimple(port, false);
    }

    /**
     * Gives the short name with its service namespace, while fullClassName gives the Java package
     * path, so both must change together if the class moves.
     */
    public String className()
    {
        return "QMF_SERVICE.WnsSpeedTestIpInfo";
    }

    public String fullClassName()
    {
        return "com.tencent.wns.jce.QMF_SERVICE.WnsSpeedTestIpInfo";
    }

    /**
     * These fields are public and can be set directly, bypassing the setters.
     */
    public int ip;
    public String domain;
    public short port;
}
