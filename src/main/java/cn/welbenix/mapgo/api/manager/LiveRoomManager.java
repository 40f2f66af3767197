package cn.welbenix.mapgo.api.manager;

import cn.welbenix.mapgo.widgets.VoiceRoomScene;
import cn.welbenix.mapgo.widgets.scene.ChatRoomScene;
import cn.welbenix.mapgo.widgets.scene.RadioRoomScene;

/**
 * Keeps the room the user is in: its scene (voice, chat or radio room) while it is open, and the
 * mic seat picked in it (1-based).
 */
public class LiveRoomManager {

    private static final LiveRoomManager INSTANCE = new LiveRoomManager();

    private VoiceRoomScene voiceRoomScene;
    private ChatRoomScene chatRoomScene;
    private RadioRoomScene radioRoomScene;
    private int position;

    public static LiveRoomManager get() {
        return INSTANCE;
    }

    public VoiceRoomScene getVoiceRoomScene() {
        return voiceRoomScene;
    }

    public void setVoiceRoomScene(VoiceRoomScene voiceRoomScene) {
        this.voiceRoomScene = voiceRoomScene;
    }

    public ChatRoomScene getChatRoomScene() {
        return chatRoomScene;
    }

    public void setChatRoomScene(ChatRoomScene chatRoomScene) {
        this.chatRoomScene = chatRoomScene;
    }

    public RadioRoomScene getRadioRoomScene() {
        return radioRoomScene;
    }

    public void setRadioRoomScene(RadioRoomScene radioRoomScene) {
        this.radioRoomScene = radioRoomScene;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
