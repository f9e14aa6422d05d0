/*
 * Exercises the settings, contact and licence screens under Robolectric, each activity built
 * through its full setup. Saved settings are proven by building a second settings screen and
 * reading its fields or switch. shows() idles the main looper before it searches the window for a
 * string, so pending updates are drawn first. The contact form's request is read back from the
 * messages the news server rule recorded, and the link tests turn on activity checking where an
 * intent must resolve before it starts.
 */
package com.renvotor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import com.RenvoTor.R;
import com.google.firebase.messaging.FirebaseMessaging;
import com.raltalix.nativeX.AppRule;
import com.raltalix.nativeX.InstanceIdStore;
import com.raltalix.nativeX.NewsServerRule;
import com.raltalix.nativeX.Screens;
import com.raltalix.nativeX.Storage;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SideScreensTest {

    @Rule
    public final AppRule app = new AppRule();
    @Rule
    public final NewsServerRule news = new NewsServerRule();

    /**
     * Each call builds a new settings screen, which lets tests read saved values from a fresh
     * instance.
     */
    private static SettingsActivity settings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * True when some view in the activity's window shows the given string resource; the looper is
     * idled first.
     */
    private static boolean shows(android.app.Activity activity, int text) {
        shadowOf(Looper.getMainLooper()).idle();
        return Screens.findText(activity.getWindow().getDecorView(), activity.getString(text)) != null;
    }

    @Test
    public void nameAndEmailAreCheckedSavedAndReadBackAfterARestart() {
        SettingsActivity screen = settings();
        AppCompatEditText name = (AppCompatEditText) screen.findViewById(R.id.user_name);
        AppCompatEditText email = (AppCompatEditText) screen.findViewById(R.id.user_email);
        // The name field starts locked until its edit button is clicked.
        assertFalse(name.isEnabled());
        screen.findViewById(R.id.user_name_edit).performClick();
        // " Al " is refused: the error text shows and the field stays editable.
        name.setText(" Al ");
        screen.onEditorAction(name, EditorInfo.IME_ACTION_DONE, null);
        assertTrue(shows(screen, R.string.name_error));
        assertTrue(name.isEnabled());
        name.setText("Ada Lovelace");
        // A valid name, confirmed with IME_ACTION_DONE, locks the field again.
        screen.onEditorAction(name, EditorInfo.IME_ACTION_DONE, null);
        assertFalse(name.isEnabled());

        screen.findViewById(R.id.user_email_edit).performClick();
        email.setText("ada.example.org");
        // The email edit button both unlocks the field and, on a second click, checks the address;
        // an address without @ is refused.
        screen.findViewById(R.id.user_email_edit).performClick();
        assertTrue(shows(screen, R.string.email_error));
        email.setText("ada@example.org");
        screen.findViewById(R.id.user_email_edit).performClick();
        assertTrue(shows(screen, R.string.updated));

        // A second instance must show both values, so they were saved and not just left in the
        // views.
        SettingsActivity restarted = settings();
        assertEquals("Ada Lovelace", ((EditText) restarted.findViewById(R.id.user_name)).getText().toString());
        assertEquals("ada@example.org", ((EditText) restarted.findViewById(R.id.user_email)).getText().toString());
    }

    @Test
    public void notificationSwitchSubscribesToAllAndBack() {
        SwitchCompat notifications = (SwitchCompat) settings().findViewById(R.id.setting_notification);
        notifications.performClick();
        // Switching on subscribes to the topic all, and the topic_operaion_queue preference must
        // exist and be empty.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("all"));
        assertEquals("", new InstanceIdStore(RuntimeEnvironment.getApplication()).preferences.getString("topic_operaion_queue", null));
        assertTrue(((SwitchCompat) settings().findViewById(R.id.setting_notification)).isChecked());

        // The same switch, clicked again, unsubscribes; Subscribed is read with default true, so a
        // missing key also fails the check.
        notifications.performClick();
        assertFalse(FirebaseMessaging.getInstance().topics.contains("all"));
        assertFalse(Storage.getInstance().getBoolean("Subscribed", true));
    }

    @Test
    public void licenceAndPrivacyEntriesOpenTheirPages() {
        SettingsActivity screen = settings();
        screen.findViewById(R.id.license).performClick();
        assertEquals(LicenseActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.privacy).performClick();
        // The privacy page is opened on the local server's base address.
        assertEquals("http://127.0.0.1:18080/www.news/privacy", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void socialButtonsOpenTheAppLinkOrElseTheWebPage() {
        SettingsActivity screen = settings();
        View facebook = Screens.findText(screen.getWindow().getDecorView(), "Facebook");
        // Activity checking is off by default in Robolectric, so the app-link intent is recorded
        // as started even though nothing handles it.
        facebook.performClick();
        assertEquals("fb://page/renvotor", shadowOf(screen).getNextStartedActivity().getDataString());

        // From here unresolvable intents are refused, so the app link fails and the click falls
        // back to the web page, which resolves only through the browser registered for that exact
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:18080/www.news/social/facebook"));
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(web, browser);
        facebook.performClick();
        assertEquals(web.getData(), shadowOf(screen).getNextStartedActivity().getData());
    }

    @Test
    public void aFilledContactFormReachesTheServerAndAnIncompleteOneIsRefused() throws Exception {
        ReachUsActivity screen = Robolectric.buildActivity(ReachUsActivity.class).setup().get();
        EditText name = (EditText) screen.findViewById(R.id.fdb_name);
        EditText message = (EditText) screen.findViewById(R.id.fdb_msg);
        View send = screen.findViewById(R.id.fdb_Send);
        // An empty form is refused at the name field first.
        send.performClick();
        assertEquals(screen.getString(R.string.invalid_name), name.getError().toString());

        name.setText("Ada Lovelace");
        ((EditText) screen.findViewById(R.id.fdb_mail)).setText("ada@example.org");
        ((Spinner) screen.findViewById(R.id.fdb_subject)).setSelection(3);
        // With name, address and subject filled, a short message is the only fault left.
        message.setText("Too short");
        send.performClick();
        assertEquals(screen.getString(R.string.feedback_message_error), message.getError().toString());

        message.setText("Please add a dark theme for night reading.");
        send.performClick();
        // The condition calls shows(), which idles the main looper itself before looking.
        NewsServerRule.await(() -> shows(screen, R.string.feedback_sent));
        // Subject item 3 reaches the server as type Suggestion, and the message text arrives as
        // msg.
        assertEquals("Suggestion", news.server.messages().get(0).path("type").asText());
        assertEquals("Please add a dark theme for night reading.", news.server.messages().get(0).path("msg").asText());
        // The screen finishes itself once three seconds of main-looper time have passed after
        // sending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void licencePageShowsAndCloses() {
        LicenseActivity screen = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        // The licence page loads an HTML file from the app's assets.
        assertEquals("file:///android_asset/license-auto-generated.html", shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
        Screens.findText(screen.getWindow().getDecorView(), screen.getString(R.string.close)).performClick();
        assertTrue(screen.isFinishing());
    }
}
