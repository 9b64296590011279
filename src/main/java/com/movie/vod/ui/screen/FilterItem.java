/*
 * A filter choice that pairs a display name with a value, plus a selected flag that FilterGroup
 * sets and FilterItemBinder reads to style the chip.
 */
package com.movie.vod.ui.screen;

public class FilterItem {

    private String name;

    private String value;

    //是否已选中
    private boolean selected;

    public FilterItem(String name, String value) {
        this.name = name;
        this.value = value;
    }


    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }
}
