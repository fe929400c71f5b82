/*
 * Stand-in for MagicIndicator's CommonNavigatorAdapter (no registry serves the library): gives a
 * CommonNavigator its titles and its indicator.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    /** The title view of tab index; it must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator drawn under the selected title; it must be a View. */
    public abstract IPagerIndicator getIndicator(Context context);
}
