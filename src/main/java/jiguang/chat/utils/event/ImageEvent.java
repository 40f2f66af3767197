package jiguang.chat.utils.event;

/**
 * An item of the chat's "more" panel was tapped. The flag says which: 1 pick a picture, 2 take a
 * photo, 3 send a location, 8 give a gift.
 */
public class ImageEvent {
    private final int flag;

    public ImageEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
