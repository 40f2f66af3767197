/*
 * Keeps report items in a JSON cache that lives both in an app-private file and in the static
 * cachedJson, and uploads those items to a report server. send, sendObject and sendAsync queue a
 * ReportTask on one background thread. sendPending merges new items into the cached ones, stores
 * them as they are when the network is down, and otherwise splits them into size-bounded chunks.
 * It then stamps each chunk with app identity fields through fillPayload, posts it with
 * ReportSender, drops accepted chunks and persists the rest. sendWithCallback posts straight away
 * and leaves the cache alone, and every file write is serialized on lock inside writeJsonFile.
 */
package cn.jiguang.ald.core.report;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cn.jiguang.ald.api.SdkType;
import cn.jiguang.ald.core.AddressConfig;
import cn.jiguang.ald.core.SdkInfo;
import cn.jiguang.ald.core.config.SdkConfig;
import cn.jiguang.ald.device.DeviceInfo;
import cn.jiguang.ald.device.StringUtils;
import cn.jiguang.ald.log.LogHelper;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportCache {
    /**
     * In-memory copy of the cache file named by stringTable[1]; sendPending loads it lazily, and
     * persist, removeSentChunk, trimCache and clearCache keep it in step with the file, with null
     * meaning no cached data.
     */
    public static JSONObject cachedJson;
    static final String logTag;
    /**
     * Memoized report URL, filled by buildUrl and read through getUrl; it stays empty until
     * buildUrl succeeds once.
     */
    private static String url;
    /**
     * Table of 65 strings used for log text, JSON keys, charset names, file names and address
     * parts, filled once by the static initializer and indexed by fixed positions elsewhere.
     */
    static final String[] stringTable;
    /**
     * Decoded in the second loop of the static initializer; host is joined onto stringTable[6] to
     * form baseUrl, and path is appended to report addresses.
     */
    private static String host;
    private static String path;
    /**
     * stringTable[6] followed by host, set once when the static initializer finishes.
     */
    private static final String baseUrl;
    /**
     * Single-thread executor, so queued ReportTask runs happen one at a time in submission order.
     */
    private static ExecutorService executor;
    /**
     * Monitor taken by writeJsonFile so that two writes to a cache file never interleave.
     */
    private static Object lock;

    static {
        logTag = "";
        // Decodes the string table: each character is XORed with a key chosen by its position.
        stringTable = new String[65];
        String buffer = "";
        // phase steers the second decode loop: its first pass sets host and switches phase to 0,
        // and the next pass sets path.
        int phase = -1;
        // state -1 makes the first pass hit the default case, which fills slot 0; states 0 to 63
        // then fill slots 1 to 64 one pass each.
        int state = -1;
        int index = 0;
        // Each outer pass decodes the current buffer into one string and stores it in the next
        // table slot, then resets the buffer and continues until state 63 breaks out.
        decode:
        while (true) {
            char[] chars = buffer.toCharArray();
            int len = chars.length;
            int pos = 0;
            boolean loop = false;
            // Buffers of length zero or one go straight into the XOR step; longer ones reach it on
            // the second trip through the inner loop, after loop is set to true.
            if (len <= 1) {
                loop = true;
            }
            while (true) {
                if (loop) {
                    int k = pos;
                    while (true) {
                        char ch = chars[pos];
                        int key;
                        // The key cycles through five values by character index, so characters 0
                        // and 5 share a key, as do 1 and 6, and so on.
                        switch (k % 5) {
                            case 0:
                                key = 64;
                                break;
                            case 1:
                                key = 44;
                                break;
                            case 2:
                                key = 125;
                                break;
                            case 3:
                                key = 24;
                                break;
                            default:
                                key = 111;
                                break;
                        }
                        chars[pos] = (char) (ch ^ key);
                        // For a non-empty buffer the loop advances one character and breaks back
                        // to the length check, so each character is XORed exactly once.
                        if (len == 0) {
                            k++;
                            pos = len;
                        } else {
                            pos = k + 1;
                            break;
                        }
                    }
                }
                loop = true;
                // Repeats the XOR step until every character of the buffer has been processed.
                if (len > pos) {
                    loop = true;
                    continue;
                }
                // Interned, so equal table entries share one instance and the equals checks
                // against stringTable[1] compare against that instance.
                String value = new String(chars).intern();
                switch (state) {
                    case 0:
                        stringTable[index] = value;
                        buffer = "";
                        index = 2;
                        state = 1;
                        break;
                    case 1:
                        stringTable[index] = value;
                        buffer = "";
                        index = 3;
                        state = 2;
                        break;
                    case 2:
                        stringTable[index] = value;
                        buffer = "";
                        index = 4;
                        state = 3;
                        break;
                    case 3:
                        stringTable[index] = value;
                        buffer = "";
                        index = 5;
                        state = 4;
                        break;
                    case 4:
                        stringTable[index] = value;
                        buffer = "";
                        index = 6;
                        state = 5;
                        break;
                    case 5:
                        stringTable[index] = value;
                        buffer = "";
                        index = 7;
                        state = 6;
                        break;
                    case 6:
                        stringTable[index] = value;
                        buffer = "";
                        index = 8;
                        state = 7;
                        break;
                    case 7:
                        stringTable[index] = value;
                        buffer = "";
                        index = 9;
                        state = 8;
                        break;
                    case 8:
                        stringTable[index] = value;
                        buffer = "";
                        index = 10;
                        state = 9;
                        break;
                    case 9:
                        stringTable[index] = value;
                        buffer = "";
                        index = 11;
                        state = 10;
                        break;
                    case 10:
                        stringTable[index] = value;
                        buffer = "";
                        index = 12;
                        state = 11;
                        break;
                    case 11:
                        stringTable[index] = value;
                        buffer = "";
                        index = 13;
                        state = 12;
                        break;
                    case 12:
                        stringTable[index] = value;
                        buffer = "";
                        index = 14;
                        state = 13;
                        break;
                    case 13:
                        stringTable[index] = value;
                        buffer = "";
                        index = 15;
                        state = 14;
                        break;
                    case 14:
                        stringTable[index] = value;
                        buffer = "";
                        index = 16;
                        state = 15;
                        break;
                    case 15:
                        stringTable[index] = value;
                        buffer = "";
                        index = 17;
                        state = 16;
                        break;
                    case 16:
                        stringTable[index] = value;
                        buffer = "";
                        index = 18;
                        state = 17;
                        break;
                    case 17:
                        stringTable[index] = value;
                        buffer = "";
                        index = 19;
                        state = 18;
                        break;
                    case 18:
                        stringTable[index] = value;
                        buffer = "";
                        index = 20;
                        state = 19;
                        break;
                    case 19:
                        stringTable[index] = value;
                        buffer = "";
                        index = 21;
                        state = 20;
                        break;
                    case 20:
                        stringTable[index] = value;
                        buffer = "";
                        index = 22;
                        state = 21;
                        break;
                    case 21:
                        stringTable[index] = value;
                        buffer = "";
                        index = 23;
                        state = 22;
                        break;
                    case 22:
                        stringTable[index] = value;
                        buffer = "";
                        index = 24;
                        state = 23;
                        break;
                    case 23:
                        stringTable[index] = value;
                        buffer = "";
                        index = 25;
                        state = 24;
                        break;
                    case 24:
                        stringTable[index] = value;
                        buffer = "";
                        index = 26;
                        state = 25;
                        break;
                    case 25:
                        stringTable[index] = value;
                        buffer = "";
                        index = 27;
                        state = 26;
                        break;
                    case 26:
                        stringTable[index] = value;
                        buffer = "";
                        index = 28;
                        state = 27;
                        break;
                    case 27:
                        stringTable[index] = value;
                        buffer = "";
                        index = 29;
                        state = 28;
                        break;
                    case 28:
                        stringTable[index] = value;
                        buffer = "";
                        index = 30;
                        state = 29;
                        break;
                    case 29:
                        stringTable[index] = value;
                        buffer = "";
                        index = 31;
                        state = 30;
                        break;
                    case 30:
                        stringTable[index] = value;
                        buffer = "";
                        index = 32;
                        state = 31;
                        break;
                    case 31:
                        stringTable[index] = value;
                        buffer = "";
                        index = 33;
                        state = 32;
                        break;
                    case 32:
                        stringTable[index] = value;
                        buffer = "";
                        index = 34;
                        state = 33;
                        break;
                    case 33:
                        stringTable[index] = value;
                        buffer = "";
                        index = 35;
                        state = 34;
                        break;
                    case 34:
                        stringTable[index] = value;
                        buffer = "";
                        index = 36;
                        state = 35;
                        break;
                    case 35:
                        stringTable[index] = value;
                        buffer = "";
                        index = 37;
                        state = 36;
                        break;
                    case 36:
                        stringTable[index] = value;
                        buffer = "";
                        index = 38;
                        state = 37;
                        break;
                    case 37:
                        stringTable[index] = value;
                        buffer = "";
                        index = 39;
                        state = 38;
                        break;
                    case 38:
                        stringTable[index] = value;
                        buffer = "";
                        index = 40;
                        state = 39;
                        break;
                    case 39:
                        stringTable[index] = value;
                        buffer = "";
                        index = 41;
                        state = 40;
                        break;
                    case 40:
                        stringTable[index] = value;
                        buffer = "";
                        index = 42;
                        state = 41;
                        break;
                    case 41:
                        stringTable[index] = value;
                        buffer = "";
                        index = 43;
                        state = 42;
                        break;
                    case 42:
                        stringTable[index] = value;
                        buffer = "";
                        index = 44;
                        state = 43;
                        break;
                    case 43:
                        stringTable[index] = value;
                        buffer = "";
                        index = 45;
                        state = 44;
                        break;
                    case 44:
                        stringTable[index] = value;
                        buffer = "";
                        index = 46;
                        state = 45;
                        break;
                    case 45:
                        stringTable[index] = value;
                        buffer = "";
                        index = 47;
                        state = 46;
                        break;
                    case 46:
                        stringTable[index] = value;
                        buffer = "";
                        index = 48;
                        state = 47;
                        break;
                    case 47:
                        stringTable[index] = value;
                        buffer = "";
                        index = 49;
                        state = 48;
                        break;
                    case 48:
                        stringTable[index] = value;
                        buffer = "";
                        index = 50;
                        state = 49;
                        break;
                    case 49:
                        stringTable[index] = value;
                        buffer = "";
                        index = 51;
                        state = 50;
                        break;
                    case 50:
                        stringTable[index] = value;
                        buffer = "";
                        index = 52;
                        state = 51;
                        break;
                    case 51:
                        stringTable[index] = value;
                        buffer = "";
                        index = 53;
                        state = 52;
                        break;
                    case 52:
                        stringTable[index] = value;
                        buffer = "";
                        index = 54;
                        state = 53;
                        break;
                    case 53:
                        stringTable[index] = value;
                        buffer = "";
                        index = 55;
                        state = 54;
                        break;
                    case 54:
                        stringTable[index] = value;
                        buffer = "";
                        index = 56;
                        state = 55;
                        break;
                    case 55:
                        stringTable[index] = value;
                        buffer = "";
                        index = 57;
                        state = 56;
                        break;
                    case 56:
                        stringTable[index] = value;
                        buffer = "";
                        index = 58;
                        state = 57;
                        break;
                    case 57:
                        stringTable[index] = value;
                        buffer = "";
                        index = 59;
                        state = 58;
                        break;
                    case 58:
                        stringTable[index] = value;
                        buffer = "";
                        index = 60;
                        state = 59;
                        break;
                    case 59:
                        stringTable[index] = value;
                        buffer = "";
                        index = 61;
                        state = 60;
                        break;
                    case 60:
                        stringTable[index] = value;
                        buffer = "";
                        index = 62;
                        state = 61;
                        break;
                    case 61:
                        stringTable[index] = value;
                        buffer = "";
                        index = 63;
                        state = 62;
                        break;
                    case 62:
                        stringTable[index] = value;
                        buffer = "";
                        index = 64;
                        state = 63;
                        break;
                    // Slot 64 is the last one; the labelled break ends the table decoding and
                    // hands over to the second loop.
                    case 63:
                        stringTable[index] = value;
                        break decode;
                    // Reached only on the first pass, while state is still -1; it fills slot 0 and
                    // sets up state 0 and slot 1.
                    default:
                        stringTable[index] = value;
                        buffer = "";
                        state = 0;
                        index = 1;
                        break;
                }
                continue decode;
            }
        }
        // Starts empty, so the first getUrl call builds the URL from the configured report host.
        url = "";
        String buffer2 = "";
        // Runs two decode passes with the same five-key XOR; the first result becomes host and the
        // second becomes path.
        tail:
        while (true) {
            char[] chars2 = buffer2.toCharArray();
            int len2 = chars2.length;
            int pos2 = 0;
            boolean loop2 = false;
            if (len2 <= 1) {
                loop2 = true;
            }
            while (true) {
                if (loop2) {
                    int k2 = pos2;
                    while (true) {
                        char ch2 = chars2[pos2];
                        int key2;
                        switch (k2 % 5) {
                            case 0:
                                key2 = 64;
                                break;
                            case 1:
                                key2 = 44;
                                break;
                            case 2:
                                key2 = 125;
                                break;
                            case 3:
                                key2 = 24;
                                break;
                            default:
                                key2 = 111;
                                break;
                        }
                        chars2[pos2] = (char) (ch2 ^ key2);
                        if (len2 == 0) {
                            k2++;
                            pos2 = len2;
                        } else {
                            pos2 = k2 + 1;
                            break;
                        }
                    }
                }
                loop2 = true;
                if (len2 > pos2) {
                    loop2 = true;
                    continue;
                }
                String value2 = new String(chars2).intern();
                if (phase != 0) {
                    host = value2;
                    buffer2 = "";
                    phase = 0;
                    break;
                } else {
                    path = value2;
                    // stringTable[0] through stringTable[64] are all filled by now, so
                    // stringTable[6] is safe to read here.
                    baseUrl = new StringBuilder(stringTable[6]).append(host).toString();
                    // Created only after all strings are decoded, so a ReportTask can never run
                    // against a half-filled table.
                    executor = Executors.newSingleThreadExecutor();
                    lock = new Object();
                    break tail;
                }
            }
        }
    }

    /**
     * Returns the app key followed by a hex digest of the app key joined with the digest of the
     * secret. An app key of 0 means it is not configured: it logs and returns null, and an empty
     * digest also gives null. For an app key of 123 the result is "123" followed by the digest of
     * "123" plus the secret's digest.
     */
    public static String buildKey() {
        long appkey = SdkConfig.getAppKey();
        if (appkey == 0) {
            LogHelper.info(logTag, stringTable[8]);
            return null;
        }
        // appkey + String concatenates the decimal digits of the key with the inner digest before
        // hashing.
        String digest = DeviceInfo.digestUtf8ToHex(appkey + DeviceInfo.digestUtf8ToHex(SdkConfig.getSecret()));
        if (StringUtils.isEmpty(digest)) {
            return null;
        }
        return appkey + "" + digest;
    }

    /**
     * Picks the report address: a non-empty configured address wins outright. Otherwise it either
     * returns AddressConfig.primaryAddress or builds stringTable[7] + stringTable[6] + path after
     * a DNS check on stringTable[6]. If that lookup throws, it falls back to getUrl.
     */
    public static String getServerUrl(int checksum) {
        String addr;
        String address = SdkConfig.getReportAddress();
        if (!TextUtils.isEmpty(address)) {
            return address;
        }
        // A null configured address with a non-empty primaryAddress goes to the else branch; an
        // empty but non-null configured address always takes the DNS route.
        if (address != null || TextUtils.isEmpty(AddressConfig.primaryAddress)) {
            try {
                // The lookup result is discarded; it only shows whether the name resolves before a
                // URL is built on it.
                InetAddress.getByName(stringTable[6]);
            } catch (Exception e) {
                LogHelper.info(logTag, stringTable[42], e);
                return getUrl();
            }
            addr = new StringBuilder(stringTable[7]).append(stringTable[6]).append(ReportCache.path).toString();
        } else {
            addr = AddressConfig.primaryAddress;
        }
        return addr;
    }

    /**
     * Normalizes an address into the report URL. It prefixes stringTable[49] and appends path when
     * either is missing, stores the result in the static url and returns it. Running it again on
     * its own output changes nothing, because both checks already pass. Empty input logs a
     * warning, returns an empty string and leaves url as it was.
     */
    public static String buildUrl(String addr) {
        if (StringUtils.isEmpty(addr)) {
            LogHelper.warnOnly(logTag, stringTable[48]);
            return "";
        }
        if (!addr.startsWith(stringTable[49])) {
            addr = new StringBuilder(stringTable[49]).append(addr).toString();
        }
        url = addr;
        if (!url.endsWith(ReportCache.path)) {
            url += ReportCache.path;
        }
        LogHelper.verbose(logTag, new StringBuilder(stringTable[47]).append(url).toString());
        return url;
    }

    /**
     * Signs a payload as the app key followed by a digest of the app key, the secret's digest and
     * the payload digest from gzipEncode. It returns null with a log message when the payload is
     * empty or the app key is 0, and null when the digest comes back empty. whichAddr is not read.
     */
    public static String signData(String payload, int whichAddr) {
        String message;
        if (StringUtils.isEmpty(payload)) {
            message = stringTable[46];
        } else {
            // The payload is compressed and hashed before signing, so the signature covers the
            // gzip bytes rather than the raw text.
            String checksum = gzipEncode(payload);
            long appkey = SdkConfig.getAppKey();
            if (appkey != 0) {
                String digest = DeviceInfo.digestUtf8ToHex(appkey + DeviceInfo.digestUtf8ToHex(SdkConfig.getSecret()) + checksum);
                if (StringUtils.isEmpty(digest)) {
                    return null;
                }
                return appkey + "" + digest;
            }
            message = stringTable[45];
        }
        LogHelper.info(logTag, message);
        return null;
    }

    // Walks the items from newest to oldest, grouping them into chunks of at most 20 KB and stopping at 200 KB in total.
    private static ArrayList<JSONArray> splitIntoChunks(JSONArray items, int couldUseSize) {
        // Returns an empty list for null or empty input; null entries are skipped, and so are
        // objects whose byte length cannot be measured (that failure is logged).
        ArrayList<JSONArray> result = new ArrayList<>();
        JSONArray chunk = new JSONArray();
        if (items != null && items.length() > 0) {
            int totalBytes = 0;
            int chunkBytes = 0;
            // Scanning backwards means the last items in the array fill the first chunks, and an
            // early return drops the items nearest the front.
            for (int i = items.length() - 1; i >= 0; i--) {
                JSONObject obj = items.optJSONObject(i);
                if (obj != null) {
                    try {
                        // Sizes are UTF-8-style byte counts of each object's JSON text, using the
                        // charset named by stringTable[2].
                        int objBytes = obj.toString().getBytes(stringTable[2]).length;
                        totalBytes += objBytes;
                        // When the running total passes 204800 bytes with more than one item left,
                        // the chunks already closed are returned and the open chunk is not added.
                        if (totalBytes > 204800 && i > 1) {
                            if (i > 1) {
                                return result;
                            } else if (i == 1) {
                                chunk.put(obj);
                                result.add(chunk);
                                return result;
                            }
                        }
                        chunkBytes += objBytes;
                        // The object that pushes a chunk past 20480 bytes starts the next chunk.
                        // With objects of 15000 and 8000 bytes, the first chunk becomes [15000]
                        // and a new chunk starts with chunkBytes reset to 8000.
                        if (chunkBytes > 20480) {
                            result.add(chunk);
                            chunk = new JSONArray();
                            chunk.put(obj);
                            chunkBytes = objBytes;
                        } else {
                            chunk.put(obj);
                        }
                    } catch (UnsupportedEncodingException ex) {
                        LogHelper.errorOnly(logTag, ex.getMessage());
                    }
                }
            }
            // Adds the final partly filled chunk that the loop left open.
            if (chunk.length() > 0) {
                result.add(chunk);
            }
        }
        return result;
    }

    /**
     * Reads an app-private file and parses it as one JSON object. It returns null with a log line
     * when the name is empty, the context is null, the text is empty, the charset is unsupported,
     * the JSON is invalid, or the file is missing or unreadable. Other throwables close the stream
     * and propagate. getFileName supplies only the name shown in logs.
     */
    public static JSONObject readJsonFile(Context context, String fileName) {
        if (fileName == null || fileName.length() <= 0) {
            LogHelper.info(logTag, stringTable[28]);
            return null;
        }
        String shortName = getFileName(fileName);
        if (context == null) {
            LogHelper.info(logTag, new StringBuilder(stringTable[21]).append(shortName).toString());
            return null;
        }
        FileInputStream stream = null;
        try {
            stream = context.openFileInput(fileName);
            // The buffer is one byte larger than available() reports, and the whole file is taken
            // in a single read call.
            byte[] bytes = new byte[stream.available() + 1];
            stream.read(bytes);
            closeQuietly(stream);
            try {
                String content = new String(bytes, stringTable[2]);
                // An empty file, such as one written by writeJsonFile with a null object, counts
                // as no cached data.
                if (StringUtils.isEmpty(content)) {
                    LogHelper.info(logTag, shortName + stringTable[26]);
                    return null;
                }
                return new JSONObject(content);
            } catch (UnsupportedEncodingException ex) {
                LogHelper.info(logTag, new StringBuilder(stringTable[23]).append(shortName).append(stringTable[29]).append(ex.getMessage()).toString());
                return null;
            } catch (JSONException ex2) {
                LogHelper.info(logTag, new StringBuilder(stringTable[20]).append(shortName).append(stringTable[24]).append(ex2.getMessage()).toString());
                return null;
            }
        } catch (FileNotFoundException ex3) {
            LogHelper.info(logTag, new StringBuilder(stringTable[27]).append(shortName).append(stringTable[22]).append(ex3.getMessage()).toString());
            closeQuietly(stream);
            return null;
        } catch (IOException ex4) {
            LogHelper.info(logTag, new StringBuilder(stringTable[25]).append(shortName).append(stringTable[29]).append(ex4.getMessage()).toString());
            closeQuietly(stream);
            return null;
        } catch (Throwable th) {
            closeQuietly(stream);
            throw th;
        }
    }

    /**
     * Resets cache state: it empties the file named stringTable[3], then clears the in-memory
     * cache and empties the cache file stringTable[1]. The final write empties that same file
     * again.
     */
    public static void initCache(Context context) {
        LogHelper.info(logTag, stringTable[4]);
        writeJsonFile(context, stringTable[3], null);
        clearCache(context);
        writeJsonFile(context, stringTable[1], null);
    }

    /**
     * Makes room for appendingBytes of new data by keeping cache size plus new data within 204800
     * bytes. It does nothing when cachedJson is null, and clears everything when the new data
     * alone reaches that limit. Otherwise it drops the oldest items from the front of the items
     * array and writes the result back. A JSON or charset error leaves the cache untouched.
     */
    public static void trimCache(Context context, int appendingBytes) {
        int fileLen;
        if (cachedJson == null) {
            return;
        }
        JSONObject cached = cachedJson;
        // No amount of trimming could fit data of this size, so the whole cache is cleared
        // instead.
        if (appendingBytes >= 204800) {
            clearCache(context);
            return;
        }
        try {
            fileLen = cached.toString().getBytes(stringTable[5]).length;
        } catch (UnsupportedEncodingException e) {
            fileLen = 0;
        }
        // Bytes that must be removed. With a 200000-byte cache and 10000 new bytes, effective is
        // 5200.
        int effective = (appendingBytes + fileLen) - 204800;
        if (effective <= 0) {
            return;
        }
        JSONArray itemsJson = cached.optJSONArray(stringTable[0]);
        if (itemsJson != null && itemsJson.length() > 0) {
            try {
                JSONArray keep = new JSONArray();
                int nip = 0;
                for (int i = 0; i < itemsJson.length(); i++) {
                    JSONObject item = itemsJson.getJSONObject(i);
                    if (item != null) {
                        // An item is kept once the bytes already passed reach effective. With
                        // items of 3000, 3000 and 4000 and effective 5200, nip is 0 and then 3000
                        // for the first two (both dropped) and 6000 for the third (kept).
                        if (nip >= effective) {
                            keep.put(item);
                        }
                        nip += item.toString().getBytes(stringTable[5]).length;
                    }
                }
                if (keep.length() > 0) {
                    cached.put(stringTable[0], keep);
                } else {
                    // When every item was dropped, the cache is nulled and the file is written
                    // empty.
                    cached = null;
                }
                cachedJson = cached;
                writeJsonFile(context, stringTable[1], cached);
            } catch (JSONException | UnsupportedEncodingException ex) {
            }
        }
    }

    /**
     * Queues the items for background upload with no channel, so sendAsync runs no
     * channel-specific logging.
     */
    public static void send(Context context, JSONArray jsonArray) {
        sendAsync(context, jsonArray, "");
    }

    /**
     * Uploads the items at once on the caller's thread without reading or changing the cache. It
     * reports 0 to the callback only when ReportSender.send returns 200, and -1 for a null
     * context, empty items, a failure building the request or any other status. A null callback is
     * allowed.
     */
    public static void sendWithCallback(Context context, JSONArray jsonArray, ReportCallback apiCallback) {
        LogHelper.verbose(logTag, stringTable[40]);
        JSONObject request = new JSONObject();
        // Every early return reports -1 to the callback first, so the caller always receives
        // exactly one result.
        if (context == null || jsonArray == null || jsonArray.length() <= 0) {
            LogHelper.warnOnly(logTag, new StringBuilder(stringTable[39]).append(context).append(stringTable[41]).append(jsonArray).toString());
            if (apiCallback != null) {
                apiCallback.onResult(-1);
                return;
            }
            return;
        }
        try {
            LogHelper.info(logTag, new StringBuilder(stringTable[12]).append(jsonArray.toString().getBytes(stringTable[5]).length).toString());
        } catch (UnsupportedEncodingException e) {
        }
        try {
            request.put(stringTable[0], jsonArray);
        } catch (JSONException ex3) {
            LogHelper.info(logTag, new StringBuilder(stringTable[14]).append(ex3).toString());
            if (apiCallback != null) {
                apiCallback.onResult(-1);
            }
            return;
        }
        try {
            if (!fillPayload(request, context)) {
                if (apiCallback != null) {
                    apiCallback.onResult(-1);
                    return;
                }
                return;
            }
        } catch (Exception ex2) {
            LogHelper.info(logTag, new StringBuilder(stringTable[11]).append(ex2).toString());
            if (apiCallback != null) {
                apiCallback.onResult(-1);
            }
            return;
        }
        try {
            // request.toString(1) pretty-prints with a one-space indent; if that throws, the
            // compact form is logged instead.
            LogHelper.error(logTag, new StringBuilder(stringTable[17]).append(request.toString(1)).toString());
        } catch (JSONException ex) {
            LogHelper.error(logTag, new StringBuilder(stringTable[17]).append(request.toString()).toString());
        }
        // The true argument is passed on unchanged to ReportSender.send.
        int checksum = ReportSender.send(context, request, true);
        if (apiCallback != null) {
            apiCallback.onResult(checksum == 200 ? 0 : -1);
        }
    }

    /**
     * Validates the arguments and queues a ReportTask on the single background executor; a null
     * context or empty array is only logged and dropped. It returns before any upload happens.
     */
    public static void sendAsync(Context context, JSONArray jsonArray, String channel) {
        if (context == null) {
            LogHelper.info(logTag, stringTable[62]);
        } else if (jsonArray == null || jsonArray.length() <= 0) {
            LogHelper.info(logTag, stringTable[61]);
        } else {
            executor.execute(new ReportTask(context, jsonArray, channel));
        }
    }

    /**
     * Wraps the single object in a one-element array, so it follows the same queueing path as
     * send.
     */
    public static void sendObject(Context context, JSONObject jsonObj) {
        sendAsync(context, new JSONArray().put(jsonObj), "");
    }

    public static void sendObjectAs(Context context, JSONObject jsonObj, String channel) {
        sendAsync(context, new JSONArray().put(jsonObj), channel);
    }

    /**
     * Flattens the remaining chunks back into one items array, skipping null entries, and persists
     * it under the items key of remaining. In sendPending, remaining is the request object itself,
     * so the fields fillPayload added are stored with it.
     */
    private static void saveRemaining(Context context, JSONObject remaining, ArrayList<JSONArray> chunks) {
        JSONArray leftover = new JSONArray();
        // With no chunks left the cache is cleared first; persist then still writes an object
        // whose items array is empty.
        if (chunks.size() <= 0) {
            clearCache(context);
        } else {
            for (int j = 0; j < chunks.size(); j++) {
                JSONArray segment = chunks.get(j);
                for (int k = 0; k < segment.length(); k++) {
                    if (segment.optJSONObject(k) != null) {
                        leftover.put(segment.optJSONObject(k));
                    }
                }
            }
        }
        try {
            remaining.put(stringTable[0], leftover);
        } catch (JSONException ex) {
        }
        // persist updates cachedJson and the file together, so the next sendPending resumes from
        // exactly these items.
        persist(context, remaining);
    }

    /**
     * Drops the chunk just accepted by the server from the pending list and saves the rest. When
     * the list holds one chunk, the cache is cleared; a null sent changes nothing. Otherwise the
     * remaining chunks are flattened into the items array of pending and persisted.
     */
    static void removeSentChunk(Context context, JSONObject pending, JSONArray sent, ArrayList<JSONArray> chunks) {
        // Checked before sent is looked at, so a list of one chunk is always cleared, whichever
        // chunk was sent.
        if (chunks.size() == 1) {
            clearCache(context);
        } else if (sent == null) {
        } else {
            if (chunks.size() > 1) {
                // ArrayList.remove drops the first entry equal to sent, and that entry is the same
                // instance sendPending took from the list.
                chunks.remove(sent);
                JSONArray rebuilt = new JSONArray();
                for (int x = 0; x < chunks.size(); x++) {
                    JSONArray seg = chunks.get(x);
                    for (int y = 0; y < seg.length(); y++) {
                        if (seg.optJSONObject(y) != null) {
                            rebuilt.put(seg.optJSONObject(y));
                        }
                    }
                }
                try {
                    pending.put(stringTable[0], rebuilt);
                } catch (JSONException ex) {
                }
                cachedJson = pending;
                writeJsonFile(context, stringTable[1], pending);
            }
        }
    }

    /**
     * Closes the stream if it is not null and swallows any IOException, so cleanup never hides the
     * result already decided by the caller.
     */
    public static void closeQuietly(Closeable out) {
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Writes the JSON text of json to an app-private file, replacing its old content, and returns
     * true on success. A null json writes an empty file, which readJsonFile treats as no data. An
     * empty name or a null context logs and returns false. I/O, charset and null-pointer failures
     * are logged and return false, and any other throwable propagates after the stream is closed.
     */
    public static boolean writeJsonFile(Context context, String fileName, JSONObject json) {
        String message;
        if (StringUtils.isEmpty(fileName)) {
            message = stringTable[34];
        } else {
            String shortName = getFileName(fileName);
            if (context != null) {
                FileOutputStream stream = null;
                // Writes to any file serialize on the shared lock, so cache writes from the
                // background task and from callers never interleave.
                synchronized (lock) {
                    String textContent = "";
                    if (json != null) {
                        textContent = json.toString();
                        // Only the main cache file has its content logged, pretty-printed with a
                        // one-space indent.
                        if (fileName.equals(stringTable[1])) {
                            try {
                                LogHelper.verbose(logTag, new StringBuilder(stringTable[35]).append(json.toString(1)).toString());
                            } catch (Exception ex) {
                                LogHelper.info(logTag, stringTable[32], ex);
                            }
                        }
                    }
                    try {
                        // MODE_PRIVATE truncates an existing file, so each call stores a complete
                        // replacement rather than appending.
                        stream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                        stream.write(textContent.getBytes(stringTable[2]));
                        closeQuietly(stream);
                        return true;
                    } catch (FileNotFoundException ex2) {
                        LogHelper.info(logTag, new StringBuilder(stringTable[27]).append(shortName).append(stringTable[38]).append(ex2.getMessage()).toString());
                        closeQuietly(stream);
                        return false;
                    } catch (UnsupportedEncodingException ex3) {
                        LogHelper.info(logTag, new StringBuilder(stringTable[23]).append(shortName).append(stringTable[33]).append(ex3.getMessage()).toString());
                        closeQuietly(stream);
                        return false;
                    } catch (IOException ex4) {
                        LogHelper.info(logTag, new StringBuilder(stringTable[37]).append(shortName).append(stringTable[33]).append(ex4.getMessage()).toString());
                        closeQuietly(stream);
                        return false;
                    } catch (NullPointerException ex5) {
                        LogHelper.info(logTag, new StringBuilder(stringTable[31]).append(shortName).append(stringTable[36]).append(ex5.getMessage()).toString());
                        closeQuietly(stream);
                        return false;
                    } catch (Throwable th) {
                        closeQuietly(stream);
                        throw th;
                    }
                }
            }
            message = new StringBuilder(stringTable[30]).append(shortName).toString();
        }
        LogHelper.info(logTag, message);
        return false;
    }

    /**
     * Adds the request's identity fields to payload in place. It returns false, and leaves the
     * fields already written in place, when the app key is 0 or the package name is empty. A
     * missing client GUID or report tag only logs a warning and is left out. JSON errors propagate
     * to the caller.
     */
    private static boolean fillPayload(JSONObject payload, Context context) throws JSONException {
        // Written first, before any check, so even a request that fails validation has this key
        // set.
        payload.put(stringTable[50], "");
        long appKey = SdkConfig.getAppKey();
        if (appKey == 0) {
            LogHelper.errorOnly(logTag, stringTable[53]);
            return false;
        }
        payload.put(stringTable[58], appKey);
        String packageName = DeviceInfo.getPackageName(context);
        if (StringUtils.isEmpty(packageName)) {
            LogHelper.errorOnly(logTag, stringTable[59]);
            return false;
        }
        payload.put(stringTable[57], packageName);
        // Lets ReportExtras add its own fields to the same object before the fixed entries that
        // follow.
        ReportExtras.getInstance().fill(payload);
        payload.put(stringTable[51], stringTable[55]);
        // Optional fields: each is added only when non-empty, and a missing one does not stop the
        // upload.
        String clientGUID = SdkConfig.getClientGuid();
        if (!StringUtils.isEmpty(clientGUID)) {
            payload.put(stringTable[60], clientGUID);
        } else {
            LogHelper.warnDetail(logTag, stringTable[54]);
        }
        if (!StringUtils.isEmpty(SdkInfo.reportTag)) {
            payload.put(stringTable[56], SdkInfo.reportTag);
        } else {
            LogHelper.warnDetail(logTag, stringTable[52]);
        }
        return true;
    }

    /**
     * Builds url from the configured report host the first time, or whenever it is still empty,
     * then returns the memoized value. An empty host leaves url empty.
     */
    private static String getUrl() {
        if (StringUtils.isEmpty(url)) {
            buildUrl(SdkConfig.getReportHost());
        }
        return url;
    }

    /**
     * Drops the in-memory cache and empties the cache file. If the write fails, it deletes the
     * file through the name getFileName returns for stringTable[1], and logs any exception the
     * deletion throws instead of passing it on.
     */
    private static void clearCache(Context context) {
        cachedJson = null;
        if (!writeJsonFile(context, stringTable[1], null)) {
            try {
                if (context.deleteFile(getFileName(stringTable[1]))) {
                    LogHelper.errorOnly(logTag, new StringBuilder(stringTable[43]).append(getFileName(stringTable[1])).toString());
                }
            } catch (IllegalArgumentException ex) {
                LogHelper.errorOnly(logTag, new StringBuilder(stringTable[44]).append(ex.getMessage()).toString());
            } catch (Exception ex2) {
                LogHelper.errorOnly(logTag, new StringBuilder(stringTable[44]).append(ex2.getMessage()).toString());
            }
        }
    }

    // Appends the new items to the cached ones and uploads them chunk by chunk, keeping what could not be sent.
    static void sendPending(Context context, JSONArray jsonArray, String channel) {
        // items is the array held inside cachedJson when one exists, so appending the new items
        // also grows the in-memory copy.
        String cacheName = stringTable[1];
        // Loads the file only once per process lifetime of cachedJson; a missing or empty file
        // leaves it null and a fresh object is used.
        if (cachedJson == null) {
            cachedJson = readJsonFile(context, cacheName);
        }
        JSONObject pending = cachedJson;
        if (pending == null) {
            pending = new JSONObject();
        }
        JSONArray items = pending.optJSONArray(stringTable[0]);
        if (items == null) {
            items = new JSONArray();
        }
        try {
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    items.put(jsonArray.get(i));
                }
            }
            // When offline, the merged items are written to the file and the method ends without
            // uploading.
            if (!DeviceInfo.isNetworkAvailable(context)) {
                pending.put(stringTable[0], items);
                writeJsonFile(context, stringTable[1], pending);
                return;
            }
        } catch (JSONException ex) {
        }
        if (items.length() > 0) {
            // The 20480 argument is not read by splitIntoChunks, which applies its own fixed
            // limits of 20480 and 204800 bytes.
            ArrayList<JSONArray> chunks = splitIntoChunks(items, 20480);
            // A separate list that shrinks as chunks are accepted, so saveRemaining and
            // removeSentChunk always work on what is still unsent.
            ArrayList<JSONArray> remaining = new ArrayList<>();
            remaining.addAll(chunks);
            try {
                LogHelper.info(logTag, new StringBuilder(stringTable[12]).append(items.toString().getBytes(stringTable[5]).length).toString());
            } catch (UnsupportedEncodingException e) {
            }
            LogHelper.info(logTag, new StringBuilder(stringTable[9]).append(chunks.size()).append(stringTable[10]).toString());
            boolean stopped = false;
            // Once stopped is set, the next iteration returns, so no chunk after an authorization
            // failure is sent.
            for (int i = 0; i < chunks.size(); i++) {
                JSONArray chunk = chunks.get(i);
                if (stopped) {
                    return;
                }
                // Empty chunks are dropped from the unsent list without a request.
                if (chunk.length() <= 0) {
                    remaining.remove(chunk);
                } else {
                    sendChunk:
                    {
                        try {
                            // pending is also cachedJson when a cache exists, so the in-memory
                            // items are replaced by this one chunk until saveRemaining or
                            // removeSentChunk writes the full set back.
                            pending.put(stringTable[0], chunk);
                        } catch (JSONException ex) {
                            LogHelper.info(logTag, new StringBuilder(stringTable[14]).append(ex).toString());
                            break sendChunk;
                        }
                        try {
                            // When identity fields are missing or fail, all unsent chunks are
                            // saved and the upload ends, so nothing is lost for the next attempt.
                            if (!fillPayload(pending, context)) {
                                saveRemaining(context, pending, remaining);
                                return;
                            }
                        } catch (Exception ex2) {
                            LogHelper.info(logTag, new StringBuilder(stringTable[11]).append(ex2).toString());
                            saveRemaining(context, pending, remaining);
                            return;
                        }
                        if (pending != null) {
                            try {
                                LogHelper.error(logTag, new StringBuilder(stringTable[17]).append(pending.toString(1)).toString());
                            } catch (JSONException ex3) {
                                LogHelper.error(logTag, new StringBuilder(stringTable[17]).append(pending.toString()).toString());
                            }
                        }
                        // Chunks are posted one after another on this thread and each waits for
                        // its status before the next starts.
                        int status = ReportSender.send(context, pending, true);
                        if (!TextUtils.isEmpty(channel) && channel.equals(SdkType.JANALYTICS.name())) {
                            LogHelper.debug(logTag, new StringBuilder().append(channel).append(stringTable[16]).append(status == 200 ? stringTable[15] : stringTable[13]).toString());
                        }
                        // Status 200 skips this block and reaches removeSentChunk, which treats
                        // the chunk as delivered.
                        if (status != 200) {
                            // A 401 discards the whole cache and stops the loop, so pending items
                            // are not retried.
                            if (status == 401) {
                                clearCache(context);
                                stopped = true;
                                continue;
                            }
                            // For 404, 429 and 500, every unsent chunk including this one is
                            // saved, and the loop goes on to the next chunk. A failed chunk
                            // therefore stays in the cache even if later chunks succeed.
                            if (status == 404 || status == 429 || status == 500) {
                                saveRemaining(context, pending, remaining);
                                continue;
                            }
                            // Statuses -2 to -5 leave the switch and reach removeSentChunk as a
                            // success does; -1 and any other status save the unsent chunks and
                            // move on.
                            switch (status) {
                                case -5:
                                case -4:
                                case -3:
                                case -2:
                                    break;
                                case -1:
                                default:
                                    saveRemaining(context, pending, remaining);
                                    continue;
                            }
                        }
                    }
                    // Reached after a 200, a status from -2 to -5, or a failed put of the chunk
                    // into pending.
                    removeSentChunk(context, pending, chunk, remaining);
                }
            }
        }
    }

    /**
     * Sets the in-memory cache and the file together, so the two never disagree after a save; a
     * null obj writes an empty file.
     */
    static void persist(Context context, JSONObject obj) {
        cachedJson = obj;
        writeJsonFile(context, stringTable[1], obj);
    }

    /**
     * Refreshes the memoized URL first, then reports whether addr equals it exactly; an empty
     * value on either side gives false.
     */
    public static boolean matchesUrl(String addr) {
        url = getUrl();
        if (StringUtils.isEmpty(addr) || StringUtils.isEmpty(url)) {
            return false;
        }
        return addr.equals(url);
    }

    /**
     * Builds stringTable[7] + stringTable[6] + addr when the name in stringTable[6] resolves
     * through DNS, and returns the memoized report URL when the lookup throws.
     */
    public static String buildAddress(String addr) {
        try {
            InetAddress.getByName(stringTable[6]);
        } catch (Exception e) {
            return getUrl();
        }
        return new StringBuilder(stringTable[7]).append(stringTable[6]).append(addr).toString();
    }

    /**
     * Encodes the string's bytes in the platform default charset as Base64, and returns null after
     * logging if anything throws, including a null src.
     */
    public static String base64Encode(String src) {
        try {
            // Flag 10 is Base64.NO_WRAP (2) combined with Base64.URL_SAFE (8): one line with no
            // breaks, using '-' and '_' in place of '+' and '/'.
            return Base64.encodeToString(src.getBytes(), 10);
        } catch (Exception ex) {
            LogHelper.errorOnly(stringTable[19], stringTable[18]);
            return null;
        }
    }

    /**
     * Compresses the text with GZIP and returns a hex digest of the compressed bytes, not the
     * compressed data itself. It returns null, after printing the stack trace, on a charset or I/O
     * error.
     */
    private static String gzipEncode(String data) {
        String content = null;
        try {
            byte[] buffer = data.getBytes(stringTable[2]);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            OutputStream gz = new GZIPOutputStream(bos);
            gz.write(buffer);
            gz.close();
            byte[] buffer2 = bos.toByteArray();
            bos.close();
            // The GZIP stream has already been closed, so the trailer is written and the digest
            // covers the complete compressed output.
            return DeviceInfo.digestBytesToHex(buffer2);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return content;
        } catch (IOException e2) {
            e2.printStackTrace();
            return content;
        }
    }

    /**
     * Maps a file name to the label used in log messages and in clearCache's delete call. The
     * cache name stringTable[1] maps to stringTable[64], and any other name maps to
     * stringTable[63]. An empty name logs and returns null.
     */
    private static String getFileName(String name) {
        if (StringUtils.isEmpty(name)) {
            LogHelper.info(logTag, stringTable[34]);
            return null;
        }
        String currFileName = name.equals(stringTable[1]) ? stringTable[64] : stringTable[63];
        return currFileName;
    }
}
