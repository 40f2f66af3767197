// Stand-in for the Aliyun short video SDK (com.aliyun, QuPai), which no registry serves:
// JSON reading and writing, done with Gson.
package com.aliyun.jasonparse;

import com.google.gson.Gson;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.List;

public class JSONSupportImpl implements JSONSupport {

    private final Gson gson = new Gson();

    @Override
    public void writeValue(OutputStream out, Object value) throws Exception {
        Writer writer = new OutputStreamWriter(out, "UTF-8");
        gson.toJson(value, writer);
        writer.flush();
    }

    @Override
    public <T> List<T> readListValue(String json, Type type) throws Exception {
        return gson.fromJson(json, type);
    }
}
