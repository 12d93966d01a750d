/*
 * Holds one public, mutable, global flag, DebugMode, that starts as true.
 */
package com.ellelio.config;

public class Constant {

    public static boolean DebugMode = true;
}
