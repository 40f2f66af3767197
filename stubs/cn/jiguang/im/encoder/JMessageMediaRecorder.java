/*
 * Replaces cn.jiguang.im.encoder.JMessageMediaRecorder of the JMessage IM SDK (cn.jiguang.im, the customised build the app uses), which no registry serves.
 */
package cn.jiguang.im.encoder;

import android.media.MediaRecorder;

/**
 * Stand-in for the customised JMessage build's JMessageMediaRecorder, its voice recorder with the
 * MediaRecorder interface: here it is the platform MediaRecorder.
 */
public class JMessageMediaRecorder extends MediaRecorder {
}
