package cn.welbenix.mapgo.utils;

import java.util.ArrayList;
import java.util.List;

import cn.welbenix.mapgo.model.talent.PublishModel;

/**
 * Conversions of the app's lists.
 */
public class TypeUtils {

    /**
     * The names of the topics, in order.
     */
    public static ArrayList<String> getTopicName(List<PublishModel.TopicListBean> topics) {
        ArrayList<String> names = new ArrayList<>();
        if (topics != null) {
            for (PublishModel.TopicListBean topic : topics) {
                names.add(topic.getTopicName());
            }
        }
        return names;
    }
}
