package jiguang.chat.pickerimage.utils;

/** Folders of the chat module's files, each under the app's storage directory. */
public enum StorageType {
    TYPE_TEMP("temp/"),
    TYPE_IMAGE("image/"),
    TYPE_AUDIO("audio/");

    private final String path;

    StorageType(String path) {
        this.path = path;
    }

    public String getStoragePath() {
        return path;
    }
}
