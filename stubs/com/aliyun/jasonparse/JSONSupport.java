// Stand-in for the Aliyun short video SDK (com.aliyun, QuPai), which no registry serves:
// JSON reading and writing.
package com.aliyun.jasonparse;

import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.List;

public interface JSONSupport {

    void writeValue(OutputStream out, Object value) throws Exception;

    <T> List<T> readListValue(String json, Type type) throws Exception;
}
