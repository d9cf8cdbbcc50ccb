/*
 * Drives MainActivity's home screen and sidebar under Robolectric: outside links, game launch
 * buttons, the random line of text, the theme picker, night mode, the auto-update switch and the
 * sliding sidebar. Every launch uses update setting "0", and theme "1" except the night test's
 * "6". Clicks go through click so posted work runs, and intents the app started are read back with
 * nextStarted, which skips permission requests. checkActivities(true) makes Robolectric refuse an
 * intent that no registered activity answers, which is how a missing app is simulated here.
 */
package com.obreno.arktoolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.time.Duration;

import standin.StandInServer;

public class HomeTest extends AppTest {

    /**
     * Returns the data Uri of the next intent started after the click. If nothing was started,
     * getData on null throws.
     */
    private static Uri clickAndGetUri(MainActivity activity, int id) {
        click(activity.findViewById(id));
        return nextStarted(activity).getData();
    }

    /** Lets this component answer intents of the action and scheme, as an installed app would. */
    private static void install(MainActivity activity, ComponentName component, String scheme) {
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        packageManager.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // An implicit view intent only resolves to an activity whose filter has CATEGORY_DEFAULT,
        // so the filter needs it next to ACTION_VIEW and the scheme.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        packageManager.addIntentFilterForActivity(component, filter);
    }

    @Test
    public void linksOpenTheirPagesAndAppsFirst() throws Exception {
        MainActivity activity = launch("1", "0");
        shadowOf(activity.getApplication()).checkActivities(true);
        // An https handler is installed first so the plain web links can resolve while activities
        // are checked.
        install(activity, new ComponentName("org.example.browser", "org.example.browser.Browser"), "https");
        ViewGroup website = (ViewGroup) activity.findViewById(R.id.home_officalwebsite).getParent();
        assertEquals("官网", ((TextView) website.getChildAt(1)).getText().toString());

        assertEquals(Uri.parse("https://ak.hypergryph.com/"), clickAndGetUri(activity, R.id.home_officalwebsite));
        assertEquals(Uri.parse("https://terra-historicus.hypergryph.com/"), clickAndGetUri(activity, R.id.home_official_terra_historicus));
        assertEquals(Uri.parse("https://monster-siren.hypergryph.com/"), clickAndGetUri(activity, R.id.home_official_siren));
        // No app for the scheme: the web page opens instead.
        assertEquals(Uri.parse("https://weibo.com/u/6279793937"), clickAndGetUri(activity, R.id.home_officalweibo));
        // With no app yet for either app scheme, these two buttons fall back to their https pages.
        assertEquals(Uri.parse("https://space.bilibili.com/161775300"), clickAndGetUri(activity, R.id.home_officalbilibili));

        install(activity, new ComponentName("org.example.weibo", "org.example.weibo.Main"), "sinaweibo");
        install(activity, new ComponentName("org.example.bilibili", "org.example.bilibili.Main"), "bilibili");
        // Once apps answer both schemes, the same buttons start app URIs with the same user ids,
        // so the app link is tried before the web page.
        assertEquals(Uri.parse("sinaweibo://userinfo?uid=6279793937"), clickAndGetUri(activity, R.id.home_officalweibo));
        assertEquals(Uri.parse("bilibili://space/161775300"), clickAndGetUri(activity, R.id.home_officalbilibili));
    }

    @Test
    public void gameStartsWhenInstalledElseToasts() {
        MainActivity activity = launch("1", "0");
        shadowOf(activity.getApplication()).checkActivities(true);

        // With the game's package absent, each button shows a toast naming the missing edition and
        // starts nothing.
        click(activity.findViewById(R.id.home_startgame_offical));
        assertTrue(ShadowToast.showedToast("未安装 明日方舟（官服）"));
        click(activity.findViewById(R.id.home_startgame_bilibili));
        assertTrue(ShadowToast.showedToast("未安装 明日方舟（B服）"));
        assertNull(nextStarted(activity));

        ComponentName game = new ComponentName("com.hypergryph.arknights", "com.u8.sdk.U8UnityContext");
        // Registering exactly this component is what lets the official button start it.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(game);
        click(activity.findViewById(R.id.home_startgame_offical));
        assertEquals(game, nextStarted(activity).getComponent());
    }

    @Test
    public void randomTextShowsALineOfTheStandInsText() throws Exception {
        StandInServer.start();
        MainActivity activity = launch("1", "0");
        TextView text = activity.findViewById(R.id.random_text);

        // The text is set after a request finishes, so the test waits for it, then expects one
        // whole line of randomtext.txt under DATA.
        waitFor("home text", () -> text.getText().length() > 0);
        assertTrue(text.getText().toString(),
                Files.readAllLines(StandInServer.DATA.resolve("randomtext.txt")).contains(text.getText().toString()));
    }

    @Test
    public void themePickerRestartsIntoThatTheme() {
        MainActivity activity = launch("1", "0");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.theme_kaltsit_using).getVisibility());

        click(activity.findViewById(R.id.theme_amiya));
        // Picking amiya writes theme "2" and finishes the activity, and the restart intent targets
        // MainActivity.
        assertEquals("2", FileUtil.readFile(THEME));
        assertTrue(activity.isFinishing());
        Intent restart = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        // Building a new MainActivity from the restart intent reads theme "2": primary colour
        // amiya, the amiya tick visible, the kaltsit tick invisible, and the sidebar background
        // sidebar_theme_amiya.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals(restarted.getColor(R.color.amiya), primaryColor(restarted));
        assertEquals(View.VISIBLE, restarted.findViewById(R.id.theme_amiya_using).getVisibility());
        assertEquals(View.INVISIBLE, restarted.findViewById(R.id.theme_kaltsit_using).getVisibility());
        assertEquals(restarted.getColor(R.color.sidebar_theme_amiya),
                ((ColorDrawable) restarted.findViewById(R.id.sliding_linear).getBackground()).getColor());
    }

    @Test
    @Config(qualifiers = "night")
    public void nightModeWearsTheNightStyle() {
        // Under the night qualifier, theme "6" resolves colorPrimary to skadi and the window
        // background to night_background.
        MainActivity activity = launch("6", "0");

        assertEquals(activity.getColor(R.color.skadi), primaryColor(activity));
        TypedValue background = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        assertEquals(activity.getColor(R.color.night_background), background.data);
    }

    @Test
    public void autoUpdateSwitchWritesSettingAndMovesHighlight() {
        MainActivity activity = launch("1", "0");
        View on = activity.findViewById(R.id.autoupdate_on);
        View off = activity.findViewById(R.id.autoupdate_off);
        // Launched with update "0", the on button starts without a highlight.
        assertNull(on.getBackground());

        // Each click writes "1" or "0" to Update.sel and moves the sidebar_colour_confirm_light
        // background to the clicked button, clearing it from the other.
        click(on);
        assertEquals("1", FileUtil.readFile(UPDATE));
        assertEquals(R.drawable.sidebar_colour_confirm_light, shadowOf(on.getBackground()).getCreatedFromResId());
        assertNull(off.getBackground());
        click(off);
        assertEquals("0", FileUtil.readFile(UPDATE));
        assertNull(on.getBackground());
        assertEquals(R.drawable.sidebar_colour_confirm_light, shadowOf(off.getBackground()).getCreatedFromResId());
        // A launch that writes no files reads the "0" left by the last click into AutoUpdate.
        assertEquals("0", launch(null, null).AutoUpdate);
    }

    @Test
    public void slidingThePaneScalesTheSidebar() {
        MainActivity activity = launch("1", "0");
        SlidingPaneLayout pane = activity.findViewById(R.id.sliding_layout);
        View sidebar = pane.getChildAt(0);

        // The pane is opened and then closed so the scale is checked after a real slide: closed
        // gives 0.7, open gives 1.0.
        pane.openPane();
        settleSlide(pane);
        pane.closePane();
        settleSlide(pane);
        assertEquals(0.7f, sidebar.getScaleX(), 0.001f);
        assertEquals(0.7f, sidebar.getScaleY(), 0.001f);
        pane.openPane();
        settleSlide(pane);
        assertEquals(1.0f, sidebar.getScaleX(), 0.001f);
    }

    private static void settleSlide(SlidingPaneLayout pane) {
        // 100 frames of 16 ms give about 1.6 s of looper time. Calling computeScroll on each frame
        // moves the pane's scroller along, so the slide reaches its end.
        for (int frame = 0; frame < 100; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pane.computeScroll();
        }
    }
}
