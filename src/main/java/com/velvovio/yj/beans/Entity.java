/*
 * Abstract base giving list beans a row kind mBType, which defaults to 0, and an int mBId.
 */
package com.velvovio.yj.beans;

import java.io.Serializable;

public abstract class Entity implements Serializable {

    public int mBType = 0;
    public int mBId;


}
