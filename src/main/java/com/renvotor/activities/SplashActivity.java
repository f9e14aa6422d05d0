/*
 * Starts the app: loads the native library, logs analytics, and then either opens a post from a
 * notification or gets posts ready before opening MainActivity. A POST_ID extra made only of
 * digits sends the user straight to InsideViewerActivity. Otherwise stored posts are refreshed,
 * and when they are outdated or absent, PostHandler loads older posts with this activity as the
 * FlagCallback; onResult then opens MainActivity, while onError offers exit or retry. When stored
 * posts are current, MainActivity opens after a short delay and stored non-favorite posts above
 * the configured limit are pruned.
 */
package com.renvotor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.RenvoTor.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.renvotor.ui.MGTextView;
import com.raltalix.nativeX.Analytics;
import com.raltalix.nativeX.AppContainer;
import com.raltalix.nativeX.BaseDialogActivity;
import com.raltalix.nativeX.Database;
import com.raltalix.nativeX.FlagCallback;
import com.raltalix.nativeX.PostHandler;
import com.raltalix.nativeX.PostRepository;
import com.raltalix.nativeX.QueryResult;
import com.raltalix.nativeX.SpinnerDrawable;
import com.raltalix.nativeX.StoredPost;
import com.raltalix.nativeX.StringHelper;
import com.raltalix.nativeX.TransactionCallback;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseDialogActivity implements FlagCallback {

    static {
        // Runs once when the class loads, before any instance exists, so stringFromJNI is bound
        // before onCreate calls it.
        System.loadLibrary("native-lib");
    }

    MGTextView loaderText;
    ImageView logo;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        stringFromJNI();
        Analytics.trackEventWithDetails("SplashActivity", "JNI_TYPE", stringFromJNI());


        // May be null before a token has been issued, in which case nothing is logged.
        String token = FirebaseInstanceId.getInstance().getToken();
        if(token != null)
            Analytics.trackCustomDetails("SplashActivity", "token", token);

        logo = (ImageView) findViewById(R.id.logo);
        loaderText = (MGTextView) findViewById(R.id.splash_text_loader);
        loaderText.setText(R.string.fetching_posts);

        SpinKitView spinner = (SpinKitView) findViewById(R.id.spin_kit);
        spinner.setIndeterminateDrawable(new SpinnerDrawable());


        // Stays true unless a notification post was opened, which skips all the loading below.
        boolean firstTime = true;
        //Check for notification
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String postId = bundle.getString("POST_ID");
            // The isEmpty check is needed because TextUtils.isDigitsOnly returns true for an empty
            // string; "123" opens the post, while "12a" falls through to normal loading.
            if (!StringHelper.isEmpty(postId) && TextUtils.isDigitsOnly(postId)) {
                Intent intent = new Intent(this, InsideViewerActivity.class);
                intent.putExtra("POST_ID", postId);
                startActivity(intent);
                logo.clearAnimation();
                // Bundle.getLong returns 0 when the key is absent.
                long number = bundle.getLong("google.sent_time");
                //Analytics
                Analytics.trackCustom("SplashActivity", "SUCCESS", true);
                Analytics.trackCustomDetails("NOTIFICATION", "OFFLINE", postId);
                Analytics.trackCustomDetails("NOTIFICATION_RECEIVED", String.valueOf(number), String.valueOf(System.currentTimeMillis()));
                firstTime = false;
            }
        }

        if (firstTime) {

            PostHandler handler = PostHandler.getInstance();
            if(handler.hasLocalPosts()){
                PostRepository.getInstance().refresh(null);
                if(PostRepository.getInstance().isOutdated()){
                    PostHandler.getInstance().loadOlderPosts(this);
                }else{
                    // Created on the main thread, so the delayed run happens there 750 ms later;
                    // the pruning below runs in the meantime.
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
                            openMainActivity();
                        }
                    }, 750);

                    // Drop the oldest non-favorite posts beyond the configured limit
                    Database database = Database.getDefaultInstance();
                    QueryResult<StoredPost> results = database.where(StoredPost.class)
                            .equalTo("favorite", false)
                            .findAllSorted("date", PostRepository.sortDescending);

                    // storageLimit must be at least 1 here, since the result at index storageLimit
                    // - 1 is read once the count exceeds it.
                    final int storageLimit = AppContainer.of().config.maxStorage;
                    if(results.size() > storageLimit){
                        // Keeps the storageLimit newest non-favorites by deleting those strictly
                        // older than the storageLimit-th one. With storageLimit 50 and 80 results,
                        // posts dated before the 50th are removed. Posts sharing its date survive,
                        // so more than 50 can remain.
                        final long date = results.get(storageLimit - 1).getDate();
                        // date is captured as a final local so the transaction callback can use
                        // it.
                        database.executeTransaction(new TransactionCallback() {
                            @Override public void execute(Database database) {
                                database.where(StoredPost.class)
                                        .equalTo("favorite", false)
                                        .lessThan("date", date)
                                        .findAllSorted("date", PostRepository.sortDescending)
                                        .deleteAll();
                            }
                        });
                    }
                }
            }else{
                PostHandler.getInstance().loadOlderPosts(this);
            }

        }

    }

    /**
     * Stops the bobbing while the screen is hidden; onResume starts it again.
     */
    @Override protected void onPause() {
        if (logo != null)
            logo.clearAnimation();
        super.onPause();
    }

    @Override protected void onResume() {
        super.onResume();
        startLogoAnimation();
    }

    /**
     * Schedules a one-shot task with no delay that moves to the UI thread to start the animation.
     * The logo moves along Y between -25 and +25 pixels: CycleInterpolator(20) over 40000 ms gives
     * 20 up-and-down cycles of 2 seconds each, and with fillAfter false it returns to rest at the
     * end.
     */
    void startLogoAnimation() {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override public void run() {
                // The task runs once, so its timer thread ends with it.
                timer.cancel();
                runOnUiThread(new Runnable() {
                    public void run() {
                        TranslateAnimation anim = new TranslateAnimation(0.0f, 0.0f, 0.0f, 25.0f);
                        anim.setDuration(40000);
                        anim.setInterpolator(new CycleInterpolator(20));
                        anim.setFillAfter(false);
                        // Looks the view up again in case the field is still null when the task
                        // runs.
                        if (logo == null)
                            logo = (ImageView) findViewById(R.id.logo);
                        logo.startAnimation(anim);
                    }
                });
            }
        }, 0);
    }

    /**
     * Reached both from the delayed runnable and from onResult; finishing keeps the splash screen
     * out of the back stack.
     */
    void openMainActivity() {
        Analytics.trackCustom("SplashActivity", "SUCCESS", true);
        loaderText.setText(R.string.rendering);
        logo.clearAnimation();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
        transitionFromRight();
    }

    @Override public void onBackPressed() {
        finish();
        transitionFromLeft();
    }

    /**
     * Used for back and for the error dialog's exit, giving a fade-in with a slide-down exit and
     * overriding the inherited transition.
     */
    @Override public void transitionFromLeft() {
        overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
    }

    /**
     * Implemented in native code.
     */
    public native String stringFromJNI();

    /**
     * The flag is ignored; any successful load continues to MainActivity.
     */
    @Override
    public void onResult(boolean posts) {
        openMainActivity();
    }

    @Override
    public void onError(Throwable e) {
        Analytics.trackCustomDetails("SplashActivity", "ERROR", e.getLocalizedMessage());
        logo.clearAnimation();
        findViewById(R.id.spin_kit).setVisibility(View.INVISIBLE);
        loaderText.setText(null);
        // Both button listeners expect the clicked view's tag to hold the AlertDialog so they can
        // dismiss it.
        showCustomDialog(
                "Error",
                e.getMessage(),
                "EXIT",
                "RETRY",
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        Analytics.trackCustom("SplashActivity", "EXIT", true);
                        AlertDialog dialog = (AlertDialog) v.getTag();
                        dialog.dismiss();
                        finish();
                        transitionFromLeft();
                    }
                },
                new View.OnClickListener() {
                    // Restores the loading UI and calls loadOlderPosts again with this activity,
                    // so the outcome returns to onResult or onError.
                    @Override public void onClick(View v) {
                        Analytics.trackCustom("SplashActivity", "RETRY", true);
                        loaderText.setText(R.string.fetching_posts);
                        startLogoAnimation();
                        findViewById(R.id.spin_kit).setVisibility(View.VISIBLE);
                        PostHandler.getInstance().loadOlderPosts(SplashActivity.this);
                        AlertDialog dialog = (AlertDialog) v.getTag();
                        dialog.dismiss();
                    }
                });
    }
}
