package com.renvotor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.RenvoTor.R;
import com.renvotor.activities.MainActivity;
import com.renvotor.activities.SplashActivity;
import com.renvotor.stubs.NewsServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app here the way a user does on a phone, with Robolectric as its host: the stand-in
 * news server, then the launcher intent, then the list. Prints the screen and saves it as
 * target/screen.png. Not part of the tests; README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        File data = new File("target/news-data.json");
        Files.copy(new File("stubs/news-data.json").toPath(), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
        NewsServer server = new NewsServer(new File("src/main/assets/config.json"), data).start();
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
            while (shadowOf(splash).peekNextStartedActivity() == null) {
                idle();
            }
            MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
            RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerView);
            while (list.getAdapter() == null || list.getChildCount() == 0) {
                idle();
            }

            System.out.println("Title: " + ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = (TextView) list.getChildAt(i).findViewById(R.id.list_home_title);
                if (title != null) {
                    System.out.println("Row: " + title.getText());
                }
            }

            View root = main.getWindow().getDecorView();
            Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(screen));
            try (OutputStream out = new FileOutputStream("target/screen.png")) {
                screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved in target/screen.png");
        } finally {
            server.stop();
        }
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }
}
