/*
 * Forwards each call unchanged to the Timber method of the matching level, adding no tag,
 * filtering or formatting of its own. Several differently named methods lead to the same Timber
 * call, so choosing among them changes only the level, not the output. Where a message finally
 * goes depends on the trees planted in Timber.
 */
package logging;

import timber.log.Timber;

/**
 * The app's logging facade: every call goes to Timber, whose planted trees (the app plants
 * CrashlyticsTree) decide where a message ends up.
 */
public final class AppLogger {

    /**
     * Private so the class is never instantiated; it is used only through its static methods.
     */
    private AppLogger() {
    }

    /**
     * The single-string forms pass the message with no format arguments.
     */
    public static void d(String message) {
        Timber.d(message);
    }

    public static void e(String message) {
        Timber.e(message);
    }

    public static void warning(String message) {
        Timber.w(message);
    }

    /**
     * The format-and-args forms hand both to Timber, which fills the arguments into the format
     * string.
     */
    public static void debug(String format, Object... args) {
        Timber.d(format, args);
    }

    public static void verbose(String format, Object... args) {
        Timber.v(format, args);
    }

    public static void warn(String format, Object... args) {
        Timber.w(format, args);
    }

    public static void error(String message) {
        Timber.e(message);
    }

    public static void error(Throwable t, String message) {
        Timber.e(t, message);
    }

    public static void exception(Throwable t, String message) {
        Timber.e(t, message);
    }

    public static void info(String format, Object... args) {
        Timber.i(format, args);
    }

    public static void info(Throwable t, String message) {
        Timber.i(t, message);
    }

    public static void log(String format, Object... args) {
        Timber.d(format, args);
    }

    public static void logDebug(String format, Object... args) {
        Timber.d(format, args);
    }

    public static void logFormat(String format, Object... args) {
        Timber.d(format, args);
    }

    public static void logMessage(String message) {
        Timber.d(message);
    }

    /**
     * The throwable-only forms log the throwable at error level with no message of their own.
     */
    public static void logError(Throwable t) {
        Timber.e(t);
    }

    public static void logError(Throwable t, String format, Object... args) {
        Timber.e(t, format, args);
    }

    public static void logErrorWithFormat(Throwable t, String format, Object... args) {
        Timber.e(t, format, args);
    }

    public static void logException(Throwable t) {
        Timber.e(t);
    }

    public static void logException(Throwable t, String format, Object... args) {
        Timber.e(t, format, args);
    }

    public static void logThrowable(Throwable t) {
        Timber.e(t);
    }
}
