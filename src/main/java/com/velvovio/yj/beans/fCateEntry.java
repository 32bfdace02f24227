package com.velvovio.yj.beans;

import java.util.ArrayList;

/**
 * The topic categories of forum/fcates.html, each with its children (read with Gson).
 */
public class fCateEntry {
    private int status;
    private String msg;
    private ArrayList<Cate> data;

    public ArrayList<Cate> getData() {
        return data;
    }

    public static class Cate {
        private String fc_id;
        private String fc_name;
        private String parent_id;
        private String ftype;
        private ArrayList<Child> child;

        public String getFc_id() {
            return fc_id;
        }

        public String getFc_name() {
            return fc_name;
        }

        public String getFtype() {
            return ftype;
        }

        public ArrayList<Child> getChild() {
            return child;
        }

        public static class Child {
            private String fc_id;
            private String fc_name;
            private String parent_id;
            private String ftype;

            public String getFc_id() {
                return fc_id;
            }

            public String getFc_name() {
                return fc_name;
            }

            public String getFtype() {
                return ftype;
            }
        }
    }
}
