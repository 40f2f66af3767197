package cn.welbenix.mapgo.event;

/**
 * Asks the lists to delete a skill dynamic by its id.
 */
public class MineSkillsDeleteEvent {

    private int id;

    public MineSkillsDeleteEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
