package com.obreno.arktoolbox;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obreno.arktoolbox.ui.toolbox.data.TCID;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * Runs every test from a clean state and leaves one: no theme.sel, no Update.sel, a fresh
 * EventBus.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final String FILES = "/storage/emulated/0/Android/data/com.obreno.arktoolbox/files/";
    static final String THEME = FILES + "theme.sel";
    static final String UPDATE = FILES + "Update.sel";

    @Before
    public void cleanState() {
        new File(THEME).delete();
        new File(UPDATE).delete();
    }

    @After
    public void finishUpdateCheck() throws Exception {
        // The update check answers up to a second later: let it land before the next test starts.
        if ("1".equals(FileUtil.readFile(UPDATE))) {
            settle(1500);
        }
        cleanState();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Launches MainActivity with these settings; null leaves the file absent. */
    static MainActivity launch(String theme, String update) {
        if (theme != null) FileUtil.writeFile(THEME, theme);
        if (update != null) FileUtil.writeFile(UPDATE, update);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper until the condition holds, while worker threads go on. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Clicks the view and runs what the click posted. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity that the app started, after its storage permission requests. */
    static Intent nextStarted(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        return intent;
    }

    /** Runs the main looper for this long. */
    static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (System.currentTimeMillis() < end);
    }

    /** Switches the bottom navigation to the toolbox. */
    static void openToolbox(MainActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_toolbox);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The picture of the card at this position, bound by the grid's own adapter. */
    @SuppressWarnings("unchecked")
    static ImageView cardPicture(RecyclerView grid, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = grid.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView.findViewById(R.id.tool_card_item_pic);
    }

    static List<String> names(List<TCID> cards) {
        return cards.stream().map(TCID::getName).collect(Collectors.toList());
    }

    /** The drawable that a theme attr points at in the activity's theme. */
    static int resolved(Activity activity, int attr) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId;
    }

    /** The colorPrimary that the activity's theme wears. */
    static int primaryColor(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }
}
