package cn.jiguang.ald.cell;

import org.json.JSONArray;

/**
 * Receives the cells that CellInfoCollector found, or hears that it found none.
 */
public interface CellInfoCallback {

    void onResult(JSONArray cellInfos);

    void onFinish();
}
