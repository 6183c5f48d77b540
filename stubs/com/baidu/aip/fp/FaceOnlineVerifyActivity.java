// Stand-in for the Baidu face SDK (com.baidu.aip.fp): the online face verification screen. Face
// verification is not available here: the screen says so and returns RESULT_CANCELED on back.
package com.baidu.aip.fp;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class FaceOnlineVerifyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Face verification is not available");
        setContentView(text);
        setResult(RESULT_CANCELED);
    }
}
