/*
 * Changes the class-loader configuration that Robolectric builds for each test method, so
 * org.apache.http classes are loaded from the normal class path instead of being instrumented.
 */
package app.alert.bueatymackup;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * The one runner of every test and of the start, so all share one sandbox (a native library loads
 * in one class loader only). org.apache.http comes from httpclient 4.5 on the class path, not from
 * the old copies inside android-all.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Starts from the default configuration for the method and only adds exclusions to it.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.http.")
                // equals() of the configuration ignores the packages above; a class makes it differ.
                .doNotAcquireClass("org.apache.http.impl.client.DefaultHttpClient")
                .build();
    }
}
