/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview, not served): a small working replacement, written from its callers. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

/**
 * One wheel of options, or two where each first option has its own list of second options;
 * a title and a confirm button; the chosen indexes go to the listener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final TextView mTitle;
    private final NumberPicker mWheel;
    private final NumberPicker mWheel2;
    private List<List<T>> mOptions2;
    private OnOptionsSelectListener mListener;

    public OptionsPickerView(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        mTitle = new TextView(context);
        mWheel = new NumberPicker(context);
        mWheel2 = new NumberPicker(context);
        mWheel2.setVisibility(View.GONE);
        mWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mOptions2 != null) {
                    fill(mWheel2, mOptions2.get(newVal));
                }
            }
        });
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onOptionsSelect(mWheel.getValue(), mOptions2 == null ? 0 : mWheel2.getValue(), 0);
                }
                dismiss();
            }
        });
        layout.addView(mTitle);
        LinearLayout wheels = new LinearLayout(context);
        wheels.addView(mWheel);
        wheels.addView(mWheel2);
        layout.addView(wheels);
        layout.addView(submit);
        contentContainer.addView(layout);
    }

    public void setPicker(List<T> options) {
        fill(mWheel, options);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, boolean linkage) {
        mOptions2 = options2;
        fill(mWheel, options1);
        mWheel2.setVisibility(View.VISIBLE);
        fill(mWheel2, options2.get(0));
    }

    private static <T> void fill(NumberPicker wheel, List<T> options) {
        String[] labels = new String[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(options.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, labels.length - 1));
        wheel.setDisplayedValues(labels.length == 0 ? null : labels);
        wheel.setValue(0);
    }

    public void setCyclic(boolean cyclic) {
        // Only the first wheel wraps here, whereas the library's setCyclic applies to every wheel.
        mWheel.setWrapSelectorWheel(cyclic);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setSelectOptions(int option1) {
        mWheel.setValue(option1);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }
}
