/*
 * Stand-in for MagicIndicator's IPagerIndicator (no registry serves the library): the mark under
 * the selected title, told the title's left and right edges.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    void pointTo(int left, int right);
}
