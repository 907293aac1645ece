package com.eldevik.treadmill.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.pluginapi.config.GlobalConfigProvider;

import java.io.File;
import java.lang.reflect.Method;

/**
 * The start of the app (README "Running the app"): boots the app in Robolectric and hands the phone
 * to {@link Phone}, which reads the user's commands from standard input. It is no test: JUnit is
 * only the way Robolectric builds its sandbox.
 */
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Phone.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("the phone stopped: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Robolectric's runner with Android's part of an app start that its tests leave out: the
     * manifest's content providers are created before Application.onCreate, the app's files are
     * those of a new install (none), the system locale is the one given by -Dlocale (resource
     * qualifiers, e.g. zh-rCN) and the screen a phone's; the map's renderer is {@link MapRenderer} and the
     * media player {@link SoundPlayer}.
     */
    public static class Runner extends RobolectricTestRunner {

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass, defaultInjector().bind(GlobalConfigProvider.class,
                    () -> new Config.Builder().setQualifiers(qualifiers()).setShadows(MapRenderer.class, SoundPlayer.class)
                            .setInstrumentedPackages("com.amap.api.maps").build()).build());
        }

        /** -Dlocale, then -Dscreen (by default a phone's screen, w411dp-h891dp). */
        private static String qualifiers() {
            String locale = System.getProperty("locale", "");
            String screen = System.getProperty("screen", "w411dp-h891dp");
            return locale.isEmpty() || screen.isEmpty() ? locale + screen : locale + "-" + screen;
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            TestEnvironment environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            // a new install: the app's files (a fixed Android path, on this machine's disk) start empty
            Class<?> files = sandbox.getRobolectricClassLoader().loadClass("com.eldevik.treadmill.data.constant.FileConstants");
            deleteAll(new File((String) files.getField("PARENT_PATH").get(null)));
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }

        private static void deleteAll(File file) {
            File[] inside = file.listFiles();
            for (int i = 0; inside != null && i < inside.length; i++) {
                deleteAll(inside[i]);
            }
            file.delete();
        }
    }
}
