/*
 * Holds nothing itself; its nested DatasBean carries one picker entry as three strings with
 * getters and setters.
 */
package io.dcloud.haichuang.base;

/**
 * Picker entries (project or question category) shown in the WheelView.
 */
public class GetConfigReq {

    public static class DatasBean {

        private String CategoryName;
        /**
         * ID and State are kept as text, so any numeric use needs parsing by the caller.
         */
        private String ID;
        private String State;

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }
    }
}
