/*
 * Defines the contract for a set of cards: the card count, the CardView at a position and a base
 * elevation, plus a shared maximum elevation factor.
 */
package com.branelix.yimengzhilian.card;

import androidx.cardview.widget.CardView;

public interface CardAdapter {
    int MAX_ELEVATION_FACTOR = 6;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
