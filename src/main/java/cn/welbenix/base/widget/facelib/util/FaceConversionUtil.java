package cn.welbenix.base.widget.facelib.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.welbenix.base.widget.facelib.model.ChatFaceModel;

/**
 * 表情转换：把文字里的 "[微笑]" 这类写法换成表情图片。
 * <p>
 * A face list is an asset file (e.g. "emoji", "emoji_mood") with one face a line:
 * {@code <drawable name>,<character>}, e.g. {@code emoji_1,[微笑]}. The drawable is looked up in the
 * app's resources by name. Lists are read once and kept.
 */
public class FaceConversionUtil {

    /**
     * The face list used for text.
     */
    public static final String FILE_EMOJI = "emoji";

    private static final Pattern FACE_PATTERN = Pattern.compile("\\[[^\\[\\]]+]");
    private static FaceConversionUtil instance;

    private final Map<String, List<ChatFaceModel>> faceFiles = new HashMap<>();

    public static synchronized FaceConversionUtil getInstace() {
        if (instance == null) {
            instance = new FaceConversionUtil();
        }
        return instance;
    }

    /**
     * The faces listed in this asset file; empty when the file is missing.
     */
    public synchronized List<ChatFaceModel> getChatFaceModelByFile(Context context, String fileName) {
        List<ChatFaceModel> faces = faceFiles.get(fileName);
        if (faces != null) {
            return faces;
        }
        faces = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int comma = line.indexOf(',');
                if (comma <= 0) {
                    continue;
                }
                String name = line.substring(0, comma).trim();
                int dot = name.lastIndexOf('.');
                if (dot > 0) {
                    name = name.substring(0, dot);
                }
                int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
                if (id != 0) {
                    faces.add(new ChatFaceModel(id, line.substring(comma + 1).trim()));
                }
            }
        } catch (IOException e) {
            // No such list: no faces.
        }
        faceFiles.put(fileName, faces);
        return faces;
    }

    /**
     * The text with every known face written in it shown as its image.
     */
    public SpannableString getExpressionString(Context context, String str) {
        SpannableString spannable = new SpannableString(str == null ? "" : str);
        if (TextUtils.isEmpty(str)) {
            return spannable;
        }
        Map<String, Integer> faces = new HashMap<>();
        for (ChatFaceModel face : getChatFaceModelByFile(context, FILE_EMOJI)) {
            faces.put(face.getCharacter(), face.getId());
        }
        if (faces.isEmpty()) {
            return spannable;
        }
        int size = (int) (18 * context.getResources().getDisplayMetrics().density);
        Matcher matcher = FACE_PATTERN.matcher(spannable);
        while (matcher.find()) {
            Integer id = faces.get(matcher.group());
            if (id != null) {
                spannable.setSpan(makeSpan(context, id, size), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * One face as text that shows as its image, for putting into an edit box.
     */
    public SpannableString addFace(Context context, ChatFaceModel face) {
        SpannableString spannable = new SpannableString(face.getCharacter());
        int size = (int) (18 * context.getResources().getDisplayMetrics().density);
        spannable.setSpan(makeSpan(context, face.getId(), size), 0, face.getCharacter().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    private static ImageSpan makeSpan(Context context, int resId, int size) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        drawable.setBounds(0, 0, size, size);
        return new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
    }
}
