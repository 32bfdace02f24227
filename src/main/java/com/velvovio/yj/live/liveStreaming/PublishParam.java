package com.velvovio.yj.live.liveStreaming;

import java.io.Serializable;

/**
 * The anchor's stream settings, handed to the live room; the capture uses its defaults.
 */
public class PublishParam implements Serializable {
}
