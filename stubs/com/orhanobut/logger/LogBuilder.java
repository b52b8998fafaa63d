/*
 * Stand-in for the LogBuilder of the forked com.orhanobut.logger that the app was written against
 * (the fork is not served). It keeps the settings App passes and builds them for Logger.initialize.
 */
package com.orhanobut.logger;

import android.util.Log;

public class LogBuilder {
    boolean showThreadInfo;
    boolean showMethodLink;
    int methodOffset;
    int logPriority = Log.VERBOSE;

    public LogBuilder showMethodLink(boolean show) {
        showMethodLink = show;
        return this;
    }

    public LogBuilder showThreadInfo(boolean show) {
        showThreadInfo = show;
        return this;
    }

    public LogBuilder methodOffset(int offset) {
        methodOffset = offset;
        return this;
    }

    /** Lowest android.util.Log priority that is written. */
    public LogBuilder logPriority(int priority) {
        logPriority = priority;
        return this;
    }

    public LogBuilder build() {
        return this;
    }
}
