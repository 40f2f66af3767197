/*
 * No-argument, no-result callback; Serializable, so implementing lambdas can be serialized.
 */
package com.syritec.adsdk.util.ext;

import java.io.Serializable;

public interface Act0 extends Serializable {
   void run();
}
