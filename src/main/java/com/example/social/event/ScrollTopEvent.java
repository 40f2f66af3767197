package com.example.social.event;

/**
 * Asks the list of one tab to scroll back to its top.
 */
public class ScrollTopEvent {

    private int tab;

    public ScrollTopEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}
