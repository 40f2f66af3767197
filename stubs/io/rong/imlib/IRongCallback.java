/*
 * Replaces io.rong.imlib.IRongCallback of the Rong IM / IMKit 2.x (io.rong), which no registry serves.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

/** Stand-in for Rong IM's IRongCallback: callbacks of a send. */
public interface IRongCallback {
    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
