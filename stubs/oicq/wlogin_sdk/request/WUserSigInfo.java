// Stand-in for the WtLogin (QQ sign-in) SDK (oicq.wlogin_sdk), which no registry serves: the
// signatures of a signed-in user and the domains asked for.
package oicq.wlogin_sdk.request;

import java.util.ArrayList;
import java.util.List;

public class WUserSigInfo {

    public List<String> _domains = new ArrayList<>();
    public List<Ticket> _tickets = new ArrayList<>();
}
