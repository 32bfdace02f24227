/*
 * Opens a one-line text editor in its own activity, prefilled with the caller's draft. The static
 * launcher stores the caller's proxy before starting the activity, because the proxy does not
 * travel in the intent; the send button then calls it directly. However the activity closes,
 * finish() puts the editor's current text into the result, so the caller can keep the draft.
 */
package com.velvovio.yj.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velvovio.yj.live.nim.session.input.InputConfig;

/**
 * A full-width message input: 发送 hands the text to the proxy; leaving returns the draft as EXTRA_TEXT (request 20).
 */
public class InputActivity extends Activity {
    public static final int REQUEST_CODE = 20;
    public static final String EXTRA_TEXT = "EXTRA_TEXT";
    private static final String EXTRA_CONFIG = "EXTRA_CONFIG";

    public interface InputActivityProxy {
        void onSendMessage(String text);
    }

    /**
     * Static, so the launcher can hand it over without going through the intent; each launch
     * replaces it.
     */
    private static InputActivityProxy sProxy;
    private EditText mEditText;

    public static void startActivityForResult(Activity activity, String text, InputConfig config, InputActivityProxy proxy) {
        sProxy = proxy;
        Intent intent = new Intent(activity, InputActivity.class);
        intent.putExtra(EXTRA_TEXT, text);
        intent.putExtra(EXTRA_CONFIG, config);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        mEditText = new EditText(this);
        mEditText.setText(getIntent().getStringExtra(EXTRA_TEXT));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mEditText.getText().toString();
                // Empty text or a missing proxy sends nothing, but the activity still closes
                // below.
                if (!text.isEmpty() && sProxy != null) {
                    sProxy.onSendMessage(text);
                    // Cleared after sending, so the result written by finish() carries an empty
                    // draft rather than the text just sent.
                    mEditText.setText("");
                }
                finish();
            }
        });
        layout.addView(mEditText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(send);
        setContentView(layout);
    }

    @Override
    public void finish() {
        // The back key also ends in finish(), so the caller always gets RESULT_OK with the
        // editor's text, even when nothing was sent.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_TEXT, mEditText.getText().toString()));
        super.finish();
    }
}
