/*
 * Lets the user view the build label, open license, privacy and social pages, turn topic
 * notifications on or off, and edit the name and email stored for comments, with an avatar based
 * on the email. Name, email and the subscription flag are read from Storage in onCreate and
 * written back by the toggle and switch handlers, so the screen reopens in its saved state. Each
 * text field works as a two-state editor: its edit button, or the keyboard's Done action, enables
 * it the first time and validates and saves it the second. Opened with the COMMENT extra, the
 * screen starts by editing the name when none is stored, otherwise the email.
 */
package com.renvotor.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.RenvoTor.R;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.renvotor.ui.MGTextView;
import com.raltalix.nativeX.Analytics;
import com.raltalix.nativeX.AppContainer;
import com.raltalix.nativeX.BaseDialogActivity;
import com.raltalix.nativeX.Gravatar;
import com.raltalix.nativeX.Storage;
import com.raltalix.nativeX.TopicManager;

import java.util.Locale;

public class SettingsActivity extends BaseDialogActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, TextView.OnEditorActionListener {

    /**
     * Read from the COMMENT extra; when true, onCreate opens a field for editing straight away.
     */
    private boolean showCommentPrompt;
    private AppCompatEditText emailField, nameField;
    private ImageButton emailEditButton, nameEditButton;
    ImageView profileImage;

    private View parentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        //Analytics
        Analytics.trackEventWithDetails("SettingsActivity", null, null);
        showCommentPrompt = getIntent().getBooleanExtra("COMMENT", false);

        //Init
        final MGTextView buildText, license, privacy;

        final SwitchCompat subscriptionButton;

        buildText = (MGTextView) findViewById(R.id.setting_build_number);
        license = (MGTextView) findViewById(R.id.license);
        privacy = (MGTextView) findViewById(R.id.privacy);


        subscriptionButton = (SwitchCompat) findViewById(R.id.setting_notification);

        //Show build number
        buildText.setText(String.format(Locale.ENGLISH, "Build %s (%d)", "4.0.0", 1704082131));
        //License click
        license.setOnClickListener(this);
        //Privacy click
        privacy.setOnClickListener(this);
        //Notification
        subscriptionButton.setChecked(Storage.getInstance().getBoolean("Subscribed", false));
        // Attached after setChecked, so restoring the saved state does not call onCheckedChanged
        // and subscribe or unsubscribe again.
        subscriptionButton.setOnCheckedChangeListener(this);
        //Comments
        nameField = (AppCompatEditText) findViewById(R.id.user_name);
        emailField = (AppCompatEditText) findViewById(R.id.user_email);
        nameEditButton = (ImageButton) findViewById(R.id.user_name_edit);
        emailEditButton = (ImageButton) findViewById(R.id.user_email_edit);
        profileImage = (ImageView) findViewById(R.id.profile_pic);

        parentView = findViewById(R.id.parent);
        nameField.setOnEditorActionListener(this);
        emailField.setOnEditorActionListener(this);
        nameEditButton.setOnClickListener(this);
        emailEditButton.setOnClickListener(this);
        profileImage.setOnClickListener(this);

        String name = Storage.getInstance().getString("NAME", null);
        String email = Storage.getInstance().getString("EMAIL", null);
        nameField.setText(name);
        emailField.setText(email);

        // Without a stored email a fixed fallback address is used, so a Gravatar request is still
        // made.
        loadProfilePic(email == null ? "naa@naa.com" : email);

        if (showCommentPrompt) {
            if (name == null)
                toggleNameEdit();
            else
                toggleEmailEdit();
        }
    }

    /**
     * Loads the avatar for the given email as a 50 by 50 bitmap, cached on disk, showing
     * R.drawable.dp until it arrives.
     */
    private void loadProfilePic(String email) {
        RequestManager manager = Glide.with(getApplicationContext());
        String url = Gravatar.url(email);
        ((DrawableTypeRequest<String>) manager
                .from(String.class)
                .load(url))
                .asBitmap()
                .dontAnimate()
                .placeholder(R.drawable.dp)
                .override(50, 50)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(profileImage) {
                    @Override
                    protected void setResource(Bitmap b) {
                        // The plain bitmap is set first and then replaced by a circular drawable
                        // built from the same bitmap.
                        super.setResource(b);
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getApplicationContext().getResources(), b);
                        drawable.setCircular(true);
                        profileImage.setImageDrawable(drawable);
                    }
                });
    }


    /**
     * Tries the native app link first; if starting it throws, as when no app handles it, the error
     * is logged and the web link is opened. The transition in finally runs on both paths, even if
     * the fallback itself throws.
     */
    public void openFacebook(View v) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppContainer.of().config.social.facebookNative)));
        } catch (Exception e) {
            Analytics.trackError("openFacebook", e.getLocalizedMessage());
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppContainer.of().config.social.facebook)));
        } finally {
            transitionFromRight();
        }
    }

    public void openTwitter(View v) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppContainer.of().config.social.twitterNative)));
        } catch (Exception e) {
            Analytics.trackError("openTwitter", e.getLocalizedMessage());
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppContainer.of().config.social.twitter)));
        } finally {
            transitionFromRight();
        }
    }

    /**
     * Targets a fixed package and activity by class name, so the web link is used when that
     * component is not installed or startActivity fails for another reason.
     */
    public void openGoogle(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setClassName("com.google.android.apps.plus", "com.google.android.apps.plus.phone.UrlGatewayActivity");
            intent.putExtra("customAppUri", AppContainer.of().config.social.googleNative);
            startActivity(intent);
        } catch (Exception e) {
            Analytics.trackError("openGoogle", e.getLocalizedMessage());
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppContainer.of().config.social.google)));
        } finally {
            transitionFromRight();
        }
    }

    /**
     * Unlike the other social links this one has no fallback, so a failed start is not caught
     * here.
     */
    public void openYoutube(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppContainer.of().config.social.youtube)));
        transitionFromRight();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionFromLeft();
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.license:
                startActivity(new Intent(SettingsActivity.this, LicenseActivity.class));
                overridePendingTransition(R.anim.zoom_enter, R.anim.no_anim);
                break;

            case R.id.privacy:
                // Started with NEW_TASK so the viewer opens as a separate task.
                Intent privacy_url = new Intent(Intent.ACTION_VIEW, Uri.parse(AppContainer.of().config.renvotor.privacyPolicy));
                privacy_url.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(privacy_url);
                transitionFromRight();
                break;

            case R.id.setting_notification:
                showToast("Coming soon.");
                break;
            case R.id.user_name_edit:
                toggleNameEdit();
                break;
            case R.id.user_email_edit:
                toggleEmailEdit();
                break;
            case R.id.profile_pic:
                // The message is HTML with coloured link text, so it goes through Html.fromHtml
                // before display.
                showSnackbar(Html.fromHtml(getString(R.string.profile_pic_msg,
                        "<font color=\"#009988\">https://gravatar.com</font>")), Snackbar.LENGTH_LONG);
                break;
        }

    }

    /**
     * Shows the snackbar at the top of the screen instead of the bottom. The cast assumes the
     * snackbar's view has FrameLayout.LayoutParams.
     */
    private void showSnackbar(CharSequence text, int duration) {
        Snackbar snackbar = Snackbar.make(parentView, text, duration);
        View snackbarView = snackbar.getView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
        params.gravity = android.view.Gravity.TOP;
        snackbarView.setLayoutParams(params);
        snackbar.show();
    }

    /**
     * Enabled means editing. While editing, a trimmed name of at least three characters is saved
     * to Storage and the field is locked; "Al" is rejected and the field stays open with an error.
     * While locked, the field is unlocked and focused and the keyboard is shown. The button icon
     * switches between edit and save to match.
     */
    private void toggleNameEdit() {

        if (nameField.isEnabled()) {
            String name = nameField.getText().toString().trim();
            if (name.length() > 2) {
                nameField.setEnabled(false);
                nameField.setClickable(false);
                nameEditButton.setImageResource(R.drawable.mg_edit);
                Storage.getInstance().put("NAME", name);
                showSnackbar(getString(R.string.updated), Snackbar.LENGTH_SHORT);
            } else {
                showSnackbar(getString(R.string.name_error), Snackbar.LENGTH_SHORT);
            }
        } else {
            nameField.setEnabled(true);
            nameField.setClickable(true);
            nameField.requestFocus();
            nameEditButton.setImageResource(R.drawable.mg_save);
            showKeyboard(nameField);
        }

    }

    private void toggleEmailEdit() {

        if (emailField.isEnabled()) {
            String email = emailField.getText().toString().trim();
            // Valid only when the text is non-empty and matches the platform email pattern;
            // "name@" fails and the field stays open.
            boolean isValid = !(TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches());
            if (isValid) {
                emailField.setEnabled(false);
                emailField.setClickable(false);
                emailEditButton.setImageResource(R.drawable.mg_edit);
                Storage.getInstance().put("EMAIL", email);
                showSnackbar(getString(R.string.updated), Snackbar.LENGTH_SHORT);
                // Reloads the avatar so it follows the newly saved email.
                loadProfilePic(emailField.getText().toString().trim());
            } else {
                showSnackbar(getString(R.string.email_error), Snackbar.LENGTH_SHORT);
            }
        } else {
            emailField.setEnabled(true);
            emailField.setClickable(true);
            emailField.requestFocus();
            emailEditButton.setImageResource(R.drawable.mg_save);
            // Only the window token is used, and the button shares it with the field.
            showKeyboard(emailEditButton);
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // TopicManager is initialised before each change; both branches use the single "all"
        // topic.
        if (isChecked) {
            TopicManager.init();
            TopicManager.subscribe("all");
        } else {
            TopicManager.init();
            TopicManager.unsubscribe("all");
        }
        // Stored whether checked or not, so onCreate restores the switch next time.
        Storage.getInstance().putBoolean("Subscribed", isChecked);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only Done is consumed; other actions return false and get the editor's default handling.
        // Done on either field behaves like that field's edit button.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            handled = true;
            if (v.getId() == R.id.user_name) {
                toggleNameEdit();
            } else if (v.getId() == R.id.user_email) {
                toggleEmailEdit();
            }
        }
        return handled;
    }

    /**
     * toggleSoftInputFromWindow toggles rather than only showing the keyboard; SHOW_FORCED keeps
     * it open until it is explicitly hidden.
     */
    private void showKeyboard(View view) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInputFromWindow(
                view.getApplicationWindowToken(),
                InputMethodManager.SHOW_FORCED, 0);
    }
}
