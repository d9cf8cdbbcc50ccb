/*
 * Supplies the toolbox pager with five category card fragments, created in the constructor in a
 * fixed order. It exposes each page's CardView and a shared base elevation through
 * IToolCardAdapter, for the page transformer built with this adapter.
 */
package com.obreno.arktoolbox.ui.toolbox.adapter;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obreno.arktoolbox.ui.toolbox.ToolCardFragment;
import com.obreno.arktoolbox.ui.toolbox.data.ToolType;

import java.util.ArrayList;
import java.util.List;

public class CardFragmentPagerAdapter extends FragmentStatePagerAdapter implements IToolCardAdapter {
    /**
     * The order of the adds fixes the page positions: ATDG is at 0 and OTHER is at 4.
     */
    private List<ToolCardFragment> mFragments = new ArrayList<>();
    private float mBaseElevation;

    public CardFragmentPagerAdapter(FragmentManager fragmentManager, float baseElevation) {
        super(fragmentManager);
        mBaseElevation = baseElevation;
        addCardFragment(new ToolCardFragment(ToolType.ATDG));
        addCardFragment(new ToolCardFragment(ToolType.PRTS));
        addCardFragment(new ToolCardFragment(ToolType.PENGUIN));
        addCardFragment(new ToolCardFragment(ToolType.CALC));
        addCardFragment(new ToolCardFragment(ToolType.OTHER));
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return mFragments.get(position).getCardView();
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        mFragments.set(position, (ToolCardFragment) fragment);
        return fragment;
    }

    public void addCardFragment(ToolCardFragment fragment) {
        mFragments.add(fragment);
    }
}
