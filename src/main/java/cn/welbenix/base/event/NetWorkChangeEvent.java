/*
 * Event carrying one flag that says whether the network is present, set at construction and
 * changeable later.
 */
package cn.welbenix.base.event;

public class NetWorkChangeEvent  extends  BaseEvent{

    private boolean isHasNet ;

    public boolean isHasNet() {
        return isHasNet;
    }

    public void setHasNet(boolean hasNet) {
        isHasNet = hasNet;
    }

    public NetWorkChangeEvent( boolean isHasNet){
        this.isHasNet =isHasNet ;
    }
}
