/*
 * An immutable pair, fixed in the constructor, of a face's drawable resource id and its text form;
 * the face grid draws the id.
 */
package cn.welbenix.base.widget.facelib.model;

/**
 * 一个表情：显示用的图片资源 id 和它在文字里的写法，如 "[微笑]"。
 */
public class ChatFaceModel {

    private final int id;
    private final String character;

    public ChatFaceModel(int id, String character) {
        this.id = id;
        this.character = character;
    }

    public int getId() {
        return id;
    }

    public String getCharacter() {
        return character;
    }
}
