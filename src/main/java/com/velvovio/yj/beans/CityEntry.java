package com.velvovio.yj.beans;

import java.io.Serializable;

public class CityEntry implements Serializable {

    /**
     * province_id : 500000
     * province_name : 崇庆市
     * city_id : 110000
     * city_name : 北京
     * area_id : 110232
     * area_name : 崇庆市
     */

    public String province_id;
    public String province_name;
    /**
     * Ids are strings; compare them with equals, not ==.
     */
    public String city_id;
    public String city_name;
    public String area_id;
    public String area_name;

}
