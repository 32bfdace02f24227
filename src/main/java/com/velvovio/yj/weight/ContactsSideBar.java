/*
 * Draws the 26 letters in equal rows that fill the view's height and maps a touch's y position to
 * a row. When a new row comes under the finger, it highlights that letter, tells the listener and
 * shows the letter in the optional text view. Lifting or cancelling clears the highlight and hides
 * that view.
 */
package com.velvovio.yj.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A–Z index down the side of a list: touching a letter reports it and shows it in the given TextView.
 */
public class ContactsSideBar extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener mListener;
    private TextView mTextDialog;
    /**
     * Index of the highlighted letter, or -1 for none; it also keeps the listener from hearing the
     * same letter twice in a row.
     */
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ContactsSideBar(Context context) {
        super(context);
    }

    public ContactsSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float singleHeight = getHeight() / (float) LETTERS.length;
        mPaint.setTextSize(Math.min(singleHeight * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#4353AA") : Color.DKGRAY);
            float x = getWidth() / 2f - mPaint.measureText(LETTERS[i]) / 2f;
            // The baseline sits a fifth of a row above the row's bottom: on a 520 px bar each row
            // is 20 px, so A's baseline is at 16.
            canvas.drawText(LETTERS[i], x, singleHeight * (i + 1) - singleHeight * 0.2f, mPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The y position as a share of the height, times 26: y 100 on a 520 px bar gives 5, the
        // letter F. A touch slightly above the top truncates to 0, and one below the bottom gives
        // 26 or more, which is ignored.
        int c = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
        } else if (c != mChoose && c >= 0 && c < LETTERS.length) {
            mChoose = c;
            if (mListener != null) {
                mListener.onTouchingLetterChanged(LETTERS[c]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(LETTERS[c]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Consuming every event keeps the whole gesture coming here, including moves outside the
        // bar.
        return true;
    }
}
