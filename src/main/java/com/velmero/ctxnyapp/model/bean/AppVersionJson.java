/*
 * Holds per-platform version settings as two nested objects, one for Android and one for iOS. Each
 * nested object carries a minimum string, a maximum string and an updateEnabled number. The outer
 * class only stores and returns these two objects, and every value lives in the nested classes.
 * Unlike the other beans here, no getter substitutes a default, so any field that was never set
 * comes back null.
 */
package com.velmero.ctxnyapp.model.bean;

public class AppVersionJson {


    private TAndroidStarcharge androidStarcharge;
    private TIosStarcharge iosStarcharge;

    public void setAndroidStarcharge(TAndroidStarcharge value) {
        this.androidStarcharge = value;
    }

    public TAndroidStarcharge getAndroidStarcharge() {
        return this.androidStarcharge;
    }

    public void setIosStarcharge(TIosStarcharge value) {
        this.iosStarcharge = value;
    }

    public TIosStarcharge getIosStarcharge() {
        return this.iosStarcharge;
    }

    /**
     * Has the same three fields as TIosStarcharge but is a separate type, so a change to one shape
     * does not carry over to the other.
     */
    public static class TAndroidStarcharge {
        private String minimum;
        private String maximum;
        /**
         * Boxed, so an unset value stays null; unboxing it to int without a null check would
         * throw.
         */
        private Integer updateEnabled;

        public void setMinimum(String value) {
            this.minimum = value;
        }

        public String getMinimum() {
            return this.minimum;
        }

        public void setMaximum(String value) {
            this.maximum = value;
        }

        public String getMaximum() {
            return this.maximum;
        }

        public void setUpdateEnabled(Integer value) {
            this.updateEnabled = value;
        }

        public Integer getUpdateEnabled() {
            return this.updateEnabled;
        }
    }

    public static class TIosStarcharge {
        private String minimum;
        private String maximum;
        private Integer updateEnabled;

        public void setMinimum(String value) {
            this.minimum = value;
        }

        public String getMinimum() {
            return this.minimum;
        }

        public void setMaximum(String value) {
            this.maximum = value;
        }

        public String getMaximum() {
            return this.maximum;
        }

        public void setUpdateEnabled(Integer value) {
            this.updateEnabled = value;
        }

        public Integer getUpdateEnabled() {
            return this.updateEnabled;
        }
    }
}
