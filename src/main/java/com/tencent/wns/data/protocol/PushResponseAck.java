package com.tencent.wns.data.protocol;

import com.qq.jce.wup.UniAttribute;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

/**
 * Tells the server which pushes arrived: the time of the last one and the mark it came with. No
 * answer is awaited.
 */
public class PushResponseAck extends Request {

    /** The time of the last push taken and the push packet's mark. */
    public static class PushRspData {
        final long ptime;
        final byte[] mark;

        public PushRspData(long ptime, byte[] mark) {
            this.ptime = ptime;
            this.mark = mark;
        }
    }

    private final PushRspData data;

    public PushResponseAck(long uin, String command, PushRspData data) {
        super(uin);
        this.data = data;
        setCommand(command);
        setNeedResponse(false);
    }

    @Override
    void requestSuccess(QmfDownstream rsp) {
    }

    @Override
    void requestFailed(int errCode, String errMsg) {
    }

    @Override
    byte[] getBusiData() {
        UniAttribute attrs = new UniAttribute();
        attrs.setEncodeName("UTF-8");
        attrs.put("ptime", data.ptime);
        if (data.mark != null) {
            attrs.put("mark", data.mark);
        }
        return attrs.encode();
    }
}
