/*
 * Stand-in for Android's media session service (the system's "media_session" service, part of the
 * device), which Robolectric answers with a proxy that does nothing, and whose MediaController
 * shadow keeps a state of its own, so a controller's commands never reached the session and the
 * session's metadata never reached its controllers. Like the system, it gives each session a
 * controller binder that hands the controller's commands to the session's callback (play, pause,
 * stop, playFromMediaId, sendCommand, ... each as the callback's on... with the caller's package,
 * pid and uid; a media button as onMediaButton with the key in a MEDIA_BUTTON intent) and answers
 * the metadata and playback state that the session last set; other calls answer nothing.
 * Tests put it in place of the app's MediaSessionManager's service before the app's media service
 * starts; MediaSessionService.Controller, registered in src/test/resources/robolectric.properties
 * (shadows=), lets android.media.session.MediaController run its own code against it.
 */
package standin;

import android.content.Intent;
import android.media.session.ISession;
import android.media.session.ISessionCallback;
import android.media.session.ISessionController;
import android.media.session.ISessionManager;
import android.media.session.MediaController;
import android.os.Binder;
import android.os.IInterface;
import android.os.Process;
import android.view.KeyEvent;

import org.robolectric.annotation.Implements;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class MediaSessionService {

    /** Robolectric's own MediaController shadow answers from a state of its own; this one leaves the controller's code as it is. */
    @Implements(MediaController.class)
    public static class Controller {
    }

    private MediaSessionService() {
    }

    public static ISessionManager create() {
        return binder(ISessionManager.class, (method, args) -> "createSession".equals(method.getName())
                ? session((String) args[0], (ISessionCallback) args[1], (String) args[2]) : null);
    }

    private static ISession session(String packageName, ISessionCallback callback, String tag) {
        Object[] metadataAndState = new Object[2];
        ISessionController controller = binder(ISessionController.class, (method, args) -> {
            switch (method.getName()) {
                case "getPackageName":
                    return packageName;
                case "getTag":
                    return tag;
                case "getMetadata":
                    return metadataAndState[0];
                case "getPlaybackState":
                    return metadataAndState[1];
                case "sendMediaButton":
                    Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, (KeyEvent) args[1]);
                    callback.onMediaButton((String) args[0], Process.myPid(), Process.myUid(), button, 0, null);
                    return true;
                default:
                    return command(callback, method, args);
            }
        });
        return binder(ISession.class, (method, args) -> {
            switch (method.getName()) {
                case "getController":
                    return controller;
                case "setMetadata":
                    metadataAndState[0] = args[0];
                    return null;
                case "setPlaybackState":
                    metadataAndState[1] = args[0];
                    return null;
                default:
                    return null;
            }
        });
    }

    /** Calls the callback's on-method for a controller command whose first argument is its caller's package, if it has one. */
    private static Object command(ISessionCallback callback, Method method, Object[] args) throws Exception {
        String name = "on" + Character.toUpperCase(method.getName().charAt(0)) + method.getName().substring(1);
        for (Method on : ISessionCallback.class.getMethods()) {
            if (on.getName().equals(name) && args != null && args[0] instanceof String && on.getParameterCount() == args.length + 2) {
                Object[] onArgs = new Object[args.length + 2];
                onArgs[0] = args[0];
                onArgs[1] = Process.myPid();
                onArgs[2] = Process.myUid();
                System.arraycopy(args, 1, onArgs, 3, args.length - 1);
                on.invoke(callback, onArgs);
            }
        }
        return null;
    }

    private interface Answer {
        Object answer(Method method, Object[] args) throws Exception;
    }

    /** An in-process binder of the interface whose calls the answer handles (null: the return type's default). */
    private static <T extends IInterface> T binder(Class<T> type, Answer answer) {
        Binder binder = new Binder();
        T proxy = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(binder, args);
            }
            if ("asBinder".equals(method.getName())) {
                return binder;
            }
            Object result = answer.answer(method, args);
            Class<?> returns = method.getReturnType();
            return result != null || !returns.isPrimitive() || returns == void.class ? result : Array.get(Array.newInstance(returns, 1), 0);
        }));
        binder.attachInterface(proxy, type.getName());
        return proxy;
    }
}
