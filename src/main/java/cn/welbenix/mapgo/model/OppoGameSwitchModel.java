package cn.welbenix.mapgo.model;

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
