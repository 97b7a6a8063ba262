package standin.backend;

import java.io.IOException;

/**
 * The one backend stand-in of a test run. The app's API client keeps the base URL it was first
 * built with (RepairerApiImpl.instance), so every test class has to talk to the same server:
 * started on first use, with the system property app.server pointing at it.
 */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer get() throws IOException {
        if (server == null) {
            server = new BackendServer().start(0);
            System.setProperty("app.server", server.baseUrl());
        }
        return server;
    }
}
