package cn.welbenix.mapgo.model;

/**
 * Read by fastjson from the answers of UserApi.getOppoGameSwitch, UserApi.getSwitchStatus.
 */
public class OppoGameSwitchModel {
    private int status;
    private int game;

    public int isStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGame() {
        return game;
    }

    public void setGame(int game) {
        this.game = game;
    }
}
