/*
 * Mutable holder for one bottom-bar entry: an id, a name, selected and unselected color and icon
 * values, a visibility flag, an optional selection string and an optional Fragment. Three
 * constructors fill growing subsets of these fields, and every field can also be set afterwards
 * through its setter.
 */
package com.obtavio.stnewworld.bean;

import androidx.fragment.app.Fragment;

public class BottomBean {

    private int id;
    private String name;
    /**
     * Stored next to unSelectNameColor; the bean only keeps both values and does not itself choose
     * between them by selection state.
     */
    private int selectNameColor;
    private int unSelectNameColor;
    private int selectIcon;
    private int unSelectIcon;

    /**
     * Read through isShow() and written through setShow(), so only the getter keeps the "is"
     * prefix.
     */
    private boolean isShow;

    /**
     * Only the nine-argument constructor or setJsonSelect assigns this; otherwise it stays null.
     */
    private String jsonSelect;

    /**
     * Held by direct reference, so the bean keeps the Fragment instance passed in rather than
     * creating one.
     */
    private Fragment fragment;

    public Fragment getFragment() {
        return fragment;
    }

    public int getId() {
        return id;
    }

    public String getJsonSelect() {
        return jsonSelect;
    }

    public String getName() {
        return name;
    }

    public int getSelectIcon() {
        return selectIcon;
    }

    public int getSelectNameColor() {
        return selectNameColor;
    }

    public int getUnSelectIcon() {
        return unSelectIcon;
    }

    public int getUnSelectNameColor() {
        return unSelectNameColor;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJsonSelect(String jsonSelect) {
        this.jsonSelect = jsonSelect;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectIcon(int selectIcon) {
        this.selectIcon = selectIcon;
    }

    public void setSelectNameColor(int selectNameColor) {
        this.selectNameColor = selectNameColor;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setUnSelectIcon(int unSelectIcon) {
        this.unSelectIcon = unSelectIcon;
    }

    public void setUnSelectNameColor(int unSelectNameColor) {
        this.unSelectNameColor = unSelectNameColor;
    }

    /**
     * Leaves every reference field null, every int 0 and isShow false until the setters run.
     */
    public BottomBean() {
    }

    /**
     * Leaves fragment and jsonSelect null.
     */
    public BottomBean(int id, String name, int selectNameColor, int unSelectNameColor, int selectIcon, int unSelectIcon, boolean isShow) {
        this.id = id;
        this.name = name;
        this.selectNameColor = selectNameColor;
        this.unSelectNameColor = unSelectNameColor;
        this.selectIcon = selectIcon;
        this.unSelectIcon = unSelectIcon;
        this.isShow = isShow;
    }

    /**
     * Same as the seven-value form plus the Fragment; jsonSelect stays null.
     */
    public BottomBean(int id, String name, Fragment fragment, int selectNameColor, int unSelectNameColor, int selectIcon, int unSelectIcon, boolean isShow) {
        this.id = id;
        this.name = name;
        this.fragment = fragment;
        this.selectNameColor = selectNameColor;
        this.unSelectNameColor = unSelectNameColor;
        this.selectIcon = selectIcon;
        this.unSelectIcon = unSelectIcon;
        this.isShow = isShow;
    }

    public BottomBean(int id, String name, String jsonSelect, Fragment fragment, int selectNameColor, int unSelectNameColor, int selectIcon, int unSelectIcon, boolean isShow) {
        this.id = id;
        this.name = name;
        this.jsonSelect = jsonSelect;
        this.fragment = fragment;
        this.selectNameColor = selectNameColor;
        this.unSelectNameColor = unSelectNameColor;
        this.selectIcon = selectIcon;
        this.unSelectIcon = unSelectIcon;
        this.isShow = isShow;
    }
}
