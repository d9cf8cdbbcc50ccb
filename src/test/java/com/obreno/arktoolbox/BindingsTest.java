/*
 * Checks that each listed view binding class inflates its layout and that the bound fields point
 * at real views. MainActivity is launched first so a themed inflater is at hand. activity_main is
 * bound to the view already on screen instead of being inflated a second time. Each other layout
 * gets one check: a child count, a named field that must be non-null, or a field that must be the
 * root itself.
 */
package com.obreno.arktoolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obreno.arktoolbox.databinding.ActivityAbout1AboutUsBinding;
import com.obreno.arktoolbox.databinding.ActivityAbout1AboutUsMessageBinding;
import com.obreno.arktoolbox.databinding.ActivityAbout2SupportBinding;
import com.obreno.arktoolbox.databinding.ActivityAbout3ProblemBinding;
import com.obreno.arktoolbox.databinding.ActivityAbout4FeedbackBinding;
import com.obreno.arktoolbox.databinding.ActivityAnalysisBinding;
import com.obreno.arktoolbox.databinding.ActivityMainBinding;
import com.obreno.arktoolbox.databinding.ActivityToolCardWebBinding;
import com.obreno.arktoolbox.databinding.CollectionListBinding;
import com.obreno.arktoolbox.databinding.FragmentAboutBinding;
import com.obreno.arktoolbox.databinding.FragmentBbsBinding;
import com.obreno.arktoolbox.databinding.FragmentHomeBinding;
import com.obreno.arktoolbox.databinding.FragmentToolCardBinding;
import com.obreno.arktoolbox.databinding.FragmentToolboxBinding;
import com.obreno.arktoolbox.databinding.RvToolCardItemBinding;
import com.obreno.arktoolbox.databinding.SearchListBinding;
import com.obreno.arktoolbox.databinding.SearchRecycleBinding;

import org.junit.Test;

public class BindingsTest extends AppTest {

    @Test
    public void everyBindingInflatesAndBindsItsLayout() {
        // With the update setting "0", the shared teardown in AppTest skips its wait for an update
        // check.
        MainActivity activity = launch("1", "0");
        LayoutInflater inflater = activity.getLayoutInflater();

        // activity_main is already on screen: one NavHostFragment per activity.
        ActivityMainBinding main = ActivityMainBinding.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // container is the root view of activity_main, so the two must be the same object.
        assertEquals(main.getRoot(), main.container);
        assertNotNull(main.navView);

        // These child counts pin the top-level structure of the two about-us layouts: three
        // children in one, nine in the other. Adding or removing a top-level view in either layout
        // breaks them.
        assertEquals(3, ActivityAbout1AboutUsBinding.inflate(inflater).getRoot().getChildCount());
        assertEquals(9, ActivityAbout1AboutUsMessageBinding.inflate(inflater).getRoot().getChildCount());
        assertNotNull(ActivityAbout2SupportBinding.inflate(inflater).viewDonation1);
        assertNotNull(ActivityAbout3ProblemBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityAbout4FeedbackBinding.inflate(inflater).buttonAtdg4Bilibili.getText());
        assertNotNull(ActivityAnalysisBinding.inflate(inflater).webView);
        assertNotNull(ActivityToolCardWebBinding.inflate(inflater).toolCardWeb);
        assertNotNull(CollectionListBinding.inflate(inflater).getImage);
        assertNotNull(FragmentAboutBinding.inflate(inflater).atdgUsUp);
        assertNotNull(FragmentBbsBinding.inflate(inflater).bbsWebviewSwiperefresh);
        FragmentHomeBinding home = FragmentHomeBinding.inflate(inflater);
        // slidingLinear must be the first child of slidingLayout, the sidebar view that HomeTest
        // scales and colours.
        assertEquals(home.slidingLinear, home.slidingLayout.getChildAt(0));
        FragmentToolCardBinding toolCard = FragmentToolCardBinding.inflate(inflater);
        // Here, and for searchRecycle below, the named field is the layout's root view.
        assertEquals(toolCard.getRoot(), toolCard.cardView);
        assertNotNull(FragmentToolboxBinding.inflate(inflater).getScroll);
        assertNotNull(RvToolCardItemBinding.inflate(inflater).toolCardItemPic);
        assertNotNull(SearchListBinding.inflate(inflater).getImage);
        SearchRecycleBinding searchRecycle = SearchRecycleBinding.inflate(inflater);
        assertEquals(searchRecycle.getRoot(), searchRecycle.popLayout);
    }
}
