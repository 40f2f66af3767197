package com.tencent.wns.data.protocol;

import QMF_PROTOCAL.FreeProxyReq;
import QMF_PROTOCAL.QmfBusiControl;

import com.qq.jce.wup.UniAttribute;
import com.tencent.base.data.Convert;
import com.tencent.base.util.Utils;
import com.tencent.wns.data.CustomizeServer;
import com.tencent.wns.data.WnsCmdMap;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfClientIpInfo;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfTokenInfo;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfUpstream;
import com.tencent.wns.jce.QMF_PROTOCAL.RetryInfo;
import com.tencent.wns.session.SessionManager;
import com.tencent.wns.util.WupTool;
import com.tencent.wns.util.compress.CompressionFactory;
import com.tencent.wns.util.compress.ICompression;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class UpStream extends Stream {

    private static String TAG = "UpStream";

    private int SUPPORT_COMPRESS = 1;
    private int mWnsHeadOffset = 0;

    byte[] toByteArray() {
        try {
            if (null == this.stream) {
                WnsLog.i(TAG, "null == upstream || null == crt");
                return null;
            }

            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            if (SessionManager.Instance().needOCAgentProtocolHead()) {
                stream.write((byte) 0xFFFFFF88);
                stream.write(new byte[] { 0, 0, 0, 0 });
                stream.write(new byte[] { 0, 0, 0, 0 });
                stream.write(new byte[] { 0, 0, 0, 0 });
                stream.write(new byte[] { 0, 0 });
                stream.write(new byte[] { 0, 0, 0, 0 });
                stream.write(new byte[] { 0, 0 });
                writeProxyData(stream);
                mWnsHeadOffset = stream.size();
            }

            stream.write(Stream.WNS);
            stream.write(new byte[] { 0, 0, 0, 0 });
            stream.write(version);
            stream.write(cryptor);
            if (mWnsHeadOffset > 0) {
                flag = Utils.Bit.add(flag, 0x80000);
            }
            stream.write(Convert.intToBytes(flag));
            stream.write(Convert.intToBytes(Stream.AppID));
            stream.write(Convert.longToBytes(uin));
            if (ticket != null) {
                stream.write(Convert.shortToBytes((short) ticket.length));
                stream.write(ticket);
            } else {
                stream.write(Convert.shortToBytes((short) 0));
            }

            writeExtraData(version, stream);

            if (null != this.stream) {
                stream.write(this.stream);
            }

            byte[] sendData = stream.toByteArray();
            byte[] sizeLen = Convert.intToBytes(sendData.length - mWnsHeadOffset);
            sendData[mWnsHeadOffset + 4] = sizeLen[0];
            sendData[mWnsHeadOffset + 5] = sizeLen[1];
            sendData[mWnsHeadOffset + 6] = sizeLen[2];
            sendData[mWnsHeadOffset + 7] = sizeLen[3];

            if (mWnsHeadOffset > 0) {
                byte[] offsetLen = Convert.intToBytes(mWnsHeadOffset);
                sendData[1] = offsetLen[0];
                sendData[2] = offsetLen[1];
                sendData[3] = offsetLen[2];
                sendData[4] = offsetLen[3];
                offsetLen = Convert.intToBytes(sendData.length);
                sendData[5] = offsetLen[0];
                sendData[6] = offsetLen[1];
                sendData[7] = offsetLen[2];
                sendData[8] = offsetLen[3];
            }
            return sendData;
        } catch (IOException e) {
            WnsLog.e(TAG, "pack : pack failed", e);
        }
        return null;
    }

    private void writeProxyData(ByteArrayOutputStream stream) throws IOException {
        FreeProxyReq req = new FreeProxyReq();
        req.appid = Request.getAppID();
        req.cmd = command;
        req.isp = 0;
        req.buf = null;
        req.uid = uin + "";
        req.wid = uin;

        CustomizeServer cs = SessionManager.Instance().getCustomServer();
        if (null != cs) {
            req.isp = cs.getOperator().operatorCode();
            req.buf = cs.getBizBuf();
        }

        stream.write(WupTool.encodeWup(req));
    }

    private void writeExtraData(char version, ByteArrayOutputStream stream) throws IOException {
        switch (version) {
            case '\u0002':
                stream.write(Convert.intToBytes(0));
                break;
            case '\u0003':
            case '\u0004':
                stream.write(Convert.intToBytes(0));
                stream.write(Convert.intToBytes(getSeqNo()));
                break;
        }
    }

    public byte[] createUpStream(byte[] busiBuffer, boolean needCompress, UniAttribute attr, RetryInfo retry,
                                 String sessionInfo, long sessionKey, boolean needSessionInfo, QmfTokenInfo tokenInfo,
                                 String conversionInfo, String from) {

        if (null == busiBuffer) {
            WnsLog.e(TAG, "NO BUSI DATA BYE!");
            return null;
        }

        QmfBusiControl busiControl = createBusiControl(needCompress, busiBuffer.length, SUPPORT_COMPRESS, false);

        attr.setEncodeName("UTF-8");
        String packetQUA = Request.getQUA();
        if (!needSessionInfo) {
            sessionInfo = "";
            packetQUA = "";
            tokenInfo.setKey(new byte[] { (byte) 0x00 });
        } else {
            WnsLog.w(TAG, "sessionIdChanged=" + needSessionInfo + ", sessionId=" + sessionKey + ",deviceInfo="
                    + sessionInfo);
        }
        String encodeCmd = this.command;
        if (WnsCmdMap.instance().enableShortCommand()) {
            encodeCmd = WnsCmdMap.instance().getShortCommand(this.command);
        }

        if (needCompress) {
            ICompression compression = CompressionFactory.createCompression(CompressionFactory.METHOD.ZIP);
            if (null == compression) {
                WnsLog.e(TAG, "NO COMPRESS METHOD!");
                return null;
            }
            byte[] zipped_bytes = compression.compress(busiBuffer);
            if (null == zipped_bytes) {
                WnsLog.e(TAG, "I AM SO SORRY,MAY BE NO MEMORY!");
                return null;
            } else {
                QmfUpstream qmfstream = new QmfUpstream(seqNo, Request.getAppID(), uin, packetQUA, encodeCmd,
                        sessionInfo, tokenInfo, new QmfClientIpInfo((byte) 0, (short) 0, 0, null), zipped_bytes,
                        attr.encode(), 0, sessionKey, retry, busiControl, conversionInfo, from);
                try {
                    return WupTool.encodeWup(qmfstream);
                } catch (Exception e) {
                    StringBuilder sb = new StringBuilder();
                    qmfstream.display(sb, 1);
                    WnsLog.e(TAG, "encode wup fail = " + sb.toString(), e);
                    return null;
                }
            }
        } else {
            QmfUpstream qmfstream = new QmfUpstream(seqNo, Request.getAppID(), uin, packetQUA, encodeCmd, sessionInfo,
                    tokenInfo, new QmfClientIpInfo((byte) 0, (short) 0, 0, null), busiBuffer, attr.encode(), 0,
                    sessionKey, retry, busiControl, conversionInfo, from);
            try {
                return WupTool.encodeWup(qmfstream);
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder();
                qmfstream.display(sb, 1);
                WnsLog.e(TAG, "encode wup fail = " + sb.toString(), e);
                return null;
            }
        }
    }

    private QmfBusiControl createBusiControl(boolean compFlag, int lenBeforeComp, int rspCompFlag, boolean noexit) {
        QmfBusiControl busiCtrl = new QmfBusiControl();
        busiCtrl.compFlag = compFlag ? 1 : 0;
        busiCtrl.lenBeforeComp = lenBeforeComp;
        busiCtrl.rspCompFlag = rspCompFlag;
        busiCtrl.noexit = noexit;
        return busiCtrl;
    }
}
