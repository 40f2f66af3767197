/*
 * Callback that lets video components follow the host's pause, resume, stop and destroy events.
 */
package com.example.social.interfaces;

public interface VideoLifecycleCallback {
    void onPause();

    void onDestroy();

    void onResume();

    void onStop();
}
