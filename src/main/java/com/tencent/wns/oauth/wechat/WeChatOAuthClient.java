package com.tencent.wns.oauth.wechat;

import com.tencent.wns.oauth.OAuthClient;

/**
 * A saved WeChat or QQ OAuth login (login types 1 and 3).
 */
public class WeChatOAuthClient extends OAuthClient {
}
