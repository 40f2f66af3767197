package com.example.social.event;

/**
 * Posted after a login, so the follow tab of the home feed loads again for the new user.
 */
public class LoginRefreshHomePageAttentionEvent {
}
