package com.dalmevan.chat;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The MQTT broker the group chat talks to: Debian's mosquitto on the loopback address, started as
 * a child process for a test class and stopped after it. The port is 1883 because the app fixes
 * it (MqttClientManager.SERVER_URI_FORMAT "tcp://%s:1883", host from the "domain" setting); when
 * a broker already listens there (the start command runs one) that one is used.
 */
final class Mosquitto {
    static final int PORT = 1883;
    private static Process process;

    private Mosquitto() {
    }

    static synchronized void start() throws IOException, InterruptedException {
        if (listening()) return;
        String exe = new File("/usr/sbin/mosquitto").canExecute() ? "/usr/sbin/mosquitto" : "mosquitto";
        process = new ProcessBuilder(exe, "-p", String.valueOf(PORT)).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        for (int i = 0; i < 100 && !listening(); i++) Thread.sleep(50);
        if (!listening()) throw new IllegalStateException("mosquitto did not start on port " + PORT);
    }

    static synchronized void stop() throws InterruptedException {
        if (process != null) {
            process.destroy();
            process.waitFor();
            process = null;
        }
    }

    private static boolean listening() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", PORT), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
