/*
 * Lets a page transformer read card views, page count and base elevation from a card pager.
 */
package com.obreno.arktoolbox.ui.toolbox.adapter;

import androidx.cardview.widget.CardView;

public interface IToolCardAdapter {
    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
