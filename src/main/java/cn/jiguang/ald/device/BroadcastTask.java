/*
 * Shows the stored message as a short Toast (duration 0) when run, so a caller can post it to a
 * thread with a Looper, such as the main thread.
 */
package cn.jiguang.ald.device;

import android.content.Context;
import android.widget.Toast;

final class BroadcastTask implements Runnable {
    final Context context;
    final String message;

    BroadcastTask(final Context context, final String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, this.message, 0).show();
    }
}
