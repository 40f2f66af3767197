/*
 * Backend stand-in: tipping a post or a user with bubble coins. The gifts to choose from with the
 * caller's balance, and the tip, which takes the gift's coins from the caller's balance.
 */
package backend;

import static backend.HomeFeedEndpoints.login;

import backend.BackendServer.ApiError;
import backend.Store.User;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

class RewardEndpoints {

    /** The code on which the app offers to recharge. */
    static final int ERROR_NOT_ENOUGH_COINS = 14003;

    static void register(BackendServer server) {
        Store store = server.store;
        // Each gift's icon (seed.json's giftIcon) goes into the file store, which serves it.
        store.rewardConfig.forEach(g -> g.put("giftIcon", FileEndpoints.serveSeedFile(store, g.getString("giftIcon"))));
        server.on("reward/V3_1_0_configList", (body, user) -> {
            login(user);
            JSONObject data = new JSONObject();
            data.put("bubbleAmount", user.bubbleMoney);
            data.put("configList", new ArrayList<>(store.rewardConfig));
            return data;
        });
        server.on("reward/doReward", (body, user) -> {
            login(user);
            long rewardId = body.getLongValue("rewardId");
            JSONObject gift = store.rewardConfig.stream().filter(g -> g.getLongValue("rewardId") == rewardId).findFirst()
                    .orElseThrow(() -> new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "礼物不存在"));
            User receiver = HomeFeedEndpoints.user(store, body.getLongValue("beRewardUserId"));
            if (receiver.userId == user.userId) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "不能打赏自己");
            }
            long coins = gift.getLongValue("rewardNum");
            long left;
            synchronized (user) {
                if (user.bubbleMoney < coins) {
                    throw new ApiError(ERROR_NOT_ENOUGH_COINS, "泡泡币余额不足");
                }
                left = user.bubbleMoney -= coins;
            }
            OrderEndpoints.coinBill(store, user.userId, "打赏-" + gift.getString("giftName"), -coins);
            JSONObject tip = new JSONObject();
            tip.put("from", user.userId);
            tip.put("to", receiver.userId);
            tip.put("rewardId", rewardId);
            tip.put("coins", coins);
            tip.put("channel", body.getIntValue("channel"));
            tip.put("commonId", body.getString("commonId"));
            tip.put("time", HomeFeedEndpoints.now());
            store.rewards.add(tip);
            JSONObject data = new JSONObject();
            data.put("totalAmount", String.valueOf(left));
            return data;
        });
    }
}
