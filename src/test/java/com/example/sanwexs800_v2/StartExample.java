package com.example.sanwexs800_v2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import controller.ControllerStandIn;

/**
 * The start (README): the controller stand-in on this machine, and MainActivity in its host,
 * Robolectric, with the main looper running in real time for -Dseconds (default 30). With
 * -Ddevice=NAME (default Home) a device is saved first, under the keys that the saved list reads;
 * with -Ddevice= the app starts fresh. Every 3 seconds it prints the texts on the screen and saves a
 * picture of it as target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp")
public class StartExample {
    @Test
    public void start() throws Exception {
        String device = System.getProperty("device", "Home");
        if (!device.isEmpty()) {
            RuntimeEnvironment.getApplication().getSharedPreferences("file_0", 0).edit()
                    .putString("", device).putString("SR1", device).commit();
        }
        try (ServerSocket controller = ControllerStandIn.start()) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            AppHost.joinWifi(activity);
            long seconds = Long.getLong("seconds", 30);
            for (int shot = 1; shot * 3 <= seconds; shot++) {
                AppHost.run(3000);
                View screen = activity.getWindow().getDecorView();
                StringBuilder texts = new StringBuilder();
                collectTexts(screen, texts);
                System.out.println("[" + shot * 3 + " s]" + texts);
                Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
                screen.draw(new Canvas(bitmap));
                try (OutputStream out = new FileOutputStream("target/screen-" + shot + ".png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
