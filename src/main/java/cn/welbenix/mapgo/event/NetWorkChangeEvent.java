/*
 * BaseEvent holding a single network-available flag.
 */
package cn.welbenix.mapgo.event;

public class NetWorkChangeEvent extends BaseEvent {


    private boolean isHasNet;


    public boolean isHasNet() {
        return isHasNet;
    }

    public void setHasNet(boolean hasNet) {
        isHasNet = hasNet;
    }

    /**
     * This is the only constructor, so every instance must be given the flag.
     */
    public NetWorkChangeEvent(boolean isHasNet) {
        this.isHasNet = isHasNet;
    }
}
