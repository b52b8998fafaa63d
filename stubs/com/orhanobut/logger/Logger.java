/*
 * Stand-in for the forked com.orhanobut.logger.Logger (not served): writes to android.util.Log
 * under the tag "Logger", from the priority given to initialize on.
 */
package com.orhanobut.logger;

import android.util.Log;

import com.google.gson.Gson;

public final class Logger {
    private static final String TAG = "Logger";
    private static LogBuilder settings = new LogBuilder();

    private Logger() {
    }

    public static void initialize(LogBuilder builder) {
        settings = builder;
    }

    public static void d(String message, Object... args) {
        log(Log.DEBUG, message, args);
    }

    public static void e(String message, Object... args) {
        log(Log.ERROR, message, args);
    }

    /** Writes an object as JSON, "null" for none. */
    public static void object(Object object) {
        if (Log.DEBUG >= settings.logPriority) {
            log(Log.DEBUG, object == null ? "null" : new Gson().toJson(object));
        }
    }

    private static void log(int priority, String message, Object... args) {
        if (priority < settings.logPriority) {
            return;
        }
        String text = message == null ? "null" : args.length == 0 ? message : String.format(message, args);
        if (settings.showThreadInfo) {
            text = "[" + Thread.currentThread().getName() + "] " + text;
        }
        Log.println(priority, TAG, text);
    }
}
