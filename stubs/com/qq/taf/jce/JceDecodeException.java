// Stand-in for the TAF JCE serialization library (com.qq.taf.jce), which no registry serves: thrown
// when bytes do not hold what is read from them.
package com.qq.taf.jce;

public class JceDecodeException extends RuntimeException {

    public JceDecodeException(String message) {
        super(message);
    }
}
