/*
 * Runs on the given Looper and dispatches each Message by its what code. The targets are the
 * owning ResultHandler, the DataStore singleton, the ReportSender flag, and the alarm, event and
 * push helpers. Before dispatch, a message whose data names a target id other than
 * ServiceConfig.localId goes to EventDispatcher and is not handled here. Codes 1006 and 1007 act
 * only by scheduling 1011 and 1010 on this same handler, so their effect follows the queue's
 * timing. Any Exception raised while handling is caught and discarded, so it never reaches the
 * looper's thread.
 */
package cn.jiguang.ald.connection;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.jiguang.ald.config.ServiceConfig;
import cn.jiguang.ald.core.report.EventDispatcher;
import cn.jiguang.ald.core.event.EventManager;
import cn.jiguang.ald.core.report.PushInitializer;
import cn.jiguang.ald.device.DeviceInfo;
import cn.jiguang.ald.device.StringUtils;
import cn.jiguang.ald.log.LogHelper;
import cn.jiguang.ald.task.EventRecorder;

final class WorkHandler extends Handler {
    /**
     * Owner whose appContext, executor and methods the cases act on; it is fixed at construction.
     */
    final ResultHandler owner;
    /**
     * Fifteen decoded strings. Slot 1 is the first argument of every log call here, slot 11 is the
     * target-id key, and slot 13 is the long-id key used by 7301, 7303, 7304, 7306 and 7402. Slots
     * 14, 0 and 4 are the int, byte-array and string keys for 7401 and 7402, and the remaining
     * slots are log message texts.
     */
    private final static String[] strings;

    // XOR-decodes the string table
    static {
        // Uses keys 19, 25, 60, 81 and 8, chosen by index modulo 5. The default branch fills slot
        // 0, steps 0 to 12 fill slots 1 to 13, and step 13 fills slot 14 and publishes the array.
        String[] decoded = new String[15];
        String encoded = "";
        int step = -1;
        int slot = 0;
        outer: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int pending;
            if (length <= 1) {
                pos = 0;
                pending = 1;
            } else {
                pos = 0;
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int next = pos;
                    while (true) {
                        char ch = chars[pos];
                        int key;
                        switch (next % 5) {
                            case 0:
                                key = 19;
                                break;
                            case 1:
                                key = 25;
                                break;
                            case 2:
                                key = 60;
                                break;
                            case 3:
                                key = 81;
                                break;
                            default:
                                key = 8;
                                break;
                        }
                        chars[pos] = (char) (ch ^ key);
                        next++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = next;
                    pending = 0;
                    continue;
                }
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (step) {
                        case 0:
                            decoded[slot] = value;
                            encoded = "";
                            step = 1;
                            slot = 2;
                            continue outer;
                        case 1:
                            decoded[slot] = value;
                            encoded = "";
                            step = 2;
                            slot = 3;
                            continue outer;
                        case 2:
                            decoded[slot] = value;
                            encoded = "";
                            step = 3;
                            slot = 4;
                            continue outer;
                        case 3:
                            decoded[slot] = value;
                            encoded = "";
                            step = 4;
                            slot = 5;
                            continue outer;
                        case 4:
                            decoded[slot] = value;
                            encoded = "";
                            step = 5;
                            slot = 6;
                            continue outer;
                        case 5:
                            decoded[slot] = value;
                            encoded = "";
                            step = 6;
                            slot = 7;
                            continue outer;
                        case 6:
                            decoded[slot] = value;
                            encoded = "";
                            step = 7;
                            slot = 8;
                            continue outer;
                        case 7:
                            decoded[slot] = value;
                            encoded = "";
                            step = 8;
                            slot = 9;
                            continue outer;
                        case 8:
                            decoded[slot] = value;
                            encoded = "";
                            step = 9;
                            slot = 10;
                            continue outer;
                        case 9:
                            decoded[slot] = value;
                            encoded = "";
                            step = 10;
                            slot = 11;
                            continue outer;
                        case 10:
                            decoded[slot] = value;
                            encoded = "";
                            step = 11;
                            slot = 12;
                            continue outer;
                        case 11:
                            decoded[slot] = value;
                            encoded = "";
                            step = 12;
                            slot = 13;
                            continue outer;
                        case 12:
                            decoded[slot] = value;
                            slot = 14;
                            encoded = "";
                            step = 13;
                            continue outer;
                        case 13:
                            decoded[slot] = value;
                            strings = decoded;
                            break outer;
                        default:
                            decoded[slot] = value;
                            encoded = "";
                            step = 0;
                            slot = 1;
                            continue outer;
                    }
                }
                pending = 1;
            }
        }
    }

    public WorkHandler(ResultHandler owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        // Handler's own handleMessage does nothing, so this call adds no behaviour before the
        // logging below.
        super.handleMessage(message);
        LogHelper.verbose(WorkHandler.strings[1], WorkHandler.strings[7] + message.toString());
        try {
            String target = "";
            // Message.getData creates an empty Bundle when none was set, so target is null here
            // whenever the message carries no target key.
            Bundle data = message.getData();
            if(data != null) {
                target = data.getString(WorkHandler.strings[11]);
            }

            // messages addressed elsewhere are forwarded
            if(!StringUtils.isEmpty(target) && !target.equals(ServiceConfig.localId)) {
                // EventDispatcher.init runs before every forward. The whole bundle travels with
                // the target id, and the what code of such messages is never looked at.
                EventDispatcher.init();
                EventDispatcher.dispatch(this.owner.appContext, target, data);
                return;
            }

            // Each case ends with return, so exactly one action runs per message.
            switch(message.what) {
                case 1001: {
                    LogHelper.info(WorkHandler.strings[1], WorkHandler.strings[10]);
                    // Schedules the alarm with the application context rather than appContext
                    // itself, then switches the push mode to ReportAction.DEFAULT.
                    DeviceInfo.scheduleAlarm(this.owner.appContext.getApplicationContext());
                    PushInitializer.switchMode(this.owner.appContext, ReportAction.DEFAULT);
                    return;
                }
                case 1002: {
                    EventRecorder.flushAll(this.owner.appContext);
                    return;
                }
                case 1003: {
                    this.owner.destroy();
                    return;
                }
                case 1004: {
                    // 1004 and 1005 differ only in the boolean passed to the owner's updateState.
                    this.owner.updateState(true);
                    return;
                }
                case 1005: {
                    this.owner.updateState(false);
                    return;
                }
                case 1006: {
                    // Works as a debounce: queued 1011 and 1010 messages are dropped and a 1011 is
                    // queued 3 s out. A 1006 at 0 s and another at 2 s thus lead to a single 1011
                    // at about 5 s, and any waiting 1010 is cancelled.
                    this.removeMessages(1011);
                    this.removeMessages(1010);
                    this.sendEmptyMessageDelayed(1011, 3000L);
                    return;
                }
                case 1007: {
                    // Unlike 1006 this removes nothing, so two 1007 messages 100 ms apart cause
                    // two 1010 runs, each about 200 ms after its 1007.
                    this.sendEmptyMessageDelayed(1010, 200L);
                    return;
                }
                case 1010: {
                    // Passes the owner's own executor field as the argument.
                    this.owner.startReport(this.owner.executor);
                    return;
                }
                case 1011: {
                    this.owner.startIfAllowed();
                    return;
                }
                case 1022: {
                    this.owner.switchInterval();
                    return;
                }
                case 1031: {
                    DeviceInfo.scheduleAlarm(this.owner.appContext.getApplicationContext());
                    return;
                }
                case 1032: {
                    EventManager.getInstance().refresh(this.owner.appContext);
                    return;
                }
                case 7301: {
                    // Bundle.getLong returns 0 when the key is missing, so 7301, 7303, 7304 and
                    // 7306 then pass an id of 0 to the owner.
                    this.owner.doAck(message.getData().getLong(WorkHandler.strings[13]));
                    return;
                }
                case 7303: {
                    this.owner.controlReport(message.getData().getLong(WorkHandler.strings[13]));
                    return;
                }
                case 7304: {
                    this.owner.controlDetail(message.getData().getLong(WorkHandler.strings[13]));
                    return;
                }
                case 7306: {
                    // The message's arg2 becomes the second argument.
                    this.owner.deleteFailedReport(message.getData().getLong(WorkHandler.strings[13]), message.arg2);
                    return;
                }
                case 7307: {
                    // Only sets ReportSender.sending to false; nothing else changes.
                    ReportSender.sending.set(false);
                    return;
                }
                case 7401: {
                    Bundle payload = message.getData();
                    if(payload == null) {
                        LogHelper.warnDetail(WorkHandler.strings[1], WorkHandler.strings[6]);
                        return;
                    }

                    // Missing keys fall back to Bundle defaults: type becomes 0, and the bytes and
                    // text become null. DataStore.saveData receives these values as they are.
                    int type = payload.getInt(WorkHandler.strings[14]);
                    byte[] bytes = payload.getByteArray(WorkHandler.strings[0]);
                    String text = payload.getString(WorkHandler.strings[4]);
                    DataStore.getInstance().saveData(bytes, text, type);
                    return;
                }
                case 7402: {
                    Bundle payload = message.getData();
                    if(payload == null) {
                        LogHelper.warnDetail(WorkHandler.strings[1], WorkHandler.strings[2]);
                        return;
                    }

                    String text = payload.getString(WorkHandler.strings[4]);
                    // message.obj is passed on as it is, whatever its type, unlike 7403 and 7404,
                    // which check it.
                    DataStore.getInstance().saveResult(message.getData().getLong(WorkHandler.strings[13]), text, message.obj);
                    return;
                }
                case 7403: {
                    // obj must be a PendingRecord. A null obj and an obj of any other type each
                    // log their own warning and leave DataStore untouched.
                    if(message.obj != null) {
                        if(message.obj instanceof PendingRecord) {
                            DataStore.getInstance().removeRecord((PendingRecord) message.obj);
                            return;
                        }

                        LogHelper.warnOnly(WorkHandler.strings[1], WorkHandler.strings[5]);
                        return;
                    }

                    LogHelper.warnOnly(WorkHandler.strings[1], WorkHandler.strings[3]);
                    return;
                }
                case 7404: {
                    // Same check as 7403, but the record is added instead of removed.
                    if(message.obj != null) {
                        if(message.obj instanceof PendingRecord) {
                            DataStore.getInstance().addRecord((PendingRecord) message.obj);
                            return;
                        }

                        LogHelper.warnOnly(WorkHandler.strings[1], WorkHandler.strings[12]);
                        return;
                    }

                    LogHelper.warnOnly(WorkHandler.strings[1], WorkHandler.strings[8]);
                    return;
                }
                default: {
                    // Unknown codes are only logged, together with their what value.
                    LogHelper.warnOnly(WorkHandler.strings[1], WorkHandler.strings[9] + message.what);
                    return;
                }
            }
        }
        catch(Exception e) {
        }
    }
}
