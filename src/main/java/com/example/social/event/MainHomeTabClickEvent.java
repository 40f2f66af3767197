package com.example.social.event;

/**
 * A tap on a tab of the main screen, by its position (0 home, 1 message, 2 live, 3 mine). Posted
 * without a position (-1) when the user leaves the home tab from inside it.
 */
public class MainHomeTabClickEvent {

    private final int position;

    public MainHomeTabClickEvent() {
        this(-1);
    }

    public MainHomeTabClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
