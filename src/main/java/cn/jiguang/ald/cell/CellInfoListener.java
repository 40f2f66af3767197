package cn.jiguang.ald.cell;

/**
 * 基站信息收集监听器
 * 当基站信息收集完成时触发回调
 */
public interface CellInfoListener {

    /**
     * 当基站信息收集完成时触发回调。
     */
    void onCellInfoReady();
}
