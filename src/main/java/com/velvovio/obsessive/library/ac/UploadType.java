/*
 * Integer codes for upload kinds: video is 0, short video 1.
 */
package com.velvovio.obsessive.library.ac;

public interface UploadType {

  public static final int VIDEO = 0, SHORT_VIDEO = 1;

}
