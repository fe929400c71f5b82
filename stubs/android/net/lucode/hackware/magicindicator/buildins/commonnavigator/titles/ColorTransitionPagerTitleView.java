/*
 * Stand-in for MagicIndicator's ColorTransitionPagerTitleView (no registry serves the library):
 * here the colour changes at once when the selection moves.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
