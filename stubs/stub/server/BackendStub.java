// Stand-in for the app's backend server (not available): start/stop helper for tests and the start command.
package stub.server;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Runs one {@link StubServer} in this process on a free loopback port and points the app at it by
 * setting the system property "ittade.server" (read by app.net.RetrofitClient for the domain
 * bootstrap, which then hands the app this same address as its API host).
 *
 * <pre>
 *   StubServer s = BackendStub.start();   // e.g. http://127.0.0.1:41234/
 *   ...
 *   BackendStub.stop();
 * </pre>
 * Seeded sign-in: phone 13800000001 (area code +86), password "itrade123". SMS code rule: the last
 * six digits of the phone number (13800000001 -> 000001); see AccountHandlers.
 */
public final class BackendStub {
    public static final String PROPERTY = "ittade.server";
    private static StubServer server;

    private BackendStub() {
    }

    /** Starts the server with freshly seeded data (or returns the one already running) and sets "ittade.server". */
    public static synchronized StubServer start() {
        if (server == null) {
            try {
                server = new StubServer(0).start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty(PROPERTY, server.baseUrl());
        return server;
    }

    /** Stops the server and clears "ittade.server"; the next start() begins again from the seed. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
        System.clearProperty(PROPERTY);
    }

    /** The running server's base URL, or null. */
    public static synchronized String baseUrl() {
        return server == null ? null : server.baseUrl();
    }

    /** The running server's data (to arrange a case or check what a request stored), or null. */
    public static synchronized Store store() {
        return server == null ? null : server.store();
    }

    /** The SMS code the stand-in accepts for a phone ("+86 13800000001" or a bare number): its last six digits. */
    public static String smsCodeFor(String phone) {
        return AccountHandlers.smsCodeFor(AccountHandlers.splitPhone(phone)[1]);
    }

    /** Runs the stand-in alone until killed: java stub.server.BackendStub [port]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = new StubServer(port).start();
        synchronized (BackendStub.class) {
            server = s;
        }
        System.setProperty(PROPERTY, s.baseUrl());
        System.out.println("backend stand-in at " + s.baseUrl());
        Thread.currentThread().join();
    }
}
