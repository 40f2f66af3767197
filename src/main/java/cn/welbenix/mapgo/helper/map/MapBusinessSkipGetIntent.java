package cn.welbenix.mapgo.helper.map;

import android.content.Intent;

/**
 * desc   : 根据业务逻辑来跳转，每个跳转地址需要的参数不一样
 */

public class MapBusinessSkipGetIntent {

    /**
     * desc   : 不带参数的跳转
     */
    public static Intent getMapDetailsZeroParameterIntent() {
        Intent intent = new Intent();
        return intent;
    }

    /**
     * @param mapId 地图的编号
     * @return desc   : 传递map_id 地图的编号
     */
    public static Intent getMapDetailsOneParameterIntent(String mapId) {
        Intent intent = new Intent();
        intent.putExtra("map_id", mapId);
        return intent;
    }

    /**
     * @param mapId         地图的编号
     * @param mapOriginType 地图来源类型
     */
    public static Intent getMapBusinessDetailsTwoParameterIntent(String mapId, int mapOriginType) {
        Intent intent = new Intent();
        intent.putExtra("map_id", mapId);
        intent.putExtra("map_origin_type", mapOriginType);
        return intent;
    }

    /**
     * @param mapId         地图的编号
     * @param mapOriginType 地图来源类型
     * @param mapType       地图的类型
     * @return desc   : 地图对应着mapId mapType mapOriginType
     */
    public static Intent getMapDetailsThreeParameterIntent(String mapId, String mapType, int mapOriginType) {
        Intent intent = new Intent();
        intent.putExtra("map_id", mapId);
        intent.putExtra("map_origin_type", mapOriginType);
        intent.putExtra("map_type", mapType);
        return intent;
    }
}
