/*
 * One shared instance holds an in-memory map from video url to a saved position. Every method
 * locks that instance, so calls from several threads do not interleave. Entries last until they
 * are removed or the process ends, and nothing is persisted.
 */
package cn.welbenix.base.utils.manager;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述 视频播放进度：按视频地址记住播放到的位置，再次播放时接着播
 */
public class PlayerProcessManager {

    private static final PlayerProcessManager INSTANCE = new PlayerProcessManager();

    private final Map<String, Integer> processMap = new HashMap<>();

    public static PlayerProcessManager getInstance() {
        return INSTANCE;
    }

    public synchronized void savePlayerProcess(String url, int process) {
        processMap.put(url, process);
    }

    /**
     * 没有记录时为 0
     */
    public synchronized int getPlayerProcess(String url) {
        Integer process = processMap.get(url);
        return process == null ? 0 : process;
    }

    public synchronized void removePlayerProcess(String url) {
        processMap.remove(url);
    }

    public synchronized void removeAllPlayerProcess() {
        processMap.clear();
    }
}
