package cn.jiguang.ald.log;

public interface Logger {

    /**
     * @param tag 日志标签
     * @param msg 日志内容
     */
    void verbose(String tag, String msg);

    /**
     * @param tag 日志标签
     * @param msg 日志内容
     * @param throwable 异常信息
     */
    void verbose(String tag, String msg, Throwable throwable);

    /**
     * @param tag 日志标签
     * @param msg 日志内容
     */
    void debug(String tag, String msg);

    /**
     * @param tag 日志标签
     * @param msg 日志内容
     * @param throwable 异常信息
     */
    void debug(String tag, String msg, Throwable throwable);

    /**
     * @param tag 日志标签
     * @param msg 日志内容
     */
    void info(String tag, String msg);

    /**
     * @param tag 日志标签
     * @param msg 日志内容
     * @param throwable 异常信息
     */
    void info(String tag, String msg, Throwable throwable);

    /**
     * @param tag 日志标签
     * @param msg 日志内容
     */
    void warn(String tag, String msg);

    /**
     * @param tag 日志标签
     * @param msg 日志内容
     * @param throwable 异常信息
     */
    void warn(String tag, String msg, Throwable throwable);

    /**
     * @param tag 日志标签
     * @param msg 日志内容
     */
    void error(String tag, String msg);

    /**
     * @param tag 日志标签
     * @param msg 日志内容
     * @param throwable 异常信息
     */
    void error(String tag, String msg, Throwable throwable);

}
