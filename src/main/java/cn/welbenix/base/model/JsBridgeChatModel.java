package cn.welbenix.base.model;

import java.io.Serializable;

/**
 * Marks a chat opened from a web page through the JS bridge; it travels to the chat screen as the
 * "jsBridge" extra.
 */
public class JsBridgeChatModel implements Serializable {

}
