/*
 * Holds a two-level category tree. Each Cate has an id, name, parent id and a list of Child
 * entries, which carry the same three fields but no list of their own.
 */
package com.velvovio.yj.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class fCateEntry2 implements Serializable {

    public ArrayList<Cate> data;
    public CommEntry commEntry;

    public static class Cate implements Serializable {
        public String  fc_id;
        public String  fc_name;
        public String  parent_id;
        public ArrayList<Child> child;

        public static class Child implements Serializable {
            public String fc_id;
            public String fc_name;
            public String parent_id;

        }
    }
}
