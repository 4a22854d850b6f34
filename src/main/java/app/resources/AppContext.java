/*
 * Static holder for the Application. getContext returns null until init is called, so init must
 * run before any reader.
 */
package app.resources;

import android.app.Application;

/**
 * Holds the application, set when it starts.
 */
public class AppContext {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getContext() {
        return application;
    }
}
