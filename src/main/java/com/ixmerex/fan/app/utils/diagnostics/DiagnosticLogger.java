/*
 * A small on-device diagnostics log: timestamped lines in a file of the app's files folder, kept
 * to its last MAX_LINES lines. Feedback with logs attached sends its content
 * (getLogFileData). Lines logged before initialize go to the app log only.
 */
package com.ixmerex.fan.app.utils.diagnostics;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import logging.AppLogger;

/**
 * All shared state is the static logFile, which is null until initialize runs. Every method is
 * synchronized on the class, so one thread's read-append-rewrite of the file cannot interleave
 * with another's.
 */
public final class DiagnosticLogger {

    static final int MAX_LINES = 500;
    private static final String FILE_NAME = "diagnostics.log";

    private static File logFile;

    private DiagnosticLogger() {
    }

    public static synchronized void initialize(Context context) {
        // Uses the application context, so the path does not depend on which component calls it
        // first.
        logFile = new File(context.getApplicationContext().getFilesDir(), FILE_NAME);
    }

    public static synchronized void log(String message) {
        AppLogger.d(message);
        if (logFile == null) {
            return;
        }
        // Each call reads the whole file and writes it back, so the cost grows with the kept
        // lines, up to MAX_LINES.
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()) + " " + message;
        try {
            List<String> lines = logFile.exists()
                    ? new ArrayList<>(Files.readAllLines(logFile.toPath(), StandardCharsets.UTF_8))
                    : new ArrayList<>();
            lines.add(line);
            // For example, 500 stored lines plus the new one give 501. subList(1, 501) keeps the
            // newest 500, and the oldest line drops.
            if (lines.size() > MAX_LINES) {
                lines = lines.subList(lines.size() - MAX_LINES, lines.size());
            }
            Files.write(logFile.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            AppLogger.error(e, "Could not write the diagnostics log");
        }
    }

    public static synchronized String getLogFileData() {
        if (logFile == null || !logFile.exists()) {
            // Gives an empty string before initialize, or when nothing has been logged yet.
            return "";
        }
        try {
            return new String(Files.readAllBytes(logFile.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            AppLogger.error(e, "Could not read the diagnostics log");
            return "";
        }
    }
}
