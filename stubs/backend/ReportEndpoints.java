/*
 * Backend stand-in: reporting a user, a post or topic, a short video or an anchor. Each report is
 * filed once per reporter and target.
 */
package backend;

import static backend.HomeFeedEndpoints.login;

import backend.BackendServer.ApiError;
import backend.Store.User;

import com.alibaba.fastjson.JSONObject;

/**
 * Four routes feed file(), which needs a login, refuses a null or empty target and, under the
 * reports lock, refuses a repeat of informer, kind and target before storing the report.
 */
class ReportEndpoints {

    static final int ERROR_REFUSED = HomeFeedEndpoints.ERROR_REFUSED;

    static void register(BackendServer server) {
        Store store = server.store;
        server.on("mine/report", (body, user) -> file(store, user, "user" + body.getString("type"), body.getString("reportId"), body.getString("reason")));
        server.on("mapReport/insert", (body, user) -> file(store, user, "map" + body.getString("type"), body.getString("targetId"), body.getString("content")));
        server.on("bubble-video/shortVideo/shortVideoReport", (body, user) -> file(store, user, "video", body.getString("videoId"), body.getString("reason")));
        server.on("radioRoom/userInformationAnchor", (body, user) -> file(store, user, "anchor", body.getString("beUserId"), body.getString("reason")));
    }

    private static Object file(Store store, User user, String kind, String target, String reason) throws ApiError {
        login(user);
        if (target == null || target.isEmpty()) {
            throw new ApiError(ERROR_REFUSED, "举报对象不存在");
        }
        synchronized (store.reports) {
            if (store.reports.stream().anyMatch(r -> r.getLongValue("informer") == user.userId
                    && kind.equals(r.getString("kind")) && target.equals(r.getString("target")))) {
                throw new ApiError(ERROR_REFUSED, "你已经举报过了，我们会尽快处理");
            }
            JSONObject report = new JSONObject();
            report.put("informer", user.userId);
            report.put("kind", kind);
            report.put("target", target);
            report.put("reason", reason);
            report.put("time", HomeFeedEndpoints.now());
            store.reports.add(report);
        }
        return null;
    }
}
