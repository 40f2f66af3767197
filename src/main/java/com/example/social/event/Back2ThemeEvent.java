package com.example.social.event;

/**
 * Posted when a page opened from a theme square goes back to it; fromType tells which page.
 */
public class Back2ThemeEvent {

    private int fromType;

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }
}
