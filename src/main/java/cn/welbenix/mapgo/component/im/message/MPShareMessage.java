/*
 * Defines a custom chat message type, tagged "MP:share_bubble", that shares a bubble by carrying
 * four strings: content, bubbleId, imagePath and tag. A sender builds it with the no-argument
 * constructor and setters, then the SDK calls encode() to get UTF-8 JSON bytes keyed by those
 * field names. The receiver rebuilds it with the byte[] constructor. Parcel copies write and read
 * the same four fields in the order content, bubbleId, imagePath, tag, and that order must match
 * on both sides.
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
 * ISPERSISTED keeps the message in local storage and ISCOUNTED adds it to the unread count.
 */
@MessageTag(value = "MP:share_bubble", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class MPShareMessage extends MessageContent
{
    /**
     * Log label only; the separate field tag is message data sent under the JSON key "tag".
     */
    private String TAG = "MPShareMessage";
    private String content;

    private String imagePath;

    private String bubbleId;

    private String tag;

    /**
     * Required by Parcelable; each entry is built by the Parcel constructor below.
     */
    public static final Parcelable.Creator<MPShareMessage> CREATOR = new Parcelable.Creator<MPShareMessage>()
    {
        @Override
        public MPShareMessage createFromParcel(Parcel source)
        {
            return new MPShareMessage(source);
        }

        @Override
        public MPShareMessage[] newArray(int size)
        {
            return new MPShareMessage[size];
        }
    };


    /**
     * Used when composing a message: fill the fields through setters, then the SDK calls encode().
     */
    public MPShareMessage()
    {
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。
     *
     * @param in 实现了Parcelable接口的对象
     */
    public MPShareMessage(Parcel in)
    {
        // Order must mirror writeToParcel: content, bubbleId, imagePath, then tag.
        setContent(ParcelUtils.readFromParcel(in));
        setBubbleId(ParcelUtils.readFromParcel(in));
        setImagePath(ParcelUtils.readFromParcel(in));
        setTag(ParcelUtils.readFromParcel(in));
    }

    /**
     * Decodes the JSON bytes made by encode(); malformed input is logged and leaves all four
     * fields null.
     */
    public MPShareMessage(byte[] data)
    {
        String jsonStr = null;

        try
        {
            // UTF-8 is always supported in Java, so this catch is not expected to run.
            jsonStr = new String(data, "UTF-8");
        }
        catch (UnsupportedEncodingException e1)
        {
        }

        try
        {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each key is read only when present, so an absent key stays null rather than becoming
            // the empty string optString would give.
            if (jsonObj.has("content"))
            {
                setContent(jsonObj.optString("content"));
            }
            if (jsonObj.has("bubbleId"))
            {
                setBubbleId(jsonObj.optString("bubbleId"));
            }
            if (jsonObj.has("imagePath"))
            {
                setImagePath(jsonObj.optString("imagePath"));
            }
            if (jsonObj.has("tag"))
            {
                setTag(jsonObj.optString("tag"));
            }
        }
        catch (JSONException e)
        {
            LogUtils.log(TAG, "JSONException", e.getMessage());

        }
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public String getBubbleId()
    {
        return bubbleId;
    }

    public void setBubbleId(String bubbleId)
    {
        this.bubbleId = bubbleId;
    }

    public String getImagePath()
    {
        return imagePath;
    }

    public void setImagePath(String imagePath)
    {
        this.imagePath = imagePath;
    }

    public String getTag()
    {
        return tag;
    }

    public void setTag(String tag)
    {
        this.tag = tag;
    }

    /**
     * 包装并返回 MPShareMessage 对象的 json 串。
     */
    @Override
    public byte[] encode()
    {
        // put with a null value omits the key, so for example a message with only content set
        // encodes to an object with just "content", and decoding restores the other three as null.
        JSONObject jsonObj = new JSONObject();
        try
        {
            jsonObj.put("content", getContent());
            jsonObj.put("bubbleId", getBubbleId());
            jsonObj.put("imagePath", getImagePath());
            jsonObj.put("tag", getTag());
            // The base class's mention info is added only when it exists.
            if (null != getJsonMentionInfo())
            {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }
        }
        catch (JSONException e)
        {
            LogUtils.e(TAG, "JSONException " + e.getMessage());
        }
        try
        {
            // UTF-8 bytes of the JSON text; the null return below is reached only if that encoding
            // fails.
            return jsonObj.toString().getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Write order must match the Parcel constructor's read order.
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, bubbleId);
        ParcelUtils.writeToParcel(dest, imagePath);
        ParcelUtils.writeToParcel(dest, tag);


    }

    public static void Obtain()
    {
    }
}
