/*
 * Feedback form screen: onCreate fills the subject spinner and binds the send button, whose
 * handler validates the fields, switches the button into a sending state and posts the form
 * through ApiClient to the feedback URL from AppContainer's config. The outcome comes back through
 * ContactMessageCallback to a FlagCallback: success shows a confirmation and leaves the screen
 * once it is dismissed, failure restores the button and rebinds its handler so the user can try
 * again. Being offline is handled as a failure without sending anything.
 */
package com.renvotor.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.RenvoTor.R;
import com.renvotor.ui.MGTextView;
import com.raltalix.nativeX.ApiClient;
import com.raltalix.nativeX.Analytics;
import com.raltalix.nativeX.AppContainer;
import com.raltalix.nativeX.ContactMessageCallback;
import com.raltalix.nativeX.FlagCallback;
import com.raltalix.nativeX.PostHandler;
import com.raltalix.nativeX.ProgressDrawable;
import com.raltalix.nativeX.StringHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Feedback form that posts name, email, subject, device info and message to the configured
 * feedback URL.
 */
public class ReachUsActivity extends AppCompatActivity {

    EditText nameField, emailField, messageField;
    Spinner subjectSpinner;
    MGTextView sendButton;
    ScrollView scrollView;

    /**
     * Trimmed values of the current submission, set only after validation passes.
     */
    String name, email, message, type;

    /**
     * Index 0 is a placeholder; the send handler refuses it and opens the spinner instead of
     * showing an error.
     */
    private static final String[] subjects = {
            "Choose a subject",
            "Appreciate",
            "Criticize",
            "Suggestion",
            "Bug",
            "News Tip",
            "Other"
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.trackEventWithDetails(ReachUsActivity.class.getSimpleName(), null, null);
        setContentView(R.layout.activity_reach_us);

        scrollView = (ScrollView) findViewById(R.id.dummy);
        nameField = (EditText) findViewById(R.id.fdb_name);
        emailField = (EditText) findViewById(R.id.fdb_mail);
        messageField = (EditText) findViewById(R.id.fdb_msg);
        sendButton = (MGTextView) findViewById(R.id.fdb_Send);
        subjectSpinner = (Spinner) findViewById(R.id.fdb_subject);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                R.layout.select_dialog_item, subjects);
        dataAdapter.setDropDownViewResource(R.layout.select_dialog_singlechoice);
        subjectSpinner.setAdapter(dataAdapter);

        bindSendButton();
    }

    /**
     * Validation runs in a fixed order and stops at the first problem: a name under three trimmed
     * characters, the placeholder subject, then a message under twelve trimmed characters, so a
     * 10-character message gets an error once name and subject pass. The email is trimmed and sent
     * without any check.
     */
    final void bindSendButton() {
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Old errors are cleared first so only the current problem is shown.
                nameField.setError(null);
                messageField.setError(null);
                if (TextUtils.getTrimmedLength(nameField.getText()) < 3) {
                    nameField.setError(getString(R.string.invalid_name));
                } else if (subjectSpinner.getSelectedItemPosition() == 0) {
                    subjectSpinner.performClick();
                } else if (TextUtils.getTrimmedLength(messageField.getText()) < 12) {
                    messageField.setError(getString(R.string.feedback_message_error));
                } else {
                    name = StringHelper.getTrimmedText(nameField);
                    message = StringHelper.getTrimmedText(messageField);
                    email = StringHelper.getTrimmedText(emailField);
                    type = StringHelper.trimOrEmpty(subjectSpinner.getSelectedItem().toString());

                    ProgressDrawable drawable = new ProgressDrawable();
                    drawable.setBounds(0, 0, 100, 100);
                    drawable.setColor(Color.WHITE);

                    sendButton.setText(R.string.sending);
                    // The listener is removed while sending so repeated taps cannot submit twice;
                    // only onError binds it again.
                    sendButton.setOnClickListener(null);
                    sendButton.setCompoundDrawables(null, null, drawable, null);
                    sendButton.setCompoundDrawablePadding(10);
                    drawable.start();

                    final Map<String, String> parameters = new HashMap<>();
                    parameters.put("nm", name);
                    parameters.put("email", email);
                    parameters.put("type", type);
                    // The phone key carries StringHelper's device info, with <br> as separator.
                    parameters.put("phone", StringHelper.getDeviceInfo("<br>"));
                    parameters.put("msg", message);

                    PostHandler handler = PostHandler.getInstance();
                    FlagCallback callback = new FlagCallback() {
                        @Override public void onResult(boolean arg) {
                            sendButton.setCompoundDrawables(null, null, null, null);
                            sendButton.setText(R.string.send);
                            Snackbar message = Snackbar.make(scrollView, R.string.feedback_sent, Snackbar.LENGTH_SHORT);
                            // The screen closes once the confirmation has been seen.
                            message.addCallback(new Snackbar.Callback() {
                                @Override public void onDismissed(Snackbar snackbar, int event) {
                                    ReachUsActivity.this.onBackPressed();
                                }
                            });
                            message.show();
                        }

                        @Override public void onError(Throwable t) {
                            // Rebinding is needed because the listener was removed on submit;
                            // after success it is not rebound since the screen closes.
                            bindSendButton();
                            sendButton.setCompoundDrawables(null, null, null, null);
                            sendButton.setText(R.string.send);
                            Snackbar.make(scrollView, t.getLocalizedMessage(), Snackbar.LENGTH_LONG).show();
                        }
                    };

                    if (PostHandler.isNetworkAvailable()) {
                        ApiClient.getService().sendContactMessage(
                                AppContainer.of().config.renvotor.feedback,
                                parameters).enqueue(new ContactMessageCallback(handler, callback));

                    } else {
                        Analytics.trackCustomDetails("NetworkHandler", "ERROR", "REACH_US:No Internet Connection");
                        callback.onError(new Throwable("No Internet Connection"));
                    }
                }
            }
        });
    }

    /**
     * Adds the slide animation to every exit, including the one after a sent message.
     */
    @Override public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_from_left_to_center, R.anim.slide_out_top);
    }
}
