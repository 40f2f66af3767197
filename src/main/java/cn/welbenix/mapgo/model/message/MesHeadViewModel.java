/*
 * Holds four message summaries, each with content, count, time and title.
 */
package cn.welbenix.mapgo.model.message;

import cn.welbenix.base.app.BaseModel;

public class MesHeadViewModel extends BaseModel {

    public Object interactionMessage;
    public Object orderMessage;
    public Object petMessage;
    public Object systemMessage;

    /**
     * Naming this inner class Object shadows java.lang.Object inside MesHeadViewModel, so the four
     * fields above use this type.
     */
    public class Object {
        public String messageContent;
        public int messageCount;
        public long messageTime;
        public String messageTittle;
    }
}
