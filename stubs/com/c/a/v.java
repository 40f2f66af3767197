// Stand-in for an obfuscated library class (com.c.a.v) of unknown origin, which no registry
// serves; the project reads only its log tag a.
package com.c.a;

public class v {

    public static String a = "com.c.a.v";
}
