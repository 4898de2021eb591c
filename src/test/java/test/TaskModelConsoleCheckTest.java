/*
 * Runs TaskModelTest.main as a console check with System.out captured. It passes only if the
 * printed summary reports seven OK and zero NG.
 */
package test;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import util.ResetTaskDatabase;

class TaskModelConsoleCheckTest {
    @Test
    void consoleCheckEndsWithoutNg() {
        ResetTaskDatabase.main(new String[0]);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream original = System.out;
        // Output is encoded as UTF-8 so the Japanese summary decodes back unchanged below.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            TaskModelTest.main(new String[0]);
        } finally {
            // Restoring in finally keeps later tests printing to the real console even if main
            // throws.
            System.setOut(original);
        }

        String printed = out.toString(StandardCharsets.UTF_8);
        assertTrue(printed.contains("OK：7件") && printed.contains("NG：0件"), printed);
    }
}
