/*
 * Defines a custom chat message type that carries three strings, content, extra and groupName, and
 * is registered under the tag "MP:custom". The messaging SDK turns it into bytes with encode() and
 * rebuilds it with the byte[] constructor. Both use a UTF-8 JSON object whose keys are the field
 * names. Between Android components it travels through a Parcel instead, written and read field by
 * field in one fixed order.
 */
package cn.welbenix.mapgo.component.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import cn.welbenix.base.utils.LogUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ISPERSISTED stores the message locally and ISCOUNTED counts it toward the conversation's unread
 * total.
 */
@MessageTag(value = "MP:custom", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class MGroupNotificationMessage extends MessageContent
{
    /**
     * Used only as the label for log output and is never serialized.
     */
    private String TAG = "GroupNotificationMessage";
    private String content;
    private String extra;
    private String groupName;

    /**
     * Android needs this static CREATOR to rebuild the object from a Parcel; it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<MGroupNotificationMessage> CREATOR = new Parcelable.Creator<MGroupNotificationMessage>()
    {
        @Override
        public MGroupNotificationMessage createFromParcel(Parcel source)
        {
            return new MGroupNotificationMessage(source);
        }

        @Override
        public MGroupNotificationMessage[] newArray(int size)
        {
            return new MGroupNotificationMessage[size];
        }
    };

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。
     *
     * @param in 实现了Parcelable接口的对象
     */
    public MGroupNotificationMessage(Parcel in)
    {
        // Reads must follow writeToParcel's order (content, extra, groupName); swapping two lines
        // would put one field's value into another.
        setContent(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        setGroupName(ParcelUtils.readFromParcel(in));
    }

    public String getGroupName()
    {
        return groupName;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    /**
     * If the bytes are not valid JSON, the JSONException is only logged, so the object is still
     * built with every field left null.
     */
    public MGroupNotificationMessage(byte[] data)
    {
        String jsonStr = null;

        try
        {
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1)
        {
        }

        try
        {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // The has() check keeps a missing key as null, where optString alone would store an
            // empty string.
            if (jsonObj.has("content"))
                setContent(jsonObj.optString("content"));

            if (jsonObj.has("extra"))
                setExtra(jsonObj.optString("extra"));

            if (jsonObj.has("groupName"))
                setGroupName(jsonObj.optString("groupName"));
        } catch (JSONException e)
        {
            LogUtils.log(TAG, "JSONException", e.getMessage());
        }
    }

    public String getExtra()
    {
        return extra;
    }

    public void setExtra(String extra)
    {
        this.extra = extra;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }


    /**
     * 包装并返回 MGroupNotificationMessage 对象的 json 串。
     */
    @Override
    public byte[] encode()
    {
        // JSONObject.put with a null value leaves the key out, so a null groupName is simply
        // absent from the JSON and decodes back to null.
        JSONObject jsonObj = new JSONObject();
        try
        {
            jsonObj.put("content", getContent());
            jsonObj.put("extra", getExtra());
            jsonObj.put("groupName",getGroupName());
            // The mention info from the base class is added only when present; putOpt also skips
            // null values.
            if (getJsonMentionInfo() != null)
            {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }

        } catch (JSONException e)
        {
            LogUtils.e(TAG, "JSONException " + e.getMessage());

        }
        try
        {
            // Returns null only if UTF-8 encoding fails, which a standard Java platform does not
            // do.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    @Override
    public int describeContents()
    {
        // Zero means the Parcel holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * 将类的数据写入外部提供的 Parcel 中。
     *
     * @param dest  对象被写入的 Parcel。
     * @param flags 对象如何被写入的附加标志。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Must stay in the same order as the reads in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, groupName);
    }


}
