/*
 * Lets callers ask whether an implementer's user interface is initialised.
 */
package com.velvovio.obsessive.library.ac;

public interface Ui {


  public boolean isUiInit();

}
