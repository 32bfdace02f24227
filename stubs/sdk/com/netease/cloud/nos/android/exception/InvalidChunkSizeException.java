/* Stand-in for the NetEase NOS upload SDK (com.netease.cloud.nos, not served): a small working replacement that sends the file to the upload server in chunks, written from its callers. */
package com.netease.cloud.nos.android.exception;

public class InvalidChunkSizeException extends Exception {
    public InvalidChunkSizeException(String message) {
        super(message);
    }
}
