/*
 * Loads music categories and song lists and writes them into the DAO objects the caller passes.
 * Categories come straight from a post request. Songs are first filled into a local
 * SongListResponse by ApiClient.loadSongList and then copied over. In both calls the existing list
 * is cleared and refilled only on success, so a failed load keeps the earlier data, and the
 * callback always gets the result code.
 */
package cn.welbenix.mapgo.Dao.remote;

import cn.welbenix.base.callback.ResultCallback;
import cn.welbenix.mapgo.Dao.api.ApiClient;
import cn.welbenix.mapgo.model.Category;
import cn.welbenix.mapgo.request.CategoryDao;
import cn.welbenix.mapgo.request.SongDao;
import cn.welbenix.mapgo.response.SongListResponse;

/**
 * The music of the video recorder: its categories and songs, from the server's short video
 * music lists.
 */
public class MusicApi {

    public static void getCategories(CategoryDao dao, int type, ResultCallback<Integer> callback) {
        ApiClient.post("bubble-video/shortVideo/getCategoryByType", ApiClient.body("type", type), (success, data, message) -> {
            if (success) {
                dao.categories.clear();
                for (com.alibaba.fastjson.JSONObject row : ApiClient.rows(data)) {
                    Category category = new Category();
                    category.id = row.getLongValue("categoryId");
                    category.name = row.getString("categoryName");
                    dao.categories.add(category);
                }
            }
            // Unlike BubbleDao, this maps success to 1 and failure to 0 directly.
            callback.onResult(success ? 1 : 0);
        });
    }

    public static void getSongs(SongDao dao, int page, long categoryId, int type, int isCollection, Long userId,
                                ResultCallback<Integer> callback) {
        SongListResponse response = new SongListResponse();
        ApiClient.loadSongList(response, page, categoryId, type, isCollection, userId, code -> {
            // The songs are copied from the response only when loadSongList reports code 1; any
            // other code is passed on unchanged.
            if (code == 1) {
                dao.songs.clear();
                dao.songs.addAll(response.list);
            }
            callback.onResult(code);
        });
    }
}
