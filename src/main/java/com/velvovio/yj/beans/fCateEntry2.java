package com.velvovio.yj.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class fCateEntry2 implements Serializable {

    public ArrayList<Cate> data;
    public CommEntry commEntry;

    /**
     * Neither Cate nor Child is Serializable, so serializing a non-empty data list throws
     * NotSerializableException.
     */
    public static class Cate {
        public String  fc_id;
        public String  fc_name;
        public String  parent_id;
        public ArrayList<Child> child;

        public static class Child{
            public String fc_id;
            public String fc_name;
            public String parent_id;

        }
    }
}
