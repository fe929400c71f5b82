/*
 * Stand-in for MagicIndicator's IPagerTitleView (no registry serves the library): a tab title
 * told when its tab gets or loses the selection.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
