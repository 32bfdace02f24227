/* Stand-in for the com.zy helper library (not served): a small working replacement, written from its callers. */
package com.zy.util.pwdui;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The pay-password pad: the amount, a six-digit password field, cancel and confirm. */
public class PayPasswordView {
    public static final int FLAG_FORM_PAY = 1;

    public interface OnPayListener {
        void onCancelPay();

        void onSurePay(String password);
    }

    private final View mView;

    private PayPasswordView(View view) {
        mView = view;
    }

    public View getView() {
        return mView;
    }

    public static PayPasswordView getInstance(int flag, String money, Context context, final OnPayListener listener) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView amount = new TextView(context);
        amount.setText("¥" + money);
        layout.addView(amount);
        final EditText password = new EditText(context);
        password.setHint("请输入支付密码");
        password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        password.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        layout.addView(password);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancelPay();
            }
        });
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSurePay(password.getText().toString());
            }
        });
        layout.addView(cancel);
        layout.addView(sure);
        return new PayPasswordView(layout);
    }
}
