/*
 * Holds a room id plus lists of PK theme names and theme explanations.
 */
package cn.welbenix.live.model;

import java.util.List;

public class LivePkThemeModel {

    public long roomId;
    public List<String> themeName;
    public List<String> themeExplain;

    /**
     * Ignores null; otherwise it shares both list references and leaves roomId unchanged.
     */
    public void setLivePkThemeModel(LivePkThemeModel livePkThemeModel) {
        if (livePkThemeModel == null) {
            return;
        }
        this.themeName =livePkThemeModel.themeName;
        this.themeExplain = livePkThemeModel.themeExplain;
    }
}
