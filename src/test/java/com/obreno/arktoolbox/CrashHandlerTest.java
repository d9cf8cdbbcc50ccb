/*
 * Checks that an exception thrown and not caught on a worker thread ends up as a log file. The
 * expected folder is "log" under the application's external Downloads files dir, not
 * CrashHandler's default, so the test relies on the application having given CrashHandler that
 * folder.
 */
package com.obreno.arktoolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class CrashHandlerTest extends AppTest {

    @Test
    public void uncaughtExceptionIsWrittenToTheCrashLogFolder() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        File logs = new File(application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/log");

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker gave up");
        });
        worker.start();
        // join returns only after the thread's uncaught-exception handler has run, so the log is
        // written before the folder is listed.
        worker.join();

        File[] written = logs.listFiles();
        // Exactly one file is expected, so the folder must hold no earlier log.
        assertEquals(1, written.length);
        String log = new String(Files.readAllBytes(written[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(log, log.contains("java.lang.IllegalStateException: worker gave up"));
        assertTrue(log, log.contains("CrashHandlerTest"));
    }
}
