// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which no registry serves:
// a set of danmakus.
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {

    BaseDanmaku first();

    boolean addItem(BaseDanmaku item);

    int size();

    void clear();
}
