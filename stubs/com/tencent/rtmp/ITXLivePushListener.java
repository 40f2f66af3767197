// Stand-in for Tencent LiteAV (com.tencent.rtmp), whose classes fail JVM verification and end in
// native code: the pusher's event listener.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {

    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
