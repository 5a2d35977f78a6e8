package com.selrodor.live.broadcast;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric's runner, starting the app as Android does: the content providers of the manifest are
 * created before the application's onCreate. Robolectric 4.18.1 can do so, but its runner leaves it
 * off (AndroidTestEnvironment.setInstallContentProviders) and creates providers only when asked for.
 */
public class ManifestProvidersRunner extends RobolectricTestRunner {
    public ManifestProvidersRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        TestEnvironment environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        Method installContentProviders = environment.getClass().getMethod("setInstallContentProviders", boolean.class);
        installContentProviders.invoke(environment, true);
        try {
            super.beforeTest(sandbox, method, bootstrappedMethod);
        } finally {
            // the sandbox is shared with other test classes, which start without the providers
            installContentProviders.invoke(environment, false);
        }
    }
}
