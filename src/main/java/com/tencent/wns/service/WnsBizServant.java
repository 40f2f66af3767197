/*
 * Servant for accounts logged in through WNS. TicketDB gives the uin for the account name and also
 * judges whether the VKey is valid. updateTicket starts a WtLoginTask refresh only for command
 * -1234567 with an invalid VKey. When that task completes, the queued afterUpdateCallbacks run if
 * it succeeded and are cleared in every case.
 */
package com.tencent.wns.service;

import com.tencent.wns.account.TicketDB;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.wtlogin.WtLoginListener;
import com.tencent.wns.wtlogin.WtLoginResult;
import com.tencent.wns.wtlogin.WtLoginTask;

public class WnsBizServant extends AbstractBizServant {

    public WnsBizServant(WnsBinder wnsBinder, String[] attrs) {
        super(wnsBinder, attrs);
    }

    public WnsBizServant(WnsBinder wnsBinder, String account, boolean guest,
                         boolean pushEnabled, int pushTitle) {
        super(wnsBinder, account, guest, pushEnabled, pushTitle);
    }

    public WnsBizServant(WnsBinder wnsBinder, String account, boolean guest) {
        super(wnsBinder, account, guest);
    }

    @Override
    public void setNameAccount(String mNameAccount) {
        super.setNameAccount(mNameAccount);
        // A null name maps to uin 0 and is not passed to TicketDB.
        if (mNameAccount == null) {
            setAccountUin(0);
        } else {
            setAccountUin(TicketDB.toUin(mNameAccount));
        }
    }

    @Override
    protected boolean isVKeyAvaliable(String key) {
        return TicketDB.isVKeyAvaliable(key);
    }

    @Override
    protected void updateTicket(int command) {
        if (_ASSERT) {
            return;
        }

        // The completion listener takes this same lock, so changing the flag and running or
        // clearing the callbacks never overlaps this method.
        synchronized (afterUpdateCallbacks) {

            // Wns Login
            if (command != -1234567
                    || !isVKeyAvaliable(getNameAccount())) {

                // Combined with the outer test, only command -1234567 with an invalid VKey gets
                // here; any other command does nothing.
                if (command == -1234567) {

                    WnsLog.e(TAG, "VKey Protection : VKey Expired, Refresh Ticket First");

                    // The result comes back only through the listener set below.
                    WtLoginTask wtLoginTask = new WtLoginTask(getNameAccount(),
                            102, null, 549000910l,
                            549000910l, WnsGlobal.getClient().getAppId(), null);
                    wtLoginTask.setListener(new WtLoginListener() {
                        @Override
                        public void onWtLoginComplete(WtLoginTask task,
                                                      WtLoginResult result) {
                            synchronized (afterUpdateCallbacks) {
                                // updateTicketFinished is set true just before the task starts and
                                // is cleared here when it completes.
                                updateTicketFinished = false;

                                if (afterUpdateCallbacks != null) {

                                    // Callbacks run only when the error code is 0, but the list is
                                    // cleared either way, so a failed refresh drops them.
                                    if (result.getErrCode() == 0) {
                                        for (Runnable afterAction : afterUpdateCallbacks) {
                                            afterAction.run();
                                        }
                                    }

                                    afterUpdateCallbacks.clear();
                                }
                            }
                        }
                    });

                    updateTicketFinished = true;
                    wtLoginTask.start();
                }
            }
        }
    }

    @Override
    public String toString() {
        // The last field is a fixed 0, where OAuthBizServant writes the login type.
        return new StringBuilder().append(nameAccount).append(";")
                .append(guest).append(";").append(pushEnabled).append(";")
                .append(pushFlag).append(";").append(xiaomiId)
                .append(";").append(huaweiId).append(";").append(0).toString();
    }
}
