/*
 * Checks the update check against StandInServer. A newer release shows a dialog: its positive
 * button opens the release's APK, and its negative button toasts. A matching version shows
 * nothing, update "0" makes no request, and a stopped server brings an error toast. Results arrive
 * off the main thread, so the tests poll with waitFor and settle.
 */
package com.obreno.arktoolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandInServer;

public class UpdateCheckTest extends AppTest {

    @BeforeClass
    public static void startStandIn() throws IOException {
        // The server is started once per class; the tests that stop it restart it in finally, so
        // later tests find it running.
        StandInServer.start();
    }

    /**
     * Reads the same files the server answers from, so the expectations follow whatever the data
     * folder holds.
     */
    private static String data(String file) throws IOException {
        return new String(Files.readAllBytes(StandInServer.DATA.resolve(file)), StandardCharsets.UTF_8);
    }

    private static AlertDialog awaitDialog() throws InterruptedException {
        // The dialog only appears after the request returns, so this polls for it.
        waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void newerReleaseShowsDialogAndUpdateOpensItsDownload() throws Exception {
        // Trimmed as the server trims it before sending.
        String release = data("release.txt").trim();
        MainActivity activity = launch("1", "1");
        AlertDialog dialog = awaitDialog();

        assertEquals("有可用更新", shadowOf(dialog).getTitle().toString());
        String message = shadowOf(dialog).getMessage().toString();
        assertTrue(message, message.contains("最新版本为:" + release));
        assertTrue(message, message.contains("当前版本为:" + MainActivity.Version));
        assertTrue(message, message.contains(data("changelog.txt")));

        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent intent = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The release string forms the APK's file name in the download link.
        assertEquals(Uri.parse("https://app-host.example/Release/ArkToolBoxPro_" + release + ".apk"), intent.getData());
    }

    @Test
    public void cancelToasts() throws Exception {
        launch("1", "1");
        click(awaitDialog().getButton(DialogInterface.BUTTON_NEGATIVE));

        assertTrue(ShadowToast.showedToast("未更新,某些联网功能可能无法使用"));
    }

    @Test
    public void sameVersionShowsNoDialog() throws Exception {
        String current = MainActivity.Version;
        String changelog = data("changelog.txt");
        // Setting Version to the served release leaves nothing newer. Changelog is cleared, so the
        // wait below can tell when the check has fetched it.
        MainActivity.Version = data("release.txt").trim();
        MainActivity.Changelog = "";
        try {
            launch("1", "1");
            waitFor("changelog", () -> MainActivity.Changelog.equals(changelog));
            // After the changelog arrives, the extra time gives any dialog or toast a chance to
            // appear, so their absence means something.
            settle(1500);
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            assertEquals(0, ShadowToast.shownToastCount());
        } finally {
            // Version is static and shared by the other tests, so it is put back even if an
            // assertion fails.
            MainActivity.Version = current;
        }
    }

    @Test
    public void autoUpdateOffMakesNoRequest() throws Exception {
        // With the server down, any request would fail with a toast, so zero toasts shows that no
        // request was made.
        StandInServer.stop();
        try {
            MainActivity activity = launch("1", "0");
            settle(1500);
            assertEquals("0", activity.AutoUpdate);
            assertEquals(0, ShadowToast.shownToastCount());
        } finally {
            StandInServer.start();
        }
    }

    @Test
    public void standInDownToastsError() throws Exception {
        StandInServer.stop();
        try {
            launch("1", "1");
            // This is the connection error toast, shown instead of any dialog.
            waitFor("error toast", () -> ShadowToast.showedToast("连接到Acme服务器时出现问题"));
            settle(1500);
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            StandInServer.start();
        }
    }
}
