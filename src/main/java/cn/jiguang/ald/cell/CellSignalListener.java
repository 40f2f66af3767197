/*
 * Receives the signal-strength updates registered by CellInfoCollector.startPhoneStateListening.
 * On an update it records the GSM strength on the collector, builds and delivers the cell array
 * through appendCells, and then unregisters itself through stopListening.
 */
package cn.jiguang.ald.cell;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import org.json.JSONArray;

import cn.jiguang.ald.log.LogHelper;

/**
 * 监听手机信号强度变化
 */
final class CellSignalListener extends PhoneStateListener {

    // 解码后的字符串
    private static final String[] STRINGS;

    static {
        String[] encoded = {
                "", ""
        };
        STRINGS = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            STRINGS[i] = decode(encoded[i]);
        }
    }

    /**
     * The collector provides the TelephonyManager, callbacks and operator fields that appendCells
     * reads.
     */
    public CellSignalListener(CellInfoCollector cellInfoCollector) {
        this.collector = cellInfoCollector;
    }

    private final CellInfoCollector collector;

    // 按位异或解码混淆字符串
    private static String decode(String encoded) {
        // Uses the same index mod 5 XOR scheme as CellInfoCollector, with a different set of keys.
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 5) {
                case 0:
                    key = 1;
                    break;
                case 1:
                    key = 101;
                    break;
                case 2:
                    key = 53;
                    break;
                case 3:
                    key = 103;
                    break;
                default:
                    key = 99;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        // Must be written before appendCells, which uses it as the serving cell's signal value.
        collector.gsmSignalStrength = signalStrength.getGsmSignalStrength();
        JSONArray cellInfos = new JSONArray();
        CellInfoCollector.appendCells(collector, cellInfos);
        LogHelper.warnOnly(STRINGS[0], STRINGS[1] + collector.gsmSignalStrength);
        // Runs after the results are delivered, so further updates do not build the array again.
        collector.stopListening();
    }
}
