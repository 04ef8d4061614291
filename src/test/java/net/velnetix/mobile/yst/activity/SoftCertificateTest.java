package net.velnetix.mobile.yst.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.security.KeyChain;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Login with 安装软证书: no matching certificate, so it is fetched, decrypted and handed to KeyChain. */
@RunWith(RobolectricTestRunner.class)
public class SoftCertificateTest {

    @Test
    public void missingCertificateIsFetchedAndInstalled() {
        TestSupport.freshServer();
        LoadingActivity screen = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        screen.certCheck.setChecked(true);
        LoginDriver.submit(screen, LoginDriver.ID, LoginDriver.PASSWORD);
        TestSupport.waitFor(() -> App.getInstance().getUserBean() != null);
        screen.alias(null);
        ShadowActivity shadow = shadowOf(screen);
        TestSupport.waitFor(() -> shadow.peekNextStartedActivityForResult() != null
                && KeyChain.createInstallIntent().getAction().equals(
                        shadow.peekNextStartedActivityForResult().intent.getAction()));
        Intent install = shadow.getNextStartedActivityForResult().intent;
        assertEquals("CN=" + LoginDriver.ID, install.getStringExtra("name"));
        byte[] pkcs12 = install.getByteArrayExtra("PKCS12");
        assertTrue(pkcs12 != null && pkcs12.length > 0);
    }
}
