/*
 * Delivers a finished reply or a TLV chunk to its Request, with both methods synchronized on this
 * manager so deliveries do not interleave. For a whole reply, completion is recorded first unless
 * TLV handling records it. WnsCode 0 then has its business body decompressed as the busiCompCtl
 * attribute in Extra directs, and success is reported. Any other code, or any exception, becomes a
 * failure.
 */
package com.tencent.wns.data.protocol;

import QMF_PROTOCAL.QmfBusiControl;

import com.qq.jce.wup.UniAttribute;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.util.compress.CompressionFactory;
import com.tencent.wns.util.compress.ICompression;

/**
 * 应答包处理类
 */
public class ResponseManager {

    private static final String TAG = "ResponseManager";

    /**
     * 请求TLV应答包处理
     * 
     * @param request
     *            请求对象
     */
    public synchronized void handleTlvResponse(Request request, boolean end, byte[] buf) {
        // On the last chunk, completion is recorded with the stream saved from the TLV header
        // reply before the chunk itself is handed over.
        if (true == end && request != null) {
            request.onRequestComplete(request.getStream());
        }

        if (request != null) {
            request.requestTlvSuccess(end, buf);
        }

    }

    /**
     * 请求应答包处理
     * 
     * @param request
     *            请求对象
     */
    public synchronized void handleResponse(Request request) {
        if (request == null) {
            return;
        }

        QmfDownstream stream = request.getStream();
        if (stream == null)
            return;

        try {
            // TLV replies skip this, because handleTlvResponse records completion on the final
            // chunk.
            if (!request.getHasTlv()) {
                request.onRequestComplete(stream);
            }

            // 根据WNS代码判断后续操作逻辑
            if (stream.WnsCode == 0) {
                UniAttribute uniAttr = new UniAttribute();
                uniAttr.decode(stream.Extra);
                QmfBusiControl busiCtrl = (QmfBusiControl) uniAttr.get(Stream.BUSI_COMP_CONTROL);
                // A missing control or compFlag 0 means the body is used as sent. 1 selects ZIP
                // and 2 selects GZIP. Any other value is logged and the request fails with 555.
                if (busiCtrl == null || busiCtrl.compFlag == 0) {
                    // 不需要解压缩
                } else {
                    // 需要解压缩
                    ICompression zipUtils = null;
                    if (1 == busiCtrl.compFlag) {
                        zipUtils = CompressionFactory.createCompression(CompressionFactory.METHOD.ZIP);
                    } else if (2 == busiCtrl.compFlag) {
                        zipUtils = CompressionFactory.createCompression(CompressionFactory.METHOD.GZIP);
                    }

                    if (zipUtils == null) {
                        WnsLog.e(TAG, "decompress fail , busiCtrl.compFlag = " + busiCtrl.compFlag);
                        request.requestFailed(555, com.tencent.wns.data.Error.getErrorMessage(555));
                        return;
                    }

                    stream.BusiBuff = zipUtils.decompress(stream.BusiBuff);
                }

                request.requestSuccess(stream);
            } else {
                request.requestFailed(stream.WnsCode, stream.WnsErrorMsg);
            }
        } catch (Exception e) {
            // Any exception, for example while decoding Extra or decompressing, fails the request
            // with 601.
            WnsLog.e(TAG, String.format("[S:%d] ", request.getSeqNo()) + "requestComplete fail", e);
            request.requestFailed(601, com.tencent.wns.data.Error.getErrorMessage(601));
        }
    }

}
