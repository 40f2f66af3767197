/*
 * Backend stand-in: the endpoints of the Map area. The app reports where the user is
 * (amap/update, "lng,lat"); the nearby-people list gives the other users who reported a place,
 * nearest first from the caller's own place, optionally only one sex.
 */
package backend;

import static backend.HomeFeedEndpoints.login;

import backend.BackendServer.ApiError;
import backend.Store.User;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

class MapEndpoints {

    /** homepage/userList's sex filter (PeopleSexChoosePopup): 0 male, 1 female, 3 everyone. */
    static final int SEX_ALL = 3;

    /** A reported place: latitude, longitude and when it was reported. */
    static final class Place {
        final double latitude;
        final double longitude;
        final String time;

        Place(double latitude, double longitude, String time) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.time = time;
        }
    }

    static void register(BackendServer server) {
        Store store = server.store;
        Map<Long, Place> places = new ConcurrentHashMap<>();
        server.on("amap/update", (body, user) -> {
            login(user);
            String[] lngLat = String.valueOf(body.getString("location")).split(",");
            try {
                places.put(user.userId, new Place(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]), HomeFeedEndpoints.now()));
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "位置格式不正确");
            }
            return null;
        });
        server.on("homepage/userList", (body, user) -> {
            login(user);
            Place mine = places.get(user.userId);
            if (mine == null) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "未获取到您的位置");
            }
            int sex = body.containsKey("sex") ? body.getIntValue("sex") : SEX_ALL;
            List<User> near = store.users.values().stream()
                    .filter(u -> u.userId != user.userId && !u.guest && places.containsKey(u.userId))
                    .filter(u -> sex == SEX_ALL || u.sex == sex)
                    .sorted(Comparator.comparingDouble(u -> metres(mine, places.get(u.userId))))
                    .collect(Collectors.toList());
            JSONArray list = new JSONArray();
            for (User u : HomeFeedEndpoints.page(near, body)) {
                Place place = places.get(u.userId);
                JSONObject row = new JSONObject();
                row.put("userId", String.valueOf(u.userId));
                row.put("nick", u.nick);
                row.put("avatar", u.icon);
                row.put("sex", u.sex);
                row.put("tagLabel", Store.ageLabel(u.birthday));
                row.put("autograph", u.autograph);
                row.put("remarkName", store.remarks.getOrDefault(user.userId, java.util.Collections.emptyMap()).get(u.userId));
                row.put("distance", distance(metres(mine, place)));
                row.put("userTime", place.time);
                list.add(row);
            }
            return list;
        });
    }

    /** Great-circle distance in metres. */
    private static double metres(Place a, Place b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** As the list shows it: metres under 1 km, else km with one decimal. */
    static String distance(double metres) {
        return metres < 1000 ? Math.round(metres) + "m" : String.format(java.util.Locale.ROOT, "%.1fkm", metres / 1000);
    }
}
