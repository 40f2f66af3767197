// Stand-in for the WtLogin (QQ sign-in) SDK (oicq.wlogin_sdk), which no registry serves: the data of
// a quick sign-in handed over by another app.
package oicq.wlogin_sdk.request;

public class WFastLoginInfo {

    public byte[] _outA1 = new byte[0];
}
