/*
 * Holds one row of filter choices and keeps a single choice selected: the selected item, its index
 * and each item's selected flag are updated together by selectByName or selectItem. setItems has
 * to be called before either of them, since both walk the list.
 */
package com.movie.vod.ui.screen;

import java.util.List;

public class FilterGroup {
    //当前筛选分组的所有元素
    private List<FilterItem> items;
    private FilterItem selectedItem; // 目前选中的元素
    private int selectedIndex; // 选中元素的下标

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public FilterItem getSelectedItem() {
        return selectedItem;
    }

    public List<FilterItem> getItems() {
        return items;
    }

    /**
     * Changes only the index; selectedItem and the items' flags keep their values.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * If several items share the name, the last one wins; if none match, every flag is cleared
     * while selectedItem and selectedIndex keep their old values.
     */
    public void selectByName(String name) {
        for (int i = 0; i < items.size(); i++) {
            FilterItem item = items.get(i);
            if (item.getName().equals(name)) {
                selectedItem = item;
                item.setSelected(true);
                selectedIndex = i;
            } else {
                item.setSelected(false);
            }
        }
    }

    /**
     * FilterItem does not override equals, so only the same instance matches; an item from another
     * list finds no match, and the first item becomes the selection at index 0.
     */
    public void selectItem(FilterItem selectedItem) {
        if (selectedItem == null) {
            return;
        }
        boolean find = false;
        for (int i = 0; i < items.size(); i++) {
            FilterItem item = items.get(i);
            if (item.equals(selectedItem)) {
                this.selectedItem = selectedItem;
                selectedItem.setSelected(true);
                selectedIndex = i;
                find = true;
            } else {
                item.setSelected(false);
            }
        }
        if (!find) {
            this.selectedItem = items.get(0);
            this.selectedItem.setSelected(true);
            selectedIndex = 0;
        }
    }

    public void setItems(List<FilterItem> items) {
        this.items = items;
    }
}
