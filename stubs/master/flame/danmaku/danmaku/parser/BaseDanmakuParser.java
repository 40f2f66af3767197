// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which no registry serves:
// turns a source into the first set of danmakus.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {

    protected abstract IDanmakus parse();

    public IDanmakus getDanmakus() {
        return parse();
    }
}
