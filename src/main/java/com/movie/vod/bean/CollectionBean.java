/*
 * Saved favourite entry: a DataBean with the video id, name, poster and category name, the time it
 * was collected, and a selection flag for edit mode.
 */
package com.movie.vod.bean;

/**
 * 收藏（MMKV collect_list）
 */
public class CollectionBean {
    private DataBean data;
    private long collect_time;
    /** 本地：编辑模式下是否选中 */
    private boolean isSelect;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Underscored accessor names give the bean property the same name as the field, collect_time,
     * rather than a camel-cased one.
     */
    public long getCollect_time() {
        return collect_time;
    }

    public void setCollect_time(long collect_time) {
        this.collect_time = collect_time;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Because the getter is isSelect() and the setter setSelect, the bean property is named select
     * even though the field is isSelect.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String pic;
        private TypeBean type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public TypeBean getType() {
            return type;
        }

        public void setType(TypeBean type) {
            this.type = type;
        }

        public static class TypeBean {
            public String type_name;
        }
    }
}
