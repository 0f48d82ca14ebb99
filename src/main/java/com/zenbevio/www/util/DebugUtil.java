package com.zenbevio.www.util;

/**
 * The project's debug log: one info line on standard output.
 */
public class DebugUtil {
    public static void i(String tag, String msg) { System.out.println("I/" + tag + ": " + msg); }
}
