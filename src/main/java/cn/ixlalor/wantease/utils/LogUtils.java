/*
 * Static logging facade over the orhanobut Logger. initLogger sets the tag, format and level and
 * stores the debugEnabled flag. Every log method checks that flag before forwarding, so nothing is
 * logged until initLogger has run with debug on.
 */
package cn.ixlalor.wantease.utils;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

import org.apache.commons.lang3.StringUtils;

public class LogUtils {
    public static String logTag = "wylog";
    public static boolean debugEnabled = false;

    public static void initLogger(boolean isDebug) {
        initLogger(isDebug, "");
    }

    /**
     * A null or empty apiKey falls back to the "wylog" tag. A method count of zero and hidden
     * thread info reduce each entry to its message, and with debug off the Logger level is also
     * set to NONE.
     */
    public static void initLogger(boolean isDebug, String apiKey) {
        debugEnabled = isDebug;
        Logger.init(StringUtils.isEmpty(apiKey) ? logTag : apiKey)
                .methodCount(0)
                .hideThreadInfo()
                .logLevel(debugEnabled ? LogLevel.FULL : LogLevel.NONE);
    }

    public static void logVerbose(String message) {
        if (debugEnabled) {
            Logger.v(message);
        }
    }


    public static void logDebug(String message) {
        if (debugEnabled) {
            Logger.d(message);
        }
    }


    public static void logInfo(String message) {
        if (debugEnabled) {
            Logger.i(message);
        }
    }

    public static void logWarn(String message) {
        if (debugEnabled) {
            Logger.w(message);
        }
    }

    public static void logWtf(String message) {
        if (debugEnabled) {
            Logger.wtf(message);
        }
    }


    public static void logError(String message) {
        if (debugEnabled) {
            Logger.e(message);
        }
    }


    /**
     * Passes an empty message, so only the throwable and its stack trace appear.
     */
    public static void logException(Throwable throwable) {
        if (debugEnabled) {
            Logger.e(throwable, "");
        }
    }


    public static void logException(String message, Throwable throwable) {
        if (debugEnabled) {
            Logger.e(throwable, message);
        }
    }


    public static void logJson(String json) {
        if (debugEnabled) {
            Logger.json(json);
        }
    }


    /**
     * The object is serialized with JsonUtils and logged at debug level.
     */
    public static void logObject(Object object) {
        if (debugEnabled) {
            Logger.d(JsonUtils.toJson(object));
        }
    }
}
