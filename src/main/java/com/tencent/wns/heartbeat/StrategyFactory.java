/*
 * Picks a heartbeat strategy from the business kind of the global client, building a new object on
 * each call.
 */
package com.tencent.wns.heartbeat;

import com.tencent.wns.data.Client;
import com.tencent.wns.service.WnsGlobal;

/**
 * The heartbeat strategy of the client's kind of business.
 */
public class StrategyFactory {

    public static HeartbeatStrategy getDefaultHeartbeatStrategy() {
        Client client = WnsGlobal.getClient();
        if (client != null && client.getBusiness() != null) {
            switch (client.getBusiness()) {
                case IM:
                    return new IMHeartbeatStrategy();
                case SIMPLE:
                    return new SimpleHeartbeatStrategy();
            }
        }
        // No client, no business kind, or a kind other than IM or SIMPLE all fall back to this
        // strategy.
        return new DefaultHeartbeatStrategy();
    }
}
