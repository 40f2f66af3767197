/*
 * Order-status codes 0 to 4 as int constants; the annotation is discarded after compilation.
 */
package cn.welbenix.mapgo.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderType {
    int TOBE_CONFIRM = 0;
    int TOBE_PAY = 1;
    int UNDER_WAY = 2;
    int DONE = 3;
    int AFTER = 4;
}
