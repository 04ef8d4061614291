package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.TestSupport;

import org.robolectric.Robolectric;

/** Test helper: fills and submits the login screen as a user would. */
public final class LoginDriver {
    public static final String ID = "410100000000001";
    public static final String PASSWORD = "abc123";

    private LoginDriver() {
    }

    /** Types the id, password and the shown captcha into the screen and taps 登录. */
    public static void submit(LoadingActivity screen, String id, String password) {
        screen.userNameInput.setText(id);
        screen.passwordInput.setText(password);
        screen.captchaInput.setText(screen.captchaText);
        screen.loginButton.performClick();
    }

    /** Opens the login screen, logs the seeded taxpayer in and waits for the saved user. */
    public static LoadingActivity logIn() {
        LoadingActivity screen = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        submit(screen, ID, PASSWORD);
        TestSupport.waitFor(() -> App.getInstance().getUserBean() != null);
        return screen;
    }
}
