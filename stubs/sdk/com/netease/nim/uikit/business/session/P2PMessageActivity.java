/* Plain stand-in for the NetEase IM UI kit's one-to-one chat screen (not served): the conversation is kept in this process. */
package com.netease.nim.uikit.business.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nimlib.sdk.LocalIm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sending only appends a line to the list shared by the two accounts in this process; unlike the
 * UI kit's chat screen, nothing reaches the other account through an IM server, and every line is
 * lost when the process ends.
 */
public class P2PMessageActivity extends Activity {
    private static final Map<String, List<String>> CONVERSATIONS = new HashMap<String, List<String>>();

    public static void start(Context context, String account, String extension) {
        context.startActivity(new Intent(context, P2PMessageActivity.class)
                .putExtra("account", account).putExtra("extension", extension));
    }

    /** One conversation for the two accounts, whoever opens it. */
    private static List<String> conversation(String a, String b) {
        String key = a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
        List<String> lines = CONVERSATIONS.get(key);
        if (lines == null) {
            lines = new ArrayList<String>();
            CONVERSATIONS.put(key, lines);
        }
        return lines;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String me = String.valueOf(LocalIm.account());
        final String account = getIntent().getStringExtra("account");
        final List<String> lines = conversation(me, String.valueOf(account));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(String.valueOf(getIntent().getStringExtra("extension")).split("&cx&")[0]);
        layout.addView(title);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lines);
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        final EditText input = new EditText(this);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (input.getText().length() > 0) {
                    lines.add(me + ": " + input.getText());
                    adapter.notifyDataSetChanged();
                    input.setText("");
                }
            }
        });
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        layout.addView(bar);
        setContentView(layout);
    }
}
