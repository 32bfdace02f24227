/*
 * The live room's bottom input bar. Each constructor inflates layout_live_bottom into this layout
 * and then looks up the background, text field and send button, so every public method depends on
 * that lookup having run. Callers attach a send click listener, read the trimmed text, clear the
 * field and hide the keyboard, and can set the background's alpha on its own.
 */
package com.velvovio.yj.live.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.velvovio.yj.R;
import com.velvovio.yj.utils.keyboard.KeyboardUtils;

public class LiveBottomView extends RelativeLayout {

    // UI
    private View bgView;
    private EditText editText;
    private View sendView;

    public LiveBottomView(Context context) {
        super(context);
        // Inflating with attachToRoot true makes the layout's views children of this view, so
        // findViewById in bindView finds them; this must happen before initView.
        LayoutInflater.from(context).inflate(R.layout.layout_live_bottom, this, true);
        initView();
    }

    public LiveBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_live_bottom, this, true);
        initView();
    }

    public LiveBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_live_bottom, this, true);
        initView();
    }

    private void initView() {

        bindView();
        clickView();
    }

    private void bindView() {
        bgView = findViewById(R.id.v_live_bottom_bg);
        editText = (EditText) findViewById(R.id.et_live_bottom_edit);
        sendView = findViewById(R.id.ib_live_send);
    }

    public void setBgViewAlpha(float alpha) {
        bgView.setAlpha(alpha);
    }

    public void setSendOnClickListener(OnClickListener clickListener) {
        sendView.setOnClickListener(clickListener);
    }

    /**
     * Leading and trailing whitespace is trimmed, so input of only spaces gives an empty string.
     */
    public String getEditText() {
        return editText.getText().toString().trim();
    }

    public void closeKeyboard() {
        KeyboardUtils.closeKeyboard(editText, getContext());
    }

    public void editTextEmpty() {
        editText.setText("");
    }

    private void clickView() {

    }
}
