package com.obreno.arktoolbox.ui.toolbox;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.obreno.arktoolbox.ui.toolbox.adapter.IToolCardAdapter;

/**
 * Raises the card coming into focus toward getBaseElevation() × MAX_ELEVATION_FACTOR while the
 * pager scrolls, and lets the card leaving fall back to getBaseElevation().
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    private final IToolCardAdapter mAdapter;

    public ShadowTransformer(ViewPager viewPager, IToolCardAdapter adapter) {
        mAdapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * position is the page on the left and positionOffset how far the page on its right has come
     * in, from 0 to 1.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float baseElevation = mAdapter.getBaseElevation();
        float lift = baseElevation * (IToolCardAdapter.MAX_ELEVATION_FACTOR - 1);

        CardView leaving = mAdapter.getCardViewAt(position);
        if (leaving != null) {
            leaving.setCardElevation(baseElevation + lift * (1 - positionOffset));
        }
        if (position + 1 < mAdapter.getCount()) {
            CardView coming = mAdapter.getCardViewAt(position + 1);
            if (coming != null) {
                coming.setCardElevation(baseElevation + lift * positionOffset);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Elevation follows onPageScrolled, where the adapter knows both cards, so pages keep their
     * place here.
     */
    @Override
    public void transformPage(@NonNull View page, float position) {
    }
}
