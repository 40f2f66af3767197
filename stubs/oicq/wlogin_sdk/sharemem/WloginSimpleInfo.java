// Stand-in for the WtLogin (QQ sign-in) SDK (oicq.wlogin_sdk), which no registry serves: the basic
// profile of a signed-in user, as raw fields.
package oicq.wlogin_sdk.sharemem;

public class WloginSimpleInfo {

    public long _uin;
    public byte[] _age = new byte[0];
    public byte[] _gender = new byte[0];
    public byte[] _face = new byte[0];
    public byte[] _nick = new byte[0];

    public WloginSimpleInfo() {
    }
}
