/*
 * Holds podcast and podcaster values for the podcast events. RadioSensorsManager sends only
 * podcast, podcasterID and podcasterName from it. Each getter returns its field unchanged, so an
 * unset field is null and its key is left out of the event.
 */
package cn.welbenix.mapgo.sensors.map.radio;

public class RadioSensorsModel {

    private String podcast;//播客名称
    private String podcasterID; //主播id
    private String event_duration;
    /**
     * costPerGift is a primitive long that defaults to 0, while costAllGift is held as a String
     * that defaults to null.
     */
    private long costPerGift;
    private String costAllGift;
    private String podcasterName;//主播昵称

    public String getPodcast() {
        return podcast;
    }

    public void setPodcast(String podcast) {
        this.podcast = podcast;
    }

    public String getPodcasterID() {
        return podcasterID;
    }

    public void setPodcasterID(String podcasterID) {
        this.podcasterID = podcasterID;
    }

    public String getEvent_duration() {
        return event_duration;
    }

    public void setEvent_duration(String event_duration) {
        this.event_duration = event_duration;
    }

    public long getCostPerGift() {
        return costPerGift;
    }

    public void setCostPerGift(long costPerGift) {
        this.costPerGift = costPerGift;
    }

    public String getCostAllGift() {
        return costAllGift;
    }

    public void setCostAllGift(String costAllGift) {
        this.costAllGift = costAllGift;
    }

    public String getPodcasterName() {
        return podcasterName;
    }

    public void setPodcasterName(String podcasterName) {
        this.podcasterName = podcasterName;
    }
}
