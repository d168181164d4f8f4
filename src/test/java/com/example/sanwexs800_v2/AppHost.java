package com.example.sanwexs800_v2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The host's part: the phone on the controller's Wi-Fi, and the main looper run in real time. */
final class AppHost {
    static void joinWifi(Context context) {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(manager).setActiveNetworkInfo(wifi);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * A device saved under the keys that the saved list reads, the app started and the phone put on Wi-Fi:
     * returns once the app is online on its home page (the controller stand-in must be running).
     */
    static MainActivity online() {
        RuntimeEnvironment.getApplication().getSharedPreferences("file_0", 0).edit()
                .putString("", "Home").putString("SR1", "Home").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        joinWifi(activity);
        for (int i = 0; i < 60 && !MainActivity.currentState.equals("1"); i++) run(500);
        run(3000);
        return activity;
    }

    /** Runs the main looper in step with the clock for the given time. */
    static void run(long millis) {
        for (long t = 0; t < millis; t += 20) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
