/*
 * Starts the game in a child JVM that uses the test's own classpath and the Knot entry point,
 * feeds it scripted actions on standard input, and returns everything it printed. playWithConfig
 * writes a config file before the run, and savedConfig reads it back afterwards so tests can check
 * what was stored. lines and widgetListings pick parts out of the captured output.
 */
package dev.pelbebex.hsgchromatext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Runs the game as the README does: the launcher, with actions on standard input. */
final class Game {
    private Game() {}

    static String play(Path gameDir, String... actions) throws IOException, InterruptedException {
        // stderr is merged into stdout, so one read captures everything, and assertion messages
        // show both streams.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.impl.Knot", "--gameDir", gameDir.toString())
                .redirectErrorStream(true).start();
        // Closing the stream after writing means the game sees end of input after the last action.
        try (OutputStream in = process.getOutputStream()) {
            // Actions are joined one per line with a trailing newline, so the last one is also a
            // complete line; play(dir, "a", "b") writes "a\nb\n".
            in.write((String.join("\n", actions) + "\n").getBytes(StandardCharsets.UTF_8));
        }
        // Reading to the end of the stream blocks until the process closes its output.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // If the process has not ended within 60 seconds, the test fails with the captured output
        // as its message.
        assertTrue(process.waitFor(60, TimeUnit.SECONDS), out);
        assertEquals(0, process.exitValue(), out);
        return out;
    }

    /** Stores a config whose cfgChromaText holds the given members, then plays. */
    static String playWithConfig(Path gameDir, String config, String... actions) throws IOException, InterruptedException {
        Files.createDirectories(gameDir.resolve("config"));
        // The file holds only cfgChromaText with the given members; config "\"a\": 1" writes
        // {"cfgChromaText": {"a": 1}}, and no other top-level section is present.
        Files.writeString(gameDir.resolve("config/hsgchromatext.json5"), "{\"cfgChromaText\": {" + config + "}}");
        return play(gameDir, actions);
    }

    /** The lines of the output that start with prefix. */
    static List<String> lines(String out, String prefix) {
        return out.lines().filter(line -> line.startsWith(prefix)).toList();
    }

    /** Each listing that a "widgets" action printed. */
    static List<List<String>> widgetListings(String out) {
        List<List<String>> listings = new ArrayList<>();
        List<String> current = null;
        for (String line : out.lines().toList()) {
            // Any other line ends the current listing, so a run of consecutive widget lines forms
            // one listing. For example, widget, widget, other, widget gives two listings, of sizes
            // 2 and 1.
            if (!line.startsWith("widget ")) {
                current = null;
            } else {
                if (current == null) listings.add(current = new ArrayList<>());
                current.add(line);
            }
        }
        return listings;
    }

    static JsonObject savedConfig(Path gameDir) throws IOException {
        // Returns only the cfgChromaText object of the file as it stands when called, typically
        // after play has finished.
        return JsonParser.parseString(Files.readString(gameDir.resolve("config/hsgchromatext.json5")))
                .getAsJsonObject().getAsJsonObject("cfgChromaText");
    }
}
