/*
 * Status part carried by many beans here: an int status, a message and three extra string values.
 */
package com.velvovio.yj.beans;

import java.io.Serializable;

public class CommEntry implements Serializable{

    public static final int  STATUS_SUCCESS = 1;

    public int status;
    public String msg;

    public String dataVaule;
    public String dataVaule2;
    public String dataVaule3;
}
