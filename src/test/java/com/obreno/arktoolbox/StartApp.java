/*
 * Runs the app headlessly under Robolectric with native drawing, waits for start-up work, then
 * prints the visible text of the main window, of any showing dialog and of the latest toast. It
 * also renders the window, with the dialog on top, into a PNG. texts walks the view tree
 * depth-first and appends to the one StringBuilder that start prints once at the end.
 */
package com.obreno.arktoolbox;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import standin.StandInServer;

/**
 * Not a test: the README's start command. Starts the app under Robolectric with the stand-ins
 * from stubs/, lets start-up finish, prints what the screen shows and draws it to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server has to be running before the activity is built, since the update check and
        // the home text are fetched from the hosts it answers for.
        StandInServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update check waits a second; the home text comes from the stand-in too.
        AppTest.settle(3000);

        View screen = activity.getWindow().getDecorView();
        StringBuilder out = new StringBuilder("== Screen of ").append(activity.getClass().getSimpleName()).append('\n');
        texts(screen, out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("== Dialog\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        if (ShadowToast.shownToastCount() > 0) {
            out.append("== Latest toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }

        // The bitmap takes the decor view's laid-out size; a width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            // The dialog's window is not part of the decor view's tree, so it is drawn separately
            // and centred by shifting the canvas by half the size difference. For example, a
            // 1080x1920 screen and a 900x600 dialog shift by (90, 660).
            canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        out.append("== Drawn to target/screen.png (").append(screen.getWidth()).append('x').append(screen.getHeight()).append(")\n");
        System.out.print(out);
    }

    /**
     * A view that is not shown is skipped with its whole subtree, so hidden pages add nothing.
     * Only TextViews with non-empty text are printed, subclasses such as Button and EditText
     * included, in pre-order.
     */
    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(view.getClass().getSimpleName()).append(": ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
