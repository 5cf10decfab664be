package com.brarono;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** Test helper: the stand-in server (stubs/server, once for the whole run) and waiting on the app's threads. */
public final class StandIn {
    public static final File LOG = new File("target/stub-server.log");
    /** Replies that a test lays over the shared ones in stubs/server/data. */
    static final File OWN = new File("target/stub-data");

    private StandIn() {
    }

    /** Starts the stand-in server on port 80 unless this JVM has already started it. */
    public static synchronized void server() throws Exception {
        if (System.getProperty("standin.server") != null) {
            return;
        }
        System.setProperty("standin.server", "on");
        clearReplies();
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/server/StubServer.java", OWN.getPath() + ":stubs/server/data", "80", "443", "target/stub-server.jks")
                .redirectErrorStream(true).redirectOutput(LOG).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        for (int i = 0; i < 200; i++) {
            try (Socket socket = new Socket("127.0.0.1", 443)) {
                return;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("the stand-in server did not start");
    }

    /** Until {@link #clearReplies}, the server answers path with this reply. */
    public static void reply(String path, String json) throws IOException {
        File file = new File(OWN, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Like {@link #reply}: the shared reply of path, its first row repeated up to rows, with this totalSize. */
    public static void replyPage(String path, int rows, int totalSize) throws IOException {
        com.google.gson.JsonObject page = com.google.gson.JsonParser.parseString(new String(Files.readAllBytes(
                new File("stubs/server/data", path + ".json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        while (page.getAsJsonArray("data").size() < rows) {
            page.getAsJsonArray("data").add(page.getAsJsonArray("data").get(0));
        }
        page.addProperty("totalSize", totalSize);
        reply(path, page.toString());
    }

    /** Lays the replies of src/test/data/set (an area's own data, where it differs from the shared) over the shared ones. */
    public static void replies(String set) throws IOException {
        java.nio.file.Path from = new File("src/test/data", set).toPath();
        try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(from)) {
            for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files.filter(Files::isRegularFile)::iterator) {
                java.nio.file.Path to = OWN.toPath().resolve(from.relativize(file).toString());
                Files.createDirectories(to.getParent());
                Files.copy(file, to, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Drops the replies that tests laid over the shared ones. */
    public static void clearReplies() throws IOException {
        if (OWN.exists()) {
            try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(OWN.toPath())) {
                files.sorted(java.util.Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
            }
        }
    }

    /** What the stand-in server has logged so far: one request a line. */
    public static String requests() throws IOException {
        return new String(Files.readAllBytes(LOG.toPath()), StandardCharsets.UTF_8);
    }

    /** Whether the stand-in server has had a request for this path. */
    public static boolean requested(String path) {
        try {
            return requests().contains(" " + path);
        } catch (IOException e) {
            return false;
        }
    }

    /** Runs the main looper until the condition holds, the app's worker threads posting to it meanwhile. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting");
    }

    /** The next activity that the given one starts, waited for. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Prints a screen as a person would read it: its class and the texts shown. */
    public static String show(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        String screen = activity.getClass().getSimpleName() + ":" + texts;
        System.out.println("screen " + screen);
        return screen;
    }

    /** The shown view with this text, searched from view down; null if none. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
