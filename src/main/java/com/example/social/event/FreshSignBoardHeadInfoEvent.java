package com.example.social.event;

/**
 * Posted after a make-up check-in, so the sign board's head info loads again.
 */
public class FreshSignBoardHeadInfoEvent {
}
