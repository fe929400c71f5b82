/*
 * Pairs a menu label with an int icon reference; the class has no logic.
 */
package com.garlevik.entity;

/**
 * One entry of the home menu grid: its icon and its name.
 */
public class MenuBean {
    /**
     * An int, so the icon is identified by number rather than by a path as the image fields
     * elsewhere are.
     */
    private int menuPic;
    private String menuName;

    public int getMenuPic() {
        return menuPic;
    }

    public void setMenuPic(int menuPic) {
        this.menuPic = menuPic;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }
}
