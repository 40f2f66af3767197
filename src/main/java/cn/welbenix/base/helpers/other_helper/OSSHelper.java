/*
 * Uploads local files by HTTP PUT to the server's storage path using temporary credentials in an
 * OSSModel, and returns each file's URL. Credentials come from the caller through
 * getInstance(OSSModel), or through getInstance() from the last set seen, which is fetched again
 * from getStsToken when it is absent or expired. Both methods store the credentials in the static
 * lastModel, which all instances share. Each upload passes through upload and then put: put builds
 * a unique object key and sends the file with the token headers on one shared OkHttpClient, and
 * upload turns IO failures into IllegalStateException.
 */
package cn.welbenix.base.helpers.other_helper;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.network.HttpConstant;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 描述 文件上传：用服务器发的临时凭证（ComApi.getStsToken）把图片、视频、音频传到文件存储，
 * 返回文件的访问地址。存储的地址为 HttpConstant.API_URL + "oss/"，对象名按类型、用户和时间生成。
 * *Sync 方法在调用线程上阻塞上传；其余方法返回在 io 线程上传的 Observable。
 */
public class OSSHelper {

    private static final String STORE_PATH = "oss/";
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    /**
     * Shared across threads without locking, and written by both getInstance methods.
     */
    private static OSSModel lastModel;
    private static OkHttpClient client;

    private final OSSModel ossModel;

    private OSSHelper(OSSModel ossModel) {
        this.ossModel = ossModel;
    }

    /**
     * 用这组凭证上传，并记下供 getInstance() 使用
     */
    public static OSSHelper getInstance(OSSModel ossModel) {
        lastModel = ossModel;
        return new OSSHelper(ossModel);
    }

    /**
     * 用最近一次拿到的凭证上传；还没有凭证或凭证已过期时先取一组（阻塞，须在后台线程调用）
     */
    public static OSSHelper getInstance() {
        if (lastModel == null || expired(lastModel)) {
            // The response's data replaces lastModel, so later calls reuse it until it expires.
            lastModel = HttpClient.getApi(ComApi.class).getStsToken().blockingFirst().getData();
        }
        return new OSSHelper(lastModel);
    }

    /**
     * 凭证的 Expiration（UTC，如 2017-01-01T00:00:00Z）已到；没有或读不出时当作未过期
     */
    private static boolean expired(OSSModel ossModel) {
        // Parsing stops after the seconds field, so a trailing Z is left unread; the UTC zone set
        // below gives the time its meaning.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // An expiration exactly equal to now already counts as expired, because the comparison
            // is <=.
            return ossModel.getExpiration() != null && format.parse(ossModel.getExpiration()).getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    public String uploadImageSync(String path) {
        // Blocks the calling thread for the whole upload and throws IllegalStateException on
        // failure.
        return upload("image", path);
    }

    public String uploadVideoSync(String path) {
        return upload("video", path);
    }

    public String uploadAudioSync(String path) {
        return upload("audio", path);
    }

    /**
     * 依次上传多张图片，地址的顺序与 paths 相同
     */
    public Observable<List<String>> uploadImageSync(final List<String> paths) {
        // No scheduler is set, so the uploads run one after another on the subscribing thread. The
        // first failure stops the loop, and the Observable emits an error with no partial list.
        return Observable.fromCallable(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                List<String> urls = new ArrayList<>();
                for (String path : paths) {
                    urls.add(uploadImageSync(path));
                }
                return urls;
            }
        });
    }

    /**
     * Subscribes on Schedulers.io(). A failure reaches onError as the IllegalStateException from
     * upload.
     */
    public Observable<String> uploadImage(final String path) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return uploadImageSync(path);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<String> uploadVideo(final String path) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return uploadVideoSync(path);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 上传失败时抛出 IllegalStateException（原因为 IOException）；没有路径时不上传，返回空的 key
     */
    private String upload(String type, String path) {
        // A null path returns before the credentials or the file are checked, so in the list
        // upload that slot gets "".
        if (path == null) {
            return "";
        }
        try {
            return put(type, path);
        } catch (IOException e) {
            throw new IllegalStateException("upload failed: " + path, e);
        }
    }

    private String put(String type, String path) throws IOException {
        // A missing model or token fails before any request is made. A missing access key id is
        // sent as an empty header.
        if (ossModel == null || ossModel.getSecurityToken() == null) {
            throw new IOException("no upload credentials");
        }
        File file = new File(path);
        if (!file.isFile()) {
            throw new IOException("no such file: " + path);
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The key is type/userId/millis_ followed by 8 random hex characters and the extension
        // taken from the last dot. For example, a.b.jpg for user 42 gives
        // image/42/<millis>_3f9c0a1b.jpg, and a name with no dot gets no extension.
        String objectKey = type + "/" + BaseConfig.getUserId() + "/" + System.currentTimeMillis() + "_"
                + UUID.randomUUID().toString().replace("-", "").substring(0, 8)
                + (dot >= 0 ? name.substring(dot) : "");
        // A slash is added only when API_URL lacks one, so base + "oss/" gets a single separator.
        String base = HttpConstant.API_URL.endsWith("/") ? HttpConstant.API_URL : HttpConstant.API_URL + "/";
        String url = base + STORE_PATH + objectKey;
        Request request = new Request.Builder()
                .url(url)
                .header("x-oss-access-key-id", ossModel.getAccessKeyId() == null ? "" : ossModel.getAccessKeyId())
                .header("x-oss-security-token", ossModel.getSecurityToken())
                .put(RequestBody.create(OCTET_STREAM, file))
                .build();
        // try-with-resources closes the response. Any status that is not successful becomes an
        // IOException carrying the code, for example "upload failed: 403".
        try (Response response = getClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("upload failed: " + response.code());
            }
        }
        // The full request URL is returned as the file's address.
        return url;
    }

    /**
     * Built once, lazily, under the class lock, and reused by every instance. The connect timeout
     * is 15 s; read and write are 60 s.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
