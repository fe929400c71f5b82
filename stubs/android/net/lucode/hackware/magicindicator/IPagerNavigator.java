/*
 * Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator), which no
 * registry serves: what a MagicIndicator shows, told of the pager's moves.
 */
package net.lucode.hackware.magicindicator;

/**
 * Lacks the library's attach, detach and notifyDataSetChanged calls.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
