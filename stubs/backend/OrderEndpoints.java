/*
 * Backend stand-in: orders and the wallet. Booking a talent's skill (or one of the
 * talents' flash-sale offers), paying the order from the balance (Store.User.availableAmount; Alipay and WeChat
 * Pay get the payment request and nothing comes back from them, so those orders stay unpaid), the buyer's and
 * the talent's order lists, accepting, rejecting, cancelling (a paid order's money goes back to the balance),
 * confirming the service (the talent earns the price), rating, complaining; coupons; the balance's bill; bubble-coin and
 * balance recharge packages, whose payments likewise stay unpaid; my income of soap, tips and orders, and sending it on to
 * the balance, which waits for the platform's review; withdrawing, which needs an Alipay account
 * certified by Alipay (so here it is always refused). Balances, coupons and packages come from
 * stubs/backend/orders.json.
 */
package backend;

import static backend.HomeFeedEndpoints.login;
import static backend.HomeFeedEndpoints.page;

import backend.BackendServer.ApiError;
import backend.Store.User;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

class OrderEndpoints {

    static final File SEED = new File("stubs/backend/orders.json");
    static final int ERROR_NOT_FOUND = HomeFeedEndpoints.ERROR_NOT_FOUND;
    static final int ERROR_REFUSED = HomeFeedEndpoints.ERROR_REFUSED;
    /** The app's code for a balance that doesn't cover the payment (ApiExceptionEnum.ERROR_BALANCE_NOT_ENOUGH). */
    static final int ERROR_BALANCE_NOT_ENOUGH = 14011;

    /** The bill type of the bubble-coin bill. */
    static final int BILL_COINS = 2;
    /** Order states (orderStatus as OrderDetailVM reads it): paid and waiting for the talent, unpaid, accepted, finished, rejected by the talent, cancelled by the buyer. */
    static final int PAID = 0;
    static final int UNPAID = 1;
    static final int ACCEPTED = 3;
    static final int FINISHED = 6;
    static final int REJECTED = -1;
    static final int CANCELLED = -2;
    /** isComplain of an order whose complaint waits for the ruling. */
    static final int COMPLAINING = 1;
    /** orderType: a booking, or a flash-sale order. */
    static final int BOOKING = 0;
    static final int SECKILL = 1;
    /** payType of exchange/orderPayment: Alipay, WeChat Pay, the balance. */
    static final int PAY_ALIPAY = 0;
    static final int PAY_WECHAT = 1;
    static final int PAY_BALANCE = 3;
    /** The least that can be withdrawn. */
    static final double MIN_WITHDRAW = 100;
    /** How long an unpaid order waits for its payment. */
    static final long PAY_WINDOW_MS = 15 * 60 * 1000;

    static class Order {
        long id;
        String num;
        long buyerId;
        long talentId;
        JSONObject skill;
        String beginTime;
        double buyCount;
        double unitPrice;
        double totalPrice;
        double couponPrice;
        double realPrice;
        long couponId;
        String description;
        int orderType;
        volatile int status;
        String reason;
        long createdAt;
        int score;
        String comment;
        String commentTime;
        /** 1 while the buyer's complaint (appeal for a refund) waits for the service's ruling. */
        int complain;
        String complainReason;
        JSONArray complainPics;
        String complainTime;
    }

    /** The order area's data for one server. */
    static class Orders {
        final Map<Long, Order> orders = new ConcurrentSkipListMap<>();
        /** Each user's coupons: couponId, price, couponName, minStandard, vaildTime, status (0 unused, 1 used). */
        final Map<Long, List<JSONObject>> coupons = new ConcurrentHashMap<>();
        /** Each user's balance bill, newest first: billId, billType, billSum, createTime, month. */
        final Map<Long, List<JSONObject>> bills = new ConcurrentHashMap<>();
        /** Each user's bubble-coin bill, as the balance bill. */
        final Map<Long, List<JSONObject>> coinBills = new ConcurrentHashMap<>();
        /** Recharge payments asked of Alipay or WeChat Pay: userId, kind, money, coins, channel, paid. */
        final List<JSONObject> recharges = new CopyOnWriteArrayList<>();
        final List<JSONObject> bubbleCoinConfig = new CopyOnWriteArrayList<>();
        final List<JSONObject> balanceConfig = new CopyOnWriteArrayList<>();
        /** Income sent to the balance (userId, kind, amount, time), waiting for the platform's review, which no one does here. */
        final List<JSONObject> incomeExchanges = new CopyOnWriteArrayList<>();
        /** The least of each kind of income that one exchange takes: soap (pieces), gifts, orders (yuan). */
        final List<Double> incomeLimits = new CopyOnWriteArrayList<>();
        /** Users whose bound Alipay account passed Alipay's certification (none can here). */
        final java.util.Set<Long> alipayCertified = ConcurrentHashMap.newKeySet();

        Order order(long id) throws ApiError {
            Order order = orders.get(id);
            if (order == null) {
                throw new ApiError(ERROR_NOT_FOUND, "订单不存在");
            }
            return order;
        }
    }

    private static final Map<Store, Orders> STATE = Collections.synchronizedMap(new WeakHashMap<>());

    static Orders of(Store store) {
        return STATE.computeIfAbsent(store, s -> new Orders());
    }

    static void register(BackendServer server) {
        Store store = server.store;
        Orders state = of(store);
        try {
            seed(store, state);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }

        // ---- booking ----
        server.on("order/addOrder", (body, user) -> {
            login(user);
            long talentId = body.getLongValue("teacherId");
            if (talentId == user.userId) {
                throw new ApiError(ERROR_REFUSED, "不能约自己");
            }
            JSONObject skill = TalentEndpoints.of(store).skills.stream()
                    .filter(s -> s.getLongValue("userId") == talentId && s.getLongValue("skillId") == body.getLongValue("authenticationId"))
                    .findFirst().orElseThrow(() -> new ApiError(ERROR_NOT_FOUND, "技能不存在"));
            double buyCount = body.getDoubleValue("buyCount");
            if (buyCount <= 0) {
                throw new ApiError(ERROR_REFUSED, "请选择时长");
            }
            Order order = newOrder(store, state, user, skill, BOOKING);
            order.beginTime = body.getString("beginTime");
            order.buyCount = buyCount;
            order.description = body.getString("description");
            order.totalPrice = round(order.unitPrice * buyCount);
            order.realPrice = order.totalPrice;
            long couponId = body.getLongValue("couponId");
            if (couponId != 0) {
                JSONObject coupon = coupon(state, user, couponId);
                if (coupon.getIntValue("status") != 0 || order.totalPrice < coupon.getDoubleValue("minStandard")) {
                    throw new ApiError(ERROR_REFUSED, "优惠券不可用");
                }
                coupon.put("status", 1);
                order.couponId = couponId;
                order.couponPrice = coupon.getDoubleValue("price");
                order.realPrice = round(Math.max(0, order.totalPrice - order.couponPrice));
            }
            return detail(store, order, user);
        });
        // One flash-sale order at a time: an unpaid one (type 1) or an unfinished one (type 2) stops another.
        server.on("/order/addSecKillOrder", (body, user) -> {
            login(user);
            closeExpired(state);
            JSONObject result = new JSONObject();
            for (Order o : state.orders.values()) {
                if (o.buyerId == user.userId && o.orderType == SECKILL && (o.status == UNPAID || o.status == PAID || o.status == ACCEPTED)) {
                    result.put("type", o.status == UNPAID ? 1 : 2);
                    result.put("orderId", o.id);
                    return result;
                }
            }
            JSONObject offer = TalentEndpoints.of(store).offer(body.getLongValue("activeTeacherId"));
            JSONObject skill = TalentEndpoints.of(store).skill(offer.getLongValue("skillAuId"));
            if (skill.getLongValue("userId") == user.userId) {
                throw new ApiError(ERROR_REFUSED, "不能约自己");
            }
            synchronized (offer) {
                if (offer.getIntValue("surplusCount") <= 0) {
                    throw new ApiError(ERROR_REFUSED, "已抢光");
                }
                offer.put("surplusCount", offer.getIntValue("surplusCount") - 1);
            }
            Order order = newOrder(store, state, user, skill, SECKILL);
            order.beginTime = HomeFeedEndpoints.now();
            order.buyCount = 1;
            order.totalPrice = order.unitPrice;
            order.realPrice = round(offer.getDoubleValue("realPrice"));
            result.put("type", 0);
            result.put("orderId", order.id);
            return result;
        });
        server.on("user/validCouponNum", (body, user) -> {
            login(user);
            JSONObject data = new JSONObject();
            data.put("count", coupons(state, user).stream().filter(c -> c.getIntValue("status") == 0).count());
            return data;
        });
        server.on("mine/getCouponList", (body, user) -> {
            login(user);
            return new JSONArray(new ArrayList<>(page(coupons(state, user).stream().filter(c -> c.getIntValue("status") == 0)
                    .collect(Collectors.toList()), body)));
        });

        // ---- paying ----
        server.on("/order/getOrderById", (body, user) -> {
            login(user);
            Order order = buyersOrder(state, user, body);
            JSONObject data = new JSONObject();
            data.put("money", order.realPrice);
            data.put("couponId", order.couponId);
            data.put("timeRemaining", Math.max(0, order.createdAt + PAY_WINDOW_MS - System.currentTimeMillis()));
            return data;
        });
        server.on("exchange/myMoney", (body, user) -> {
            login(user);
            JSONObject data = new JSONObject();
            data.put("totalAmount", user.availableAmount);
            data.put("extractAmount", user.availableAmount);
            data.put("availableAmount", money(user.availableAmount));
            data.put("bubbleAmount", String.valueOf(user.bubbleMoney));
            data.put("pictures", user.icon);
            return data;
        });
        server.on("exchange/orderPayment", (body, user) -> {
            login(user);
            Order order = buyersOrder(state, user, body);
            if (order.status != UNPAID) {
                throw new ApiError(ERROR_REFUSED, "订单已支付或已关闭");
            }
            if (System.currentTimeMillis() > order.createdAt + PAY_WINDOW_MS) {
                order.status = CANCELLED;
                order.reason = "超时未支付";
                throw new ApiError(ERROR_REFUSED, "订单已关闭");
            }
            int payType = body.getIntValue("payType");
            if (payType == PAY_BALANCE) {
                payFromBalance(store, user, order.realPrice, "订单支付-" + order.skill.getString("skillName"));
                order.status = PAID;
                return new JSONObject();
            }
            return paymentRequest(payType, order.num, order.realPrice, order.skill.getString("skillName"));
        });

        // ---- managing ----
        server.on("mine/getOrders", (body, user) -> {
            login(user);
            return list(store, state, user, body, true);
        });
        server.on("mine/getMeetOrders", (body, user) -> {
            login(user);
            return list(store, state, user, body, false);
        });
        server.on("order/details", (body, user) -> {
            login(user);
            Order order = state.order(body.getLongValue("orderId"));
            if (order.buyerId != user.userId && order.talentId != user.userId) {
                throw new ApiError(ERROR_NOT_FOUND, "订单不存在");
            }
            return detail(store, order, user);
        });
        server.on("order/receiveOrder", (body, user) -> {
            login(user);
            Order order = talentsOrder(state, user, body);
            move(order, PAID, ACCEPTED, "订单状态已变化");
            return null;
        });
        server.on("order/reject", (body, user) -> {
            login(user);
            Order order = talentsOrder(state, user, body);
            move(order, PAID, REJECTED, "订单状态已变化");
            order.reason = body.getString("reason");
            refund(store, state, order);
            return null;
        });
        BackendServer.Endpoint cancel = (body, user) -> {
            login(user);
            Order order = buyersOrder(state, user, body);
            synchronized (order) {
                if (order.status != UNPAID && order.status != PAID) {
                    throw new ApiError(ERROR_REFUSED, "订单已被接受，无法取消");
                }
                boolean paid = order.status == PAID;
                order.status = CANCELLED;
                order.reason = body.getString("reason");
                if (paid) {
                    refund(store, state, order);
                }
            }
            return null;
        };
        server.on("order/orderCancel", cancel);
        server.on("order/seckillOrderCancel", cancel);
        server.on("order/confirmOrder", (body, user) -> {
            login(user);
            Order order = buyersOrder(state, user, body);
            move(order, ACCEPTED, FINISHED, "服务尚未开始");
            User talent = store.users.get(order.talentId);
            synchronized (talent) {
                talent.availableAmount = round(talent.availableAmount + order.realPrice);
            }
            bill(state, talent.userId, "订单收入-" + order.skill.getString("skillName"), order.realPrice);
            return null;
        });

        // ---- complaints: the buyer appeals an accepted or finished order; the ruling is the service's ----
        server.on("order/complain", (body, user) -> {
            login(user);
            Order order = buyersOrder(state, user, body);
            String reason = body.getString("reason");
            if (reason == null || reason.trim().isEmpty()) {
                throw new ApiError(ERROR_REFUSED, "请填写申诉原因");
            }
            synchronized (order) {
                if (order.status != ACCEPTED && order.status != FINISHED) {
                    throw new ApiError(ERROR_REFUSED, "该订单不能申诉");
                }
                if (order.complain != 0) {
                    throw new ApiError(ERROR_REFUSED, "已申诉");
                }
                order.complain = COMPLAINING;
                order.complainReason = reason;
                order.complainPics = body.getJSONArray("picList") != null ? body.getJSONArray("picList") : new JSONArray();
                order.complainTime = HomeFeedEndpoints.now();
            }
            return null;
        });
        server.on("order/complainDetails", (body, user) -> {
            login(user);
            Order order = state.order(body.getLongValue("orderId"));
            if ((order.buyerId != user.userId && order.talentId != user.userId) || order.complain == 0) {
                throw new ApiError(ERROR_NOT_FOUND, "申诉不存在");
            }
            JSONObject data = new JSONObject();
            data.put("orderNum", order.num);
            data.put("orderTitle", order.skill.getString("skillName"));
            data.put("totalPrice", order.totalPrice);
            data.put("ownerType", order.buyerId == user.userId ? 0 : 1);
            data.put("complainTime", order.complainTime);
            data.put("refundAmount", order.realPrice);
            data.put("reason", order.complainReason);
            data.put("picList", order.complainPics);
            return data;
        });

        // ---- rating ----
        server.on("order/evaluate", (body, user) -> {
            login(user);
            Order order = buyersOrder(state, user, body);
            int score = body.getIntValue("score");
            if (score < 1 || score > 5) {
                throw new ApiError(ERROR_REFUSED, "请评分");
            }
            synchronized (order) {
                if (order.status != FINISHED) {
                    throw new ApiError(ERROR_REFUSED, "服务完成后才能评价");
                }
                if (order.score != 0) {
                    throw new ApiError(ERROR_REFUSED, "已评价");
                }
                order.score = score;
                order.comment = body.getString("content");
                order.commentTime = HomeFeedEndpoints.now();
            }
            return null;
        });
        server.on("order/getEvaluations", (body, user) -> evaluations(store, state, body,
                o -> o.id == body.getLongValue("orderId")));
        server.on("/mine/getEvaluations", (body, user) -> evaluations(store, state, body,
                o -> o.talentId == body.getLongValue("beEvaluateId") && o.skill.getLongValue("skillId") == body.getLongValue("skillId")));
        server.on("mine/orderEvaluateList", (body, user) -> evaluations(store, state, body,
                o -> o.talentId == body.getLongValue("beUserId")));

        // ---- wallet ----
        // type 2 is the bubble-coin bill (MyBillFragmentVM), any other the balance bill.
        server.on("exchange/userBill", (body, user) -> {
            login(user);
            Map<Long, List<JSONObject>> bills = body.getIntValue("type") == BILL_COINS ? state.coinBills : state.bills;
            return byMonth(page(bills.getOrDefault(user.userId, Collections.emptyList()), body));
        });
        server.on("/exchange/bubbleCoinConfigList", (body, user) -> new JSONArray(new ArrayList<>(state.bubbleCoinConfig)));
        server.on("exchange/configList", (body, user) -> new JSONArray(new ArrayList<>(state.balanceConfig)));
        server.on("exchange/queryMoneyConfig", (body, user) -> new JSONArray(new ArrayList<>(state.balanceConfig)));
        server.on("exchange/bubbleCoinRecharge", (body, user) -> {
            login(user);
            double money;
            long coins;
            if (body.getIntValue("type") == 1) {
                JSONObject pack = state.bubbleCoinConfig.stream().filter(c -> c.getLongValue("id") == body.getLongValue("exchangeId"))
                        .findFirst().orElseThrow(() -> new ApiError(ERROR_NOT_FOUND, "充值套餐不存在"));
                money = pack.getDoubleValue("realMoney");
                coins = pack.getLongValue("bubbleCoin") + pack.getLongValue("awardBubbleCoin");
            } else {
                money = body.getDoubleValue("money");
                if (money <= 0 || state.bubbleCoinConfig.isEmpty()) {
                    throw new ApiError(ERROR_REFUSED, "请输入充值金额");
                }
                coins = Math.round(money * state.bubbleCoinConfig.get(0).getIntValue("exchangeRate"));
            }
            return recharge(state, user, "bubbleCoin", money, coins, body.getIntValue("rechargeType"));
        });
        server.on("exchange/remainSumRecharge", (body, user) -> {
            login(user);
            JSONObject pack = state.balanceConfig.stream().filter(c -> c.getLongValue("id") == body.getLongValue("exchangeId"))
                    .findFirst().orElse(null);
            double money = pack != null ? pack.getDoubleValue("money") : body.getDoubleValue("money");
            if (money <= 0) {
                throw new ApiError(ERROR_REFUSED, "请输入充值金额");
            }
            return recharge(state, user, "balance", money, 0, body.getIntValue("rechargeType"));
        });
        // ---- income: soap received in live rooms (pieces), tips received (coins at the recharge rate) and
        // what finished orders earned; each kind less what was sent on to the balance, which waits for review ----
        server.on("/myProfit/profit", (body, user) -> {
            login(user);
            double gifts = available(store, state, user, INCOME_GIFT);
            double orders = available(store, state, user, INCOME_ORDER);
            double giftsInReview = inReview(state, user, INCOME_GIFT);
            double ordersInReview = inReview(state, user, INCOME_ORDER);
            JSONObject data = new JSONObject();
            data.put("profit", profit(money(orders + gifts), money(ordersInReview + giftsInReview)));
            data.put("orderProfit", profit(money(orders), money(ordersInReview)));
            data.put("giftProfit", profit(money(gifts), money(giftsInReview)));
            JSONObject soap = new JSONObject();
            soap.put("amount", String.valueOf((long) available(store, state, user, INCOME_SOAP)));
            soap.put("adoptAmount", (long) inReview(state, user, INCOME_SOAP));
            data.put("soapProfit", soap);
            return data;
        });
        server.on("/available/getAvailableAccount", (body, user) -> {
            login(user);
            int kind = incomeKind(body);
            JSONObject data = new JSONObject();
            data.put("amount", kind == INCOME_SOAP ? String.valueOf((long) available(store, state, user, kind)) : money(available(store, state, user, kind)));
            data.put("adoptAmount", kind == INCOME_SOAP ? String.valueOf((long) inReview(state, user, kind)) : money(inReview(state, user, kind)));
            data.put("limit", String.valueOf(state.incomeLimits.size() > kind ? state.incomeLimits.get(kind) : 0));
            data.put("account", byMonth(page(incomeBill(store, state, user, kind), body)));
            return data;
        });
        // Soap and gifts send the amount given (at least the kind's limit), orders all that is there.
        server.on("/available/availableExchange", (body, user) -> {
            login(user);
            int kind = incomeKind(body);
            double limit = state.incomeLimits.size() > kind ? state.incomeLimits.get(kind) : 0;
            synchronized (user) {
                double there = available(store, state, user, kind);
                double amount = kind == INCOME_ORDER ? there : body.getDoubleValue("available");
                if (amount <= 0 || amount < limit) {
                    throw new ApiError(ERROR_REFUSED, "单次兑换不少于" + (kind == INCOME_SOAP ? (long) limit + "个" : money(limit) + "元"));
                }
                if (amount > there) {
                    throw new ApiError(ERROR_REFUSED, "可兑换收益不足");
                }
                JSONObject exchange = new JSONObject();
                exchange.put("userId", user.userId);
                exchange.put("kind", kind);
                exchange.put("amount", amount);
                exchange.put("time", HomeFeedEndpoints.now());
                state.incomeExchanges.add(exchange);
            }
            return null;
        });
        // All income and what was sent on, by month, newest first.
        server.on("/myProfit/profitBill", (body, user) -> {
            login(user);
            List<JSONObject> rows = new ArrayList<>();
            for (int kind = INCOME_SOAP; kind <= INCOME_ORDER; kind++) {
                rows.addAll(incomeBill(store, state, user, kind));
            }
            rows.sort(Comparator.comparing((JSONObject r) -> r.getString("createTime")).reversed());
            return byMonth(page(rows, body));
        });

        // ---- withdrawing ----
        // Money goes out only to a bound Alipay account that Alipay's Zhima check has certified. That check is
        // Alipay's: the stand-in hands out the request, and never learns of a passed check, so none is bound.
        server.on("exchange/inAlipayCertified", (body, user) -> {
            login(user);
            return paymentRequest(PAY_ALIPAY, "Z" + user.userId + "-" + System.nanoTime(), 0, "支付宝认证");
        });
        server.on("exchange/alipayAuthCallback", (body, user) -> {
            login(user);
            if (!state.alipayCertified.contains(user.userId)) {
                throw new ApiError(ERROR_REFUSED, "支付宝认证未通过");
            }
            return null;
        });
        server.on("exchange/putForward", (body, user) -> {
            login(user);
            double amount = body.getDoubleValue("amount");
            if (!state.alipayCertified.contains(user.userId)) {
                throw new ApiError(ERROR_REFUSED, "请先绑定并认证支付宝账号");
            }
            if (amount < MIN_WITHDRAW) {
                throw new ApiError(ERROR_REFUSED, "提现金额必须大于100元");
            }
            payFromBalance(store, user, amount, "提现");
            JSONObject data = new JSONObject();
            data.put("amount", amount);
            return data;
        });

        // Coin and balance recharges that were paid (the payment services never report one here).
        server.on("exchange/queryVirtualCoin", (body, user) -> {
            login(user);
            JSONArray data = new JSONArray();
            for (JSONObject r : paidRecharges(state, user, "bubbleCoin")) {
                JSONObject row = new JSONObject();
                row.put("id", r.getLongValue("id"));
                row.put("title", "充值" + r.getLongValue("coins") + "气泡币");
                row.put("date", r.getString("time"));
                row.put("money", "+" + r.getLongValue("coins"));
                data.add(row);
            }
            return data;
        });
        server.on("reward/userRechargeDetail", (body, user) -> {
            login(user);
            JSONArray data = new JSONArray();
            for (JSONObject r : paidRecharges(state, user, null)) {
                JSONObject row = new JSONObject();
                row.put("amount", money(r.getDoubleValue("money")));
                row.put("createTime", r.getString("time"));
                data.add(row);
            }
            return data;
        });
    }

    // ---- what other areas read ----

    /** What each talent earned from finished orders. */
    static Map<Long, Double> earnings(Store store) {
        Map<Long, Double> earned = new HashMap<>();
        for (Order o : of(store).orders.values()) {
            if (o.status == FINISHED) {
                earned.merge(o.talentId, o.realPrice, Double::sum);
            }
        }
        return earned;
    }

    /** How many orders the talent accepted. */
    static long received(Store store, long talentId) {
        return of(store).orders.values().stream()
                .filter(o -> o.talentId == talentId && (o.status == ACCEPTED || o.status == FINISHED)).count();
    }

    /** How many orders of the talent's skill (its skillAuId) were finished. */
    static long received(Store store, long talentId, long skillAuId) {
        return of(store).orders.values().stream().filter(o -> o.talentId == talentId && o.status == FINISHED
                && o.skill.getLongValue("skillAuId") == skillAuId).count();
    }

    /** Takes the amount from the user's balance (refused when it doesn't cover it) and puts it in the bill. */
    static void payFromBalance(Store store, User user, double amount, String billType) throws ApiError {
        synchronized (user) {
            if (user.availableAmount < amount) {
                throw new ApiError(ERROR_BALANCE_NOT_ENOUGH, "余额不足");
            }
            user.availableAmount = round(user.availableAmount - amount);
        }
        bill(of(store), user.userId, billType, -amount);
    }

    /** availableType of the income screens: soap, gifts, orders. */
    static final int INCOME_SOAP = 0;
    static final int INCOME_GIFT = 1;
    static final int INCOME_ORDER = 2;

    private static int incomeKind(JSONObject body) throws ApiError {
        int kind = body.getIntValue("availableType");
        if (kind < INCOME_SOAP || kind > INCOME_ORDER) {
            throw new ApiError(ERROR_REFUSED, "收益类型错误");
        }
        return kind;
    }

    /** The income of one kind as bill rows (UserBillModel), newest first: what came in, and what was sent on. */
    private static List<JSONObject> incomeBill(Store store, Orders state, User user, int kind) {
        List<JSONObject> rows = new ArrayList<>();
        if (kind == INCOME_SOAP) {
            for (JSONObject g : LiveEndpoints.of(store).sent) {
                if (g.getLongValue("to") == user.userId) {
                    rows.add(billRow(g.getLongValue("time"), "直播礼物", "+" + g.getLongValue("coins"), g.getString("date")));
                }
            }
        } else if (kind == INCOME_GIFT) {
            for (JSONObject r : store.rewards) {
                if (r.getLongValue("to") == user.userId) {
                    rows.add(billRow(rows.size() + 1, "收到打赏", "+" + money(r.getLongValue("coins") / (double) coinRate(state)), r.getString("time")));
                }
            }
        } else {
            for (Order o : state.orders.values()) {
                if (o.talentId == user.userId && o.status == FINISHED) {
                    rows.add(billRow(o.id, "订单收入-" + o.skill.getString("skillName"), "+" + money(o.realPrice),
                            new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(o.createdAt))));
                }
            }
        }
        for (JSONObject e : state.incomeExchanges) {
            if (e.getLongValue("userId") == user.userId && e.getIntValue("kind") == kind) {
                double amount = e.getDoubleValue("amount");
                rows.add(billRow(rows.size() + 1, "转入余额（审核中）", "-" + (kind == INCOME_SOAP ? String.valueOf((long) amount) : money(amount)),
                        e.getString("time")));
            }
        }
        rows.sort(Comparator.comparing((JSONObject r) -> String.valueOf(r.getString("createTime"))).reversed());
        return rows;
    }

    private static JSONObject billRow(long id, String type, String sum, String time) {
        JSONObject row = new JSONObject();
        row.put("billId", id);
        row.put("billType", type);
        row.put("billSum", sum);
        row.put("createTime", time);
        return row;
    }

    /** Bill rows grouped by their month (BillModel: date, balanceBill). */
    private static JSONArray byMonth(List<JSONObject> rows) {
        Map<String, JSONArray> months = new LinkedHashMap<>();
        for (JSONObject row : rows) {
            String time = String.valueOf(row.getString("createTime"));
            months.computeIfAbsent(time.length() >= 7 ? time.substring(0, 7) : time, m -> new JSONArray()).add(row);
        }
        JSONArray data = new JSONArray();
        months.forEach((month, entries) -> {
            JSONObject group = new JSONObject();
            group.put("date", month);
            group.put("balanceBill", entries);
            data.add(group);
        });
        return data;
    }

    /** Bubble coins to one yuan, as the recharge packages give them. */
    private static int coinRate(Orders state) {
        return state.bubbleCoinConfig.isEmpty() ? 1 : Math.max(1, state.bubbleCoinConfig.get(0).getIntValue("exchangeRate"));
    }

    /** All income of a kind that came in: soap pieces, or yuan. */
    private static double earned(Store store, Orders state, User user, int kind) {
        if (kind == INCOME_SOAP) {
            return LiveEndpoints.of(store).soap(user.userId);
        }
        if (kind == INCOME_GIFT) {
            return store.rewards.stream().filter(r -> r.getLongValue("to") == user.userId)
                    .mapToLong(r -> r.getLongValue("coins")).sum() / (double) coinRate(state);
        }
        return earnings(store).getOrDefault(user.userId, 0d);
    }

    private static double inReview(Orders state, User user, int kind) {
        return state.incomeExchanges.stream().filter(e -> e.getLongValue("userId") == user.userId && e.getIntValue("kind") == kind)
                .mapToDouble(e -> e.getDoubleValue("amount")).sum();
    }

    private static double available(Store store, Orders state, User user, int kind) {
        return round(earned(store, state, user, kind) - inReview(state, user, kind));
    }

    /** The talent's order rating on the profile's ten-point scale: the mean of the stars (1-5) given, doubled; "0" unrated. */
    static String evaluate(Store store, long talentId) {
        java.util.OptionalDouble mean = of(store).orders.values().stream().filter(o -> o.talentId == talentId && o.score != 0)
                .mapToInt(o -> o.score).average();
        return mean.isPresent() ? BigDecimal.valueOf(mean.getAsDouble() * 2).setScale(1, RoundingMode.HALF_UP).toPlainString() : "0";
    }

    private static JSONObject profit(String amount, String inReview) {
        JSONObject p = new JSONObject();
        p.put("amount", amount);
        p.put("adoptAmount", inReview);
        return p;
    }

    static String money(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- helpers ----

    private static double round(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static Order newOrder(Store store, Orders state, User buyer, JSONObject skill, int orderType) {
        Order order = new Order();
        order.id = store.nextId.getAndIncrement();
        order.createdAt = System.currentTimeMillis();
        order.num = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date(order.createdAt)) + order.id;
        order.buyerId = buyer.userId;
        order.talentId = skill.getLongValue("userId");
        order.skill = skill;
        order.unitPrice = skill.getDoubleValue("skillPrice");
        order.orderType = orderType;
        order.status = UNPAID;
        state.orders.put(order.id, order);
        return order;
    }

    /** Unpaid orders whose payment window passed are closed. */
    private static void closeExpired(Orders state) {
        long now = System.currentTimeMillis();
        for (Order o : state.orders.values()) {
            synchronized (o) {
                if (o.status == UNPAID && now > o.createdAt + PAY_WINDOW_MS) {
                    o.status = CANCELLED;
                    o.reason = "超时未支付";
                }
            }
        }
    }

    private static Order buyersOrder(Orders state, User user, JSONObject body) throws ApiError {
        Order order = state.order(body.getLongValue("orderId"));
        if (order.buyerId != user.userId) {
            throw new ApiError(ERROR_NOT_FOUND, "订单不存在");
        }
        return order;
    }

    private static Order talentsOrder(Orders state, User user, JSONObject body) throws ApiError {
        Order order = state.order(body.getLongValue("orderId"));
        if (order.talentId != user.userId) {
            throw new ApiError(ERROR_NOT_FOUND, "订单不存在");
        }
        return order;
    }

    private static void move(Order order, int from, int to, String refusal) throws ApiError {
        synchronized (order) {
            if (order.status != from) {
                throw new ApiError(ERROR_REFUSED, refusal);
            }
            order.status = to;
        }
    }

    private static void refund(Store store, Orders state, Order order) {
        User buyer = store.users.get(order.buyerId);
        synchronized (buyer) {
            buyer.availableAmount = round(buyer.availableAmount + order.realPrice);
        }
        bill(state, buyer.userId, "订单退款-" + order.skill.getString("skillName"), order.realPrice);
    }

    private static void bill(Orders state, long userId, String type, double amount) {
        bill(state.bills, userId, type, (amount >= 0 ? "+" : "-") + money(Math.abs(amount)));
    }

    /** Puts a change of the user's bubble coins in the coin bill. */
    static void coinBill(Store store, long userId, String type, long coins) {
        bill(of(store).coinBills, userId, type, (coins >= 0 ? "+" : "") + coins);
    }

    private static void bill(Map<Long, List<JSONObject>> bills, long userId, String type, String sum) {
        JSONObject entry = new JSONObject();
        entry.put("billId", System.nanoTime());
        entry.put("billType", type);
        entry.put("billSum", sum);
        String now = HomeFeedEndpoints.now();
        entry.put("createTime", now);
        bills.computeIfAbsent(userId, id -> new CopyOnWriteArrayList<>()).add(0, entry);
    }

    private static List<JSONObject> coupons(Orders state, User user) {
        return state.coupons.getOrDefault(user.userId, Collections.emptyList());
    }

    private static JSONObject coupon(Orders state, User user, long couponId) throws ApiError {
        return coupons(state, user).stream().filter(c -> c.getLongValue("couponId") == couponId).findFirst()
                .orElseThrow(() -> new ApiError(ERROR_NOT_FOUND, "优惠券不存在"));
    }

    /**
     * What the app hands to Alipay (a signed order string) or WeChat Pay (the prepay parameters). The payment
     * services never confirm a payment to this stand-in, so what is bought this way stays unpaid.
     */
    static JSONObject paymentRequest(int channel, String tradeNo, double amount, String subject) {
        JSONObject data = new JSONObject();
        if (channel == PAY_WECHAT) {
            JSONObject param = new JSONObject();
            param.put("partnerid", "stand-in");
            param.put("prepayid", tradeNo);
            param.put("noncestr", Store.md5(tradeNo));
            param.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            param.put("sign", Store.md5(tradeNo + ':' + money(amount)));
            data.put("param", param);
        } else {
            data.put("orderStr", "out_trade_no=" + tradeNo + "&total_amount=" + money(amount) + "&subject=" + subject
                    + "&sign=" + Store.md5(tradeNo + ':' + money(amount)));
        }
        return data;
    }

    private static JSONObject recharge(Orders state, User user, String kind, double money, long coins, int channel) {
        JSONObject r = new JSONObject();
        r.put("id", System.nanoTime());
        r.put("userId", user.userId);
        r.put("kind", kind);
        r.put("money", money);
        r.put("coins", coins);
        r.put("channel", channel);
        r.put("paid", false);
        r.put("time", HomeFeedEndpoints.now());
        state.recharges.add(r);
        return paymentRequest(channel == 0 ? PAY_ALIPAY : PAY_WECHAT, "R" + r.getLongValue("id"), money, kind);
    }

    private static List<JSONObject> paidRecharges(Orders state, User user, String kind) {
        return state.recharges.stream().filter(r -> r.getLongValue("userId") == user.userId && r.getBooleanValue("paid")
                && (kind == null || kind.equals(r.getString("kind")))).collect(Collectors.toList());
    }

    /**
     * The orders of one tab of the buyer's (mine) or the talent's list. Tabs: 0 unpaid (the buyer) or waiting to
     * be accepted (the talent), 1 waiting to be accepted (the buyer), 2 accepted, 3 finished or closed, 4 under a complaint.
     */
    private static JSONArray list(Store store, Orders state, User user, JSONObject body, boolean mine) {
        closeExpired(state);
        int tab = body.getIntValue("orderType");
        List<Order> orders = state.orders.values().stream()
                .filter(o -> mine ? o.buyerId == user.userId : o.talentId == user.userId)
                .filter(o -> {
                    switch (tab) {
                        case 0:
                            return o.status == (mine ? UNPAID : PAID);
                        case 1:
                            return o.status == PAID;
                        case 2:
                            return o.status == ACCEPTED && o.complain == 0;
                        case 3:
                            return (o.status == FINISHED || o.status < 0) && o.complain == 0;
                        case 4:
                            return o.complain != 0;
                        default:
                            return false;
                    }
                })
                .sorted(Comparator.comparingLong((Order o) -> o.id).reversed()).collect(Collectors.toList());
        JSONArray data = new JSONArray();
        for (Order o : page(orders, body)) {
            data.add(detail(store, o, user));
        }
        return data;
    }

    /**
     * The user's order messages (OrderMesModel): one for each order that he placed or received, as it stands now, the
     * newest first. messageType as the list's row reads it: 29 for the talent (the row asks the order's state), 16 for a
     * closed order (交易已关闭), 0 for the buyer's open one (the row opens the order).
     */
    static List<JSONObject> messages(Store store, User user) {
        Orders state = of(store);
        closeExpired(state);
        List<JSONObject> rows = new ArrayList<>();
        for (Order o : state.orders.values()) {
            if (o.buyerId != user.userId && o.talentId != user.userId) {
                continue;
            }
            User other = store.users.get(o.buyerId == user.userId ? o.talentId : o.buyerId);
            JSONObject row = new JSONObject();
            row.put("messageId", String.valueOf(o.id));
            row.put("orderId", String.valueOf(o.id));
            row.put("messageType", o.status < 0 ? "16" : o.talentId == user.userId ? "29" : "0");
            row.put("messageTitle", o.status == UNPAID ? "订单待支付" : o.status == PAID ? "订单已支付，等待TA接单" : o.status == ACCEPTED ? "订单已接单"
                    : o.status == FINISHED ? "订单已完成" : o.status == REJECTED ? "订单已被拒绝" : "订单已取消");
            row.put("userId", String.valueOf(other.userId));
            row.put("nick", other.nick);
            row.put("avatar", other.icon);
            row.put("isTeacher", "0");
            row.put("skillCover", o.skill.getString("picture"));
            row.put("skillIntroduce", o.skill.getString("description"));
            row.put("orderTitle", o.skill.getString("skillName"));
            row.put("orderDescription", o.description);
            row.put("beginTime", o.beginTime);
            row.put("pushTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(o.createdAt)));
            row.put("isComplain", o.complain);
            rows.add(0, row);
        }
        return rows;
    }

    /** The order as the viewer sees it (OrderDetailModel; OrderListModel reads the same keys). */
    private static JSONObject detail(Store store, Order order, User viewer) {
        boolean buyer = order.buyerId == viewer.userId;
        User other = store.users.get(buyer ? order.talentId : order.buyerId);
        JSONObject data = new JSONObject();
        data.put("orderId", order.id);
        data.put("orderNum", order.num);
        data.put("orderTitle", order.skill.getString("skillName"));
        data.put("oneTechniqueName", order.skill.getString("oneTechniqueName"));
        data.put("buyCount", order.buyCount);
        data.put("beginTime", order.beginTime);
        data.put("ownerType", buyer ? 0 : 1);
        data.put("otherId", other.userId);
        data.put("otherNick", other.nick);
        data.put("otherAvatar", other.icon);
        if (order.status == ACCEPTED) {
            data.put("otherPhone", other.phone);
        }
        data.put("descriptions", order.description);
        data.put("unitPrice", order.unitPrice);
        data.put("totalPrice", order.totalPrice);
        data.put("couponPrice", order.couponPrice);
        data.put("couponCount", order.couponId != 0 ? 1 : 0);
        data.put("realPrice", order.realPrice);
        data.put("orderStatus", order.status);
        data.put("orderType", order.orderType);
        data.put("reason", order.reason);
        data.put("isEvaluate", order.score != 0 ? 1 : 0);
        data.put("isComplain", order.complain);
        if (order.status == UNPAID) {
            data.put("countdownTime", (int) (Math.max(0, order.createdAt + PAY_WINDOW_MS - System.currentTimeMillis()) / 1000));
        }
        return data;
    }

    private static JSONArray evaluations(Store store, Orders state, JSONObject body, java.util.function.Predicate<Order> which) {
        List<Order> rated = state.orders.values().stream().filter(o -> o.score != 0).filter(which)
                .sorted(Comparator.comparingLong((Order o) -> o.id).reversed()).collect(Collectors.toList());
        JSONArray data = new JSONArray();
        for (Order o : page(rated, body)) {
            User buyer = store.users.get(o.buyerId);
            JSONObject row = new JSONObject();
            row.put("avatar", buyer.icon);
            row.put("name", buyer.nick);
            row.put("score", o.score);
            row.put("content", o.comment);
            row.put("commentTime", o.commentTime);
            data.add(row);
        }
        return data;
    }

    private static void seed(Store store, Orders state) throws IOException {
        if (!SEED.isFile()) {
            return;
        }
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(SEED.toPath()), StandardCharsets.UTF_8));
        JSONObject balances = seed.getJSONObject("balances");
        for (String phone : balances.keySet()) {
            User user = store.usersByPhone.get(phone);
            if (user != null) {
                user.availableAmount = balances.getDoubleValue(phone);
            }
        }
        JSONObject coupons = seed.getJSONObject("coupons");
        for (String phone : coupons.keySet()) {
            User user = store.usersByPhone.get(phone);
            if (user != null) {
                state.coupons.put(user.userId, new CopyOnWriteArrayList<>(coupons.getJSONArray(phone).toJavaList(JSONObject.class)));
            }
        }
        state.bubbleCoinConfig.addAll(seed.getJSONArray("bubbleCoinConfig").toJavaList(JSONObject.class));
        state.balanceConfig.addAll(seed.getJSONArray("balanceConfig").toJavaList(JSONObject.class));
        if (seed.getJSONArray("incomeLimits") != null) {
            state.incomeLimits.addAll(seed.getJSONArray("incomeLimits").toJavaList(Double.class));
        }
    }
}
