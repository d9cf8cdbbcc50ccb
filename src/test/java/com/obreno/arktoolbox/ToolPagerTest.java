/*
 * Checks the toolbox pager. It has five pages, and each holds the cards and background of one tool
 * type in the order ATDG, PRTS, PENGUIN, CALC, OTHER, also after the activity is recreated. On a
 * page, a card's tap opens its URL and a long-click collects it. While the pager is dragged, the
 * raised elevation passes from the leaving card to the coming one.
 */
package com.obreno.arktoolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obreno.arktoolbox.ui.toolbox.ToolCardFragment;
import com.obreno.arktoolbox.ui.toolbox.adapter.CardFragmentPagerAdapter;
import com.obreno.arktoolbox.ui.toolbox.adapter.IToolCardAdapter;
import com.obreno.arktoolbox.ui.toolbox.adapter.RvToolCardAdapter;
import com.obreno.arktoolbox.ui.toolbox.data.TCID;
import com.obreno.arktoolbox.ui.toolbox.data.ToolCardDataKt;
import com.obreno.arktoolbox.ui.toolbox.data.ToolType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class ToolPagerTest extends AppTest {

    @Test
    public void pagerHoldsEachTypeOnItsCardAndRaisesTheCardInFocus() {
        MainActivity activity = launch("1", "0");
        openToolbox(activity);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        CardFragmentPagerAdapter adapter = (CardFragmentPagerAdapter) pager.getAdapter();

        assertEquals(5, adapter.getCount());
        assertEachPageHoldsItsType(activity, pager);

        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Page 1 is PRTS, so card 2 there must be the third entry of getTCIDByType(PRTS).
        RecyclerView prts = adapter.getItem(1).getView().findViewById(R.id.tool_card_rv);
        TCID tool = ToolCardDataKt.getTCIDByType(ToolType.PRTS).get(2);
        click(cardPicture(prts, 2));
        Intent intent = nextStarted(activity);
        assertEquals(tool.getUrl(), intent.getStringExtra("webUrl"));
        cardPicture(prts, 2).performLongClick();
        RecyclerView collection = activity.findViewById(R.id.getRecycle);
        // The collection then holds exactly this one tool.
        assertEquals(List.of(tool.getName()), names(((RvToolCardAdapter) collection.getAdapter()).getItemData()));

        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        float base = adapter.getBaseElevation();
        CardView first = adapter.getCardViewAt(0);
        CardView second = adapter.getCardViewAt(1);
        // With page 0 settled, its card sits at the full raised elevation, base times
        // MAX_ELEVATION_FACTOR.
        assertEquals(base * IToolCardAdapter.MAX_ELEVATION_FACTOR, first.getCardElevation(), 0.01f);
        pager.beginFakeDrag();
        // A negative drag of a quarter width moves toward page 1. The leaving card must still be
        // higher, both must be above base, and their sum must stay base*(factor+1). For example, a
        // base of 2 and a factor of 8 need a sum of 18.
        pager.fakeDragBy(-pager.getWidth() / 4f);
        float leaving = first.getCardElevation();
        float coming = second.getCardElevation();
        assertTrue(leaving + " > " + coming, leaving > coming && coming > base);
        assertEquals(base * (IToolCardAdapter.MAX_ELEVATION_FACTOR + 1), leaving + coming, 0.01f);
        // A further half width takes the drag past the midpoint, so the coming card must now be
        // the higher one.
        pager.fakeDragBy(-pager.getWidth() / 2f);
        assertTrue(second.getCardElevation() > first.getCardElevation());
        pager.endFakeDrag();
    }

    @Test
    public void recreatedPagerKeepsEachPagesType() {
        FileUtil.writeFile(THEME, "1");
        FileUtil.writeFile(UPDATE, "0");
        // The activity is built by hand to keep the controller for recreate(). The files written
        // first make this a run that is not the first one and has the update check off.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        openToolbox(controller.get());

        // As after a rotation: the system rebuilds the pages from their saved state.
        controller.recreate();
        // After recreate, controller.get() returns the new activity, so the pager checked is the
        // one rebuilt from saved state.
        assertEachPageHoldsItsType(controller.get(), controller.get().findViewById(R.id.viewPager));
    }

    /** Turns to each page in order and checks its type's cards and background. */
    private static void assertEachPageHoldsItsType(MainActivity activity, ViewPager pager) {
        // The expected page order: page i must hold types[i].
        ToolType[] types = {ToolType.ATDG, ToolType.PRTS, ToolType.PENGUIN, ToolType.CALC, ToolType.OTHER};
        for (int i = 0; i < types.length; i++) {
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            // The page is fetched after setCurrentItem and idling, so its view exists to be
            // searched.
            ToolCardFragment page = (ToolCardFragment) ((CardFragmentPagerAdapter) pager.getAdapter()).getItem(i);
            RecyclerView cards = page.getView().findViewById(R.id.tool_card_rv);
            assertEquals(names(ToolCardDataKt.getTCIDByType(types[i])),
                    names(((RvToolCardAdapter) cards.getAdapter()).getItemData()));
            ImageView background = page.getView().findViewById(R.id.tool_card_pic);
            // The background is compared by the resource id its drawable was created from, against
            // the type's picture passed through resolved.
            assertEquals(resolved(activity, ToolCardDataKt.getToolCardPic(types[i])),
                    shadowOf(background.getDrawable()).getCreatedFromResId());
        }
    }
}
