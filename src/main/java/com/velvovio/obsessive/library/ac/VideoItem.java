package com.velvovio.obsessive.library.ac;

import java.io.Serializable;

/**
 * A video file found on the device.
 */
public class VideoItem implements Serializable {
    private final String filePath;

    public VideoItem(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
