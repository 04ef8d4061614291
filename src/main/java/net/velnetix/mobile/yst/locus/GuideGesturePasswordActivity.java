/*
 * Introductory gesture-password screen with a single button. The button clears the stored lock
 * through the app's LocusManager, starts CreateGesturePasswordActivity and then finishes this
 * screen, so pressing back does not return here.
 */
package net.velnetix.mobile.yst.locus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.R;

public class GuideGesturePasswordActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gesturepassword_guide);
        findViewById(R.id.gesturepwd_guide_btn).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // The lock is cleared before the create screen starts, in the same click, so the
                // guide always leads into creating a new pattern.
                App.getInstance().getLocusManager().clearLock();
                Intent intent = new Intent(GuideGesturePasswordActivity.this, CreateGesturePasswordActivity.class);
                GuideGesturePasswordActivity.this.startActivity(intent);
                GuideGesturePasswordActivity.this.finish();
            }
        });
    }
}
