/*
 * Nests ListBeanX, ListBean and ClassX to reach a class name and a price; ListBeanX holds no
 * fields and only wraps, and Gson maps the class key to classX.
 */
package io.dcloud.haichuang.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the recommended classes.
 */
public class RecommentBean {

    public static class ListBeanX {

        public static class ListBean {

            /**
             * Needed because class is a Java keyword and can't name a field; Gson reads the class
             * key into classX instead.
             */
            @SerializedName("class")
            private ClassX classX;

            public ClassX getClassX() {
                return classX;
            }

            public void setClassX(ClassX classX) {
                this.classX = classX;
            }

            public static class ClassX {

                private String c_name;
                private int c_price;

                public String getC_name() {
                    return c_name;
                }

                public void setC_name(String c_name) {
                    this.c_name = c_name;
                }

                public int getC_price() {
                    return c_price;
                }

                public void setC_price(int c_price) {
                    this.c_price = c_price;
                }
            }
        }
    }
}
