/*
 * Starts a screen whose only view is a VideoView, which begins playing the intent's url at once,
 * with a MediaController for pause and seek.
 */
package com.velvovio.yj.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays a video from its address, full screen, with the system's controls.
 */
public class VideoPlayerActivity extends Activity {
    private static final String EXTRA_URL = "url";

    /**
     * The address travels as the "url" extra, and onCreate reads it back under the same key.
     */
    public static void startActivity(Context context, String url) {
        context.startActivity(new Intent(context, VideoPlayerActivity.class).putExtra(EXTRA_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra(EXTRA_URL)));
        // Called right after the URI is set; the VideoView begins playback once the media is
        // prepared.
        videoView.start();
    }
}
