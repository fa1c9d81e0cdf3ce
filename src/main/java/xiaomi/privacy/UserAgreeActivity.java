/*
 * Full-screen screen that shows the user agreement text in the privacy layout and closes from its
 * delete icon.
 */
package xiaomi.privacy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;
import android.widget.TextView;

import com.chot.tpfymnq.mi.R;

import xiaomi.screen_utils.ScreenAdapterUtil;

/**
 * Full-screen screen that shows the user agreement, built like PrivacyActivity: the same layout and
 * the same close icon.
 */
public class UserAgreeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to come before setContentView, because Android rejects window
        // features once content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ScreenAdapterUtil.screenAdapter(this);
        ScreenAdapterUtil.hideStatusAndVirKey(this);
        setContentView(R.layout.activity_privacy);
        TextView tvDesc = findViewById(R.id.tv_privacy_desc);
        // The movement method lets the TextView scroll a long agreement on its own, without a
        // ScrollView around it.
        tvDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvDesc.setText(R.string.user_agreement);
        // The icon only finishes this activity, which returns to the screen that started it.
        findViewById(R.id.iv_delete).setOnClickListener(v -> finish());
    }
}
