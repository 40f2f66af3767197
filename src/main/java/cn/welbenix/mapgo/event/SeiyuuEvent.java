/*
 * BaseEvent carrying a single SeiyuuModel reference.
 */
package cn.welbenix.mapgo.event;

import cn.welbenix.mapgo.model.emotion.SeiyuuModel;

public class SeiyuuEvent extends BaseEvent {

    /**
     * Null until setModel runs; it is stored as given and not copied.
     */
    private SeiyuuModel model;

    public SeiyuuModel getModel() {
        return model;
    }

    public void setModel(SeiyuuModel model) {
        this.model = model;
    }
}
