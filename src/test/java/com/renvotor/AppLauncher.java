/*
 * Builds SplashActivity from the launcher intent that the package manager resolves, passes the
 * intent it starts on to MainActivity, and waits until the list shows rows from the NewsServer
 * that the rule runs. It then prints the toolbar title and each row title, and draws the decor
 * view into a bitmap for the PNG.
 */
package com.renvotor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.RenvoTor.R;
import com.raltalix.nativeX.NewsServerRule;
import com.raltalix.nativeX.Screens;
import com.renvotor.activities.MainActivity;
import com.renvotor.activities.SplashActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app here the way a user does on a phone, with Robolectric as its host: the stand-in
 * news server over a copy of its data, then the launcher intent, then the list. Prints the screen
 * and saves it as target/screen.png. Not part of the tests; README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Rule
    public final NewsServerRule news = new NewsServerRule();

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // MainActivity receives exactly the intent the splash started, extras included.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Screens.nextStarted(splash)).setup().get();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerView);
        // Waits for an adapter and at least one laid-out row, so there are rows to print.
        NewsServerRule.await(() -> list.getAdapter() != null && list.getChildCount() > 0);

        System.out.println("Title: " + ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.list_home_title);
            // Rows without a title view are skipped.
            if (title != null) {
                System.out.println("Row: " + title.getText());
            }
        }

        View root = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and ARGB_8888 keeps full colour for the
        // PNG.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // FileOutputStream fails if the target directory is missing; the stream is closed even
        // when compress throws.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved in target/screen.png");
    }
}
