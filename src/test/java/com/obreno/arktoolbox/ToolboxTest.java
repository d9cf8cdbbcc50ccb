/*
 * Checks the toolbox tab and what it opens. The grid has two columns and 60 cards, each with its
 * own picture and name; a tap opens ToolCardWebActivity, or AnalysisActivity for card 0. It also
 * covers the analysis page's load, pull-to-refresh and reset, the search popup, collecting by
 * long-click and keeping that collection after leaving the tab, and the collection row's expand
 * and collapse. Every test but the analysis one launches MainActivity with theme "1" and update
 * "0"; the analysis test builds AnalysisActivity directly.
 */
package com.obreno.arktoolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obreno.arktoolbox.ui.analysis.AnalysisActivity;
import com.obreno.arktoolbox.ui.sqlLite.TagDemo;
import com.obreno.arktoolbox.ui.toolbox.ToolCardWebActivity;
import com.obreno.arktoolbox.ui.toolbox.adapter.RvToolCardAdapter;
import com.obreno.arktoolbox.ui.toolbox.adapter.SearchAdapter;
import com.obreno.arktoolbox.ui.toolbox.data.TCID;
import com.obreno.arktoolbox.ui.toolbox.data.ToolCardDataKt;
import com.obreno.arktoolbox.util.UIUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class ToolboxTest extends AppTest {

    @Test
    public void gridShowsEveryCardAndOpensItsPage() {
        MainActivity activity = launch("1", "0");
        openToolbox(activity);
        RecyclerView grid = activity.findViewById(R.id.functionList);
        List<TCID> cards = ToolCardDataKt.getTCID();

        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // 60 is fixed here and in the distinct-picture count below, so both change when a card is
        // added to the data.
        assertEquals(60, grid.getAdapter().getItemCount());
        Set<Integer> pictures = new HashSet<>();
        for (int i = 0; i < cards.size(); i++) {
            View card = cardPicture(grid, i);
            int picture = shadowOf(((ImageView) card).getDrawable()).getCreatedFromResId();
            // The tool's name is the failure message, so a wrong picture names its card.
            assertEquals(cards.get(i).getName(), resolved(activity, cards.get(i).getImage()), picture);
            TextView name = ((View) card.getParent()).findViewById(R.id.tool_card_item_name);
            assertEquals(cards.get(i).getName(), name.getText().toString());
            pictures.add(picture);
        }
        // Duplicates collapse in the set, so a size of 60 proves that no two cards share a
        // picture.
        assertEquals(60, pictures.size());

        // Card 5 is an ordinary web tool: its URL travels as the "webUrl" extra, and the started
        // page loads exactly that URL into its WebView.
        click(cardPicture(grid, 5));
        Intent intent = nextStarted(activity);
        assertEquals(ToolCardWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(cards.get(5).getUrl(), intent.getStringExtra("webUrl"));
        ToolCardWebActivity page = Robolectric.buildActivity(ToolCardWebActivity.class, intent).setup().get();
        assertEquals(cards.get(5).getUrl(), shadowOf((WebView) page.findViewById(R.id.tool_card_web)).getLastLoadedUrl());

        // Card 0 differs from the rest and opens AnalysisActivity instead of the web page.
        click(cardPicture(grid, 0));
        assertEquals(AnalysisActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void analysisPageLoadsReloadsAndStartsOver() throws Exception {
        AnalysisActivity activity = Robolectric.buildActivity(AnalysisActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        // The start URL is the card data's entry for the analysis tool, looked up by its name.
        String start = ToolCardDataKt.getToolCardItemData("抽卡分析").getUrl();
        assertEquals(start, shadowOf(web).getLastLoadedUrl());

        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_fresh);
        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener is
        // read by reflection; this breaks if the library renames the field.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is switched on first, so the later assertFalse proves that the listener
        // itself clears it.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        assertFalse(swipe.isRefreshing());

        // Another page is loaded first, so the reset click has to bring back the start URL rather
        // than pass without doing anything.
        web.loadUrl("https://example.org/elsewhere");
        click(activity.findViewById(R.id.resetButton));
        assertEquals(start, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void searchShowsMatchingToolsAndOpensTheTappedOne() {
        MainActivity activity = launch("1", "0");
        openToolbox(activity);
        EditText search = activity.findViewById(R.id.getSearch);
        // The expected results are every tool name in getTcidMap that contains the query, in the
        // map's key order, and the popup must match them exactly.
        List<String> expected = ToolCardDataKt.getTcidMap().keySet().stream()
                .filter(name -> name.contains("一览")).collect(Collectors.toList());

        // setText fires the text watchers at once, and the popup is checked without idling.
        search.setText("一览");
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = (ListView) popup.getContentView();
        ListAdapter results = list.getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < results.getCount(); i++) {
            shown.add(((TagDemo) results.getItem(i)).name);
        }
        assertEquals(expected, shown);

        // A long list scrolls: the first row is recycled for the last result.
        int last = results.getCount() - 1;
        // Passing row 0's view as convertView imitates recycling; the row must show the last
        // tool's picture and name, with nothing left over from row 0.
        View row = results.getView(last, results.getView(0, null, list), list);
        ImageButton picture = row.findViewById(R.id.getImage);
        TCID tool = ToolCardDataKt.getTcidMap().get(expected.get(last));
        assertEquals(resolved(activity, tool.getImage()), shadowOf(picture.getBackground()).getCreatedFromResId());
        assertEquals(expected.get(last), ((TextView) row.findViewById(R.id.getName)).getText().toString());
        // Tapping the picture starts that tool's web page and must also dismiss the popup.
        click(picture);
        assertEquals(tool.getUrl(), nextStarted(activity).getStringExtra("webUrl"));
        assertFalse(popup.isShowing());

        // A matching query comes first, so the popup is showing when the blank text must hide it.
        search.setText("一览");
        search.setText("  ");
        assertFalse(shadowOf(activity.getApplication()).getLatestPopupWindow().isShowing());

        search.setText("没有这个工具");
        PopupWindow none = shadowOf(activity.getApplication()).getLatestPopupWindow();
        // With no match, the latest popup's list has no rows.
        assertEquals(0, ((ListView) none.getContentView()).getAdapter().getCount());

        // An unknown name before a known one: the known row still shows its own picture.
        SearchAdapter mixed = new SearchAdapter(activity, List.of(new TagDemo("没有这个工具"), new TagDemo(expected.get(0))), v -> {});
        View known = mixed.getView(1, null, list);
        assertEquals(resolved(activity, ToolCardDataKt.getTcidMap().get(expected.get(0)).getImage()),
                shadowOf(known.findViewById(R.id.getImage).getBackground()).getCreatedFromResId());
    }

    @Test
    public void longClickCollectsOnceAndTheCollectionComesBack() {
        MainActivity activity = launch("1", "0");
        openToolbox(activity);
        RecyclerView grid = activity.findViewById(R.id.functionList);
        RecyclerView collection = activity.findViewById(R.id.getRecycle);
        List<TCID> cards = ToolCardDataKt.getTCID();

        View third = cardPicture(grid, 3);
        third.performLongClick();
        // The second long-click on the same card must not add it again.
        third.performLongClick();
        RvToolCardAdapter collected = (RvToolCardAdapter) collection.getAdapter();
        assertEquals(List.of(cards.get(3).getName()), names(collected.getItemData()));
        // A long-click on the card inside the collection removes it, leaving the list empty.
        cardPicture(collection, 0).performLongClick();
        assertEquals(List.of(), collected.getItemData());

        // Cards 3 and 7 are collected in that order, and the restored list must keep it.
        third.performLongClick();
        cardPicture(grid, 7).performLongClick();
        // Leaving the toolbox stops it, which saves the collection; a new toolbox reads it back.
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navigation_home);
        shadowOf(Looper.getMainLooper()).idle();
        openToolbox(activity);
        // The collection view is looked up again, because the new toolbox made a fresh one.
        RecyclerView restored = activity.findViewById(R.id.getRecycle);
        assertEquals(List.of(cards.get(3).getName(), cards.get(7).getName()),
                names(((RvToolCardAdapter) restored.getAdapter()).getItemData()));
    }

    @Test
    public void collectionRowOpensAndCloses() {
        MainActivity activity = launch("1", "0");
        openToolbox(activity);
        View row = activity.findViewById(R.id.tool_collection_between);
        View arrow = activity.findViewById(R.id.tool_collection_open);
        // Collapsed, the row is 100 dp converted to pixels by dip2px.
        assertEquals(UIUtils.INSTANCE.dip2px(100), row.getLayoutParams().height);

        click(arrow);
        // The change is animated on the main looper, and idling 500 ms must be enough for it to
        // end at 200 dp with the arrow turned 180°.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(UIUtils.INSTANCE.dip2px(200), row.getLayoutParams().height);
        assertEquals(180f, arrow.getRotation(), 0.01f);

        // A second tap reverses both the height and the arrow.
        click(arrow);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(UIUtils.INSTANCE.dip2px(100), row.getLayoutParams().height);
        assertEquals(0f, arrow.getRotation(), 0.01f);
    }
}
