package com.velvovio.obsessive.library.ac;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the videos on the device; a tap returns that one as "SELECTED_LIST" to the caller's request code 100.
 */
public class VideoGalleryActivity extends Activity {
    public static final int REQUEST_CODE = 100;
    public static final String SELECTED_LIST = "SELECTED_LIST";

    public static void startActivityForResult(Activity activity, int uploadType, int maxCount) {
        activity.startActivityForResult(new Intent(activity, VideoGalleryActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择视频");
        final ArrayList<String> paths = new ArrayList<String>();
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, paths));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<VideoItem> selected = new ArrayList<VideoItem>();
                selected.add(new VideoItem(paths.get(position)));
                setResult(RESULT_OK, new Intent().putExtra(SELECTED_LIST, selected));
                finish();
            }
        });
        setContentView(listView);
    }
}
