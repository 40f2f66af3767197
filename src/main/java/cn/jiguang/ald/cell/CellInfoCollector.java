/*
 * Gathers serving and neighbouring cell readings from TelephonyManager into a JSONArray of
 * per-cell JSON objects and delivers it to a CellInfoCallback. collectCellInfo first stores
 * operator name, network type label, network class, MCC and MNC in instance fields, which
 * buildCellJson copies into every object. On API 18+ it reads getAllCellInfo and keeps cells whose
 * IDs pass a per-type range check. On older APIs, or when that list is null, it registers a
 * CellSignalListener; that listener's update runs appendCells over the legacy CellLocation and
 * neighbour APIs. Completion goes to CellInfoListener when one is set, otherwise to the callback's
 * onFinish.
 */
package cn.jiguang.ald.cell;

import android.content.Context;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.NeighboringCellInfo;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.jiguang.ald.c.cache.ConfigSource;
import cn.jiguang.ald.device.ProcessUtil;
import cn.jiguang.ald.log.LogHelper;

/**
 * 基站信息采集类。
 * 通过回调返回采集结果，或通过监听器获知采集完成。
 */
public final class CellInfoCollector {

    // 解码后的字符串
    private static final String[] STRINGS;

    static {
        String[] encoded = {
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                ""
        };
        // Each decoded entry keeps the index of its encoded form, and the class reads them only by
        // index.
        STRINGS = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            STRINGS[i] = decode(encoded[i]);
        }
    }

    // 网络类型名称
    private String networkTypeName = "";
    // 网络类别
    private String networkClass = "";
    // 运营商 mnc
    private int mnc = -1;
    // mcc
    private int mcc = -1;
    // 运营商名称
    private String operatorName = "";
    /**
     * Stays null if getSystemService throws; collectCellInfo's getCellLocation call then fails
     * inside its try, so collection takes the no-location branch.
     */
    TelephonyManager telephonyManager = null;
    private Context context = null;
    /**
     * Written by CellSignalListener before it calls appendCells, which uses it as the serving
     * cell's signal value; it stays 0 until a signal update arrives.
     */
    int gsmSignalStrength = 0;
    /**
     * Kept so stopListening can unregister the same instance that was registered.
     */
    private CellSignalListener phoneStateListener = null;
    CellInfoListener cellInfoListener = null;
    /**
     * Replaced on every collectCellInfo call and read later by appendCells on the listener path,
     * so a second collection overwrites the target of a pending one.
     */
    CellInfoCallback resultCallback = null;

    public CellInfoCollector(Context context) {
        this.context = context;
        try {
            telephonyManager = (TelephonyManager) context.getSystemService(STRINGS[30]);
        } catch (Exception e) {
            LogHelper.info(STRINGS[1], STRINGS[29], e);
        }
    }

    // 按位异或解码混淆字符串
    private static String decode(String encoded) {
        // Each char is XORed with one of five fixed keys chosen by index mod 5, so positions 0, 5,
        // 10 use 120 and positions 1, 6, 11 use 18. Because XOR is its own inverse, the same
        // routine turns plain text into its encoded form. The result is interned.
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 5) {
                case 0:
                    key = 120;
                    break;
                case 1:
                    key = 18;
                    break;
                case 2:
                    key = 69;
                    break;
                case 3:
                    key = 108;
                    break;
                default:
                    key = 127;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    /**
     * 提取并校验 MNC（移动网络代码）。
     *
     * @param networkOperator 运营商编码字符串
     * @return MNC 值，异常时返回 -1
     */
    private static int parseMnc(String networkOperator) {
        // The MNC is everything after the three-digit MCC, so "46001" gives substring "01" and
        // returns 1. Strings longer than 6 chars, non-numeric tails and inputs shorter than 3
        // chars all end up returning -1.
        try {
            if (networkOperator.length() <= 6) {
                return Integer.parseInt(networkOperator.substring(3, networkOperator.length()));
            }
        } catch (Exception e) {
            LogHelper.error(STRINGS[1], STRINGS[14], e);
        }
        return -1;
    }

    /**
     * 构建基站信息 JSON 对象。
     */
    final JSONObject buildCellJson(int getDbm, int cellId, int locationAreaCode) {
        // Each object combines the three arguments with the operator and network fields from the
        // latest collectCellInfo run and a ConfigSource timestamp; a failing put is caught, so a
        // partly filled object can still be returned.
        JSONObject cellInfoJson = new JSONObject();

        try {
            cellInfoJson.put(STRINGS[4], mnc);
            cellInfoJson.put(STRINGS[8], cellId);
            cellInfoJson.put(STRINGS[11], networkTypeName);
            cellInfoJson.put(STRINGS[7], getDbm);
            cellInfoJson.put(STRINGS[5], mcc);
            cellInfoJson.put(STRINGS[9], operatorName);
            cellInfoJson.put(STRINGS[10], locationAreaCode);
            cellInfoJson.put(STRINGS[13], networkClass);

            long nowTime = ConfigSource.getTimestamp();
            LogHelper.info(STRINGS[1], STRINGS[12] + nowTime);
            cellInfoJson.put(STRINGS[6], nowTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cellInfoJson;
    }

    /**
     * 校验通用 Cell 信息合法性并构建 JSON 对象。
     */
    private JSONObject buildCellJsonIfValid(int getDbm, int cellId, int locationAreaCode, int cellType) {
        // Types 0 (LTE) and 3 (WCDMA) accept IDs below 268435455, while types 1 (GSM) and 2 (CDMA)
        // accept IDs below 65535. An ID of 70000 therefore passes for LTE but yields null for GSM.
        // The limits themselves, Integer.MAX_VALUE (Android's "unavailable" value) and any other
        // type code also yield null.
        if (cellId < 268435455 && (cellType == 0 || cellType == 3)) {
            return buildCellJson(getDbm, cellId, locationAreaCode);
        } else if (cellId < 65535 && (cellType == 1 || cellType == 2)) {
            return buildCellJson(getDbm, cellId, locationAreaCode);
        }
        return null;
    }

    /**
     * 填充当前 CellLocation 及邻近基站到 JSON 数组。
     */
    static void appendCells(CellInfoCollector cellInfoCollector, JSONArray cellInfos) {
        // Called from CellSignalListener on the listener path; it relies on operator and network
        // fields already set by collectCellInfo.
        CellLocation cellLocation = null;
        try {
            cellLocation = cellInfoCollector.telephonyManager.getCellLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no location, nothing is appended and neither the callback nor the listener is
        // notified.
        if (cellLocation != null) {
            try {
                if (cellLocation instanceof GsmCellLocation) {
                    GsmCellLocation location = (GsmCellLocation) cellLocation;
                    int cellId = location.getCid();
                    int locationAreaCode = location.getLac();
                    // The legacy location carries no signal value of its own, so the strength
                    // captured by the listener is used for both GSM and CDMA; unlike the API 18+
                    // path, no ID range check applies here.
                    JSONObject jSONObject = cellInfoCollector.buildCellJson(
                            cellInfoCollector.gsmSignalStrength, cellId, locationAreaCode);
                    cellInfos.put(jSONObject);
                } else if (cellLocation instanceof CdmaCellLocation) {
                    CdmaCellLocation location = (CdmaCellLocation) cellLocation;
                    int cellId = location.getBaseStationId();
                    int locationAreaCode = location.getNetworkId();
                    JSONObject jSONObject = cellInfoCollector.buildCellJson(
                            cellInfoCollector.gsmSignalStrength, cellId, locationAreaCode);
                    cellInfos.put(jSONObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            List<NeighboringCellInfo> neighboringCellInfo =
                    cellInfoCollector.telephonyManager.getNeighboringCellInfo();
            if (neighboringCellInfo != null) {
                for (NeighboringCellInfo info : neighboringCellInfo) {
                    // Converts GSM ASU to dBm, so an RSSI of 10 becomes 2*10-113 = -93. Neighbours
                    // are kept only for cid below 65535, and lac is not checked.
                    int rssi = 2 * info.getRssi() - 113;
                    int cid = info.getCid();
                    int lac = info.getLac();
                    if (cid < 65535) {
                        cellInfos.put(cellInfoCollector.buildCellJson(rssi, cid, lac));
                    }
                }
            }
            // resultCallback is non-null here because registration only happens after
            // collectCellInfo has seen a non-null callback; onFinish is not called on this path.
            cellInfoCollector.resultCallback.onResult(cellInfos);

            if (cellInfoCollector.cellInfoListener != null) {
                cellInfoCollector.cellInfoListener.onCellInfoReady();
            }
        }
    }

    /**
     * 通知结果：优先回调 listener，否则回调 callback。
     */
    private void fallbackToCallback() {
        // 通知结果（监听器或回调）
        LogHelper.info(STRINGS[1], STRINGS[3]);
        // A set listener takes precedence, so with a listener present onFinish is never called.
        if (cellInfoListener != null) {
            cellInfoListener.onCellInfoReady();
        } else if (resultCallback != null) {
            resultCallback.onFinish();
        }
    }

    /**
     * 注册信号强度监听，在无法通过 getAllCellInfo 获取基站列表时使用
     */
    private void startPhoneStateListening() {
        // The first signal-strength update triggers CellSignalListener, which finishes the
        // collection. If registration throws, completion is reported at once and onResult is never
        // called.
        try {
            // 启动监听
            phoneStateListener = new CellSignalListener(this);
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        } catch (Exception e) {
            LogHelper.warnOnly(STRINGS[1], STRINGS[2] + e.getMessage());
            fallbackToCallback();
        }
    }

    /**
     * 停止监听PhoneStateListener
     */
    public final void stopListening() {
        LogHelper.info(STRINGS[1], STRINGS[0]);
        try {
            // Both checks cover a collector whose service lookup failed or that never registered a
            // listener.
            if (telephonyManager != null && phoneStateListener != null) {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 设置监听
    public final void setCellInfoListener(CellInfoListener listener) {
        this.cellInfoListener = listener;
    }

    /**
     * 收集基站、cell 基站、邻近基站的信息
     *
     * @param callback 结果回调
     */
    public final void collectCellInfo(CellInfoCallback callback) {
        // Stored before the null check, so passing null also clears a previous callback, and
        // fallbackToCallback can then only reach the listener.
        this.resultCallback = callback;
        if (callback == null) {
            LogHelper.warnOnly(STRINGS[1], STRINGS[18]);
        } else {
            CellLocation cellLocation = null;
            try {
                // 获取基站位置
                cellLocation = telephonyManager.getCellLocation();
            } catch (Exception e) {
                LogHelper.error(STRINGS[1], STRINGS[28], e);
            }
            if (cellLocation != null) {
                // Reset first so that values from an earlier run never reach this run's JSON when
                // a later lookup fails.
                mcc = -1;
                mnc = -1;
                networkTypeName = "";
                networkClass = "";
                operatorName = "";

                operatorName = telephonyManager.getNetworkOperatorName();
                int networkType = telephonyManager.getNetworkType();
                LogHelper.verbose(STRINGS[15], STRINGS[24] + networkType);
                String networkTypeName;
                // Types 4, 5, 6, 7, 12 and 14 are TelephonyManager's CDMA, EVDO_0, EVDO_A, 1xRTT,
                // EVDO_B and EHRPD codes and share one label. Type 13 (LTE) gets another label,
                // and every other type, including 0 (unknown), gets a third.
                if (networkType != 4 && networkType != 7 && networkType != 5 && networkType != 6 && networkType != 12 && networkType != 14) {
                    if (networkType == 13) {
                        networkTypeName = STRINGS[22];
                    } else {
                        networkTypeName = STRINGS[23];
                    }
                } else {
                    networkTypeName = STRINGS[16];
                }
                LogHelper.verbose(STRINGS[15], STRINGS[25] + networkTypeName);

                // 网络类型
                this.networkTypeName = networkTypeName;
                // getNetworkType is queried again here rather than reusing networkType.
                this.networkClass = ProcessUtil.getNetworkClass(this.context, telephonyManager.getNetworkType());
                LogHelper.verbose(STRINGS[1],
                        STRINGS[19] + this.networkTypeName + STRINGS[17] + this.operatorName + STRINGS[21] + this.networkClass);

                try {
                    String mccMnc = telephonyManager.getNetworkOperator();
                    // For "46001" this gives mcc 460 and mnc 1; strings of 3 chars or fewer leave
                    // both at -1, and a null operator throws inside the try.
                    if (mccMnc.length() > 3) {
                        mcc = Integer.parseInt(mccMnc.substring(0, 3));
                        mnc = CellInfoCollector.parseMnc(mccMnc);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                JSONArray cellInfos = new JSONArray();
                // Here the result can only arrive through the signal listener, so the method
                // returns before fallbackToCallback and appendCells reports completion later.
                if (Build.VERSION.SDK_INT <= 17) {
                    this.startPhoneStateListening();
                    return;
                } else {
                    // API 18+ 获取多基站列表（可能返回 null 或抛异常）
                    List<CellInfo> cellInfoList = null;
                    try {
                        cellInfoList = telephonyManager.getAllCellInfo();
                    } catch (Exception e) {
                        LogHelper.errorOnly(STRINGS[1], STRINGS[26] + e);
                    }
                    // A null list falls back to the listener, while an empty list yields an empty
                    // array through onResult.
                    if (cellInfoList == null) {
                        this.startPhoneStateListening();
                        return;
                    } else {
                        // 遍历所有基站（主基站 + 邻区），统一构建 JSON 数组
                        for (CellInfo cellInfo : cellInfoList) {
                            if (cellInfo == null) {
                                LogHelper.warnOnly(STRINGS[1], STRINGS[20]);
                                continue;
                            }
                            if (cellInfo instanceof CellInfoLte) {
                                CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
                                if (Build.VERSION.SDK_INT <= 17) {
                                    continue;
                                }
                                CellSignalStrengthLte cellSignalStrengthLte = cellInfoLte.getCellSignalStrength();
                                CellIdentityLte cellIdentityLte = cellInfoLte.getCellIdentity();
                                // LTE uses ci as the cell ID and tac as the area code, and is
                                // validated as type 0.
                                JSONObject listJSONObject = this.buildCellJsonIfValid(
                                        cellSignalStrengthLte.getDbm(),
                                        cellIdentityLte.getCi(),
                                        cellIdentityLte.getTac(),
                                        0);
                                if (listJSONObject != null) {
                                    cellInfos.put(listJSONObject);
                                }
                            } else if (cellInfo instanceof CellInfoGsm) {
                                CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfo;
                                if (Build.VERSION.SDK_INT <= 17) {
                                    continue;
                                }
                                CellSignalStrengthGsm cellSignalStrengthGsm = cellInfoGsm.getCellSignalStrength();
                                CellIdentityGsm cellIdentityGsm = cellInfoGsm.getCellIdentity();
                                // GSM uses cid and lac, and is validated as type 1 against the
                                // 65535 limit.
                                JSONObject listJSONObject = this.buildCellJsonIfValid(
                                        cellSignalStrengthGsm.getDbm(),
                                        cellIdentityGsm.getCid(),
                                        cellIdentityGsm.getLac(),
                                        1);
                                if (listJSONObject != null) {
                                    cellInfos.put(listJSONObject);
                                }
                            } else if (cellInfo instanceof CellInfoCdma) {
                                CellInfoCdma cellInfoCdma = (CellInfoCdma) cellInfo;
                                if (Build.VERSION.SDK_INT <= 17) {
                                    continue;
                                }
                                CellSignalStrengthCdma cellSignalStrengthCdma = cellInfoCdma.getCellSignalStrength();
                                CellIdentityCdma cellIdentityCdma = cellInfoCdma.getCellIdentity();
                                // CDMA uses the base station ID as the cell ID and the network ID
                                // as the area code, and is validated as type 2.
                                JSONObject listJSONObject = this.buildCellJsonIfValid(
                                        cellSignalStrengthCdma.getDbm(),
                                        cellIdentityCdma.getBasestationId(),
                                        cellIdentityCdma.getNetworkId(),
                                        2);
                                if (listJSONObject != null) {
                                    cellInfos.put(listJSONObject);
                                }
                            } else if (cellInfo instanceof CellInfoWcdma) {
                                CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) cellInfo;
                                if (Build.VERSION.SDK_INT <= 17) {
                                    continue;
                                }
                                CellSignalStrengthWcdma cellSignalStrengthWcdma = cellInfoWcdma.getCellSignalStrength();
                                CellIdentityWcdma cellIdentityWcdma = cellInfoWcdma.getCellIdentity();
                                // WCDMA uses cid and lac, and is validated as type 3 against the
                                // larger limit.
                                JSONObject listJSONObject = this.buildCellJsonIfValid(
                                        cellSignalStrengthWcdma.getDbm(),
                                        cellIdentityWcdma.getCid(),
                                        cellIdentityWcdma.getLac(),
                                        3);
                                if (listJSONObject != null) {
                                    cellInfos.put(listJSONObject);
                                }
                            }
                        }
                        // Execution then falls through to fallbackToCallback, so the listener or
                        // onFinish also fires after the results.
                        callback.onResult(cellInfos);
                    }
                }
            } else {
                // A missing location skips straight to completion without any onResult.
                LogHelper.warnOnly(STRINGS[1], STRINGS[27]);
            }
        }
        // Reached for a null callback, for a missing location and after synchronous results;
        // skipped whenever the signal listener was registered.
        fallbackToCallback();
    }
}
