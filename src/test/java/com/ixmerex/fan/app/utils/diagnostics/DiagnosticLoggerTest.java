/*
 * Logs two lines more than the logger's limit of MAX_LINES and checks that the log data keeps just
 * the newest MAX_LINES of them, dropping the oldest first.
 */
package com.ixmerex.fan.app.utils.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiagnosticLoggerTest {

    @Test
    public void keepsTheLastLinesLoggedForTheFeedbackLog() {
        DiagnosticLogger.initialize(RuntimeEnvironment.getApplication());
        for (int i = 0; i < DiagnosticLogger.MAX_LINES + 2; i++) {
            DiagnosticLogger.log("line " + i);
        }

        String[] lines = DiagnosticLogger.getLogFileData().split("\n");
        assertEquals(DiagnosticLogger.MAX_LINES, lines.length);
        assertTrue(lines[0].endsWith(" line 2"));
        assertTrue(lines[lines.length - 1].endsWith(" line " + (DiagnosticLogger.MAX_LINES + 1)));
        assertFalse(DiagnosticLogger.getLogFileData().contains(" line 1\n"));
    }
}
