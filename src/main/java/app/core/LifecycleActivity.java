package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.d_2;
import androidx.lifecycle.g;
import androidx.lifecycle.h_2;
import androidx.lifecycle.n;

import f0.e_2;

/**
 * 此类实现 lifecycle 下的生命周期拥有者
 */
public class LifecycleActivity extends Activity implements g, e_2.a_2 {
    // 生命周期注册表 和 处理事件
    public h_2 lifecycleRegistry = new h_2(this);

    //处理生命流程的event事件
    @Override
    @SuppressLint("RestrictedApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        n.c(this);
    }

    // 在 活动onSaveInstanceState 时，处理 lifecycleRegistry
    @Override
    public void onSaveInstanceState(Bundle outState) {
        h_2 lifecycleRegistry = this.lifecycleRegistry;
        lifecycleRegistry.d("markState");
        lifecycleRegistry.j();
        super.onSaveInstanceState(outState);
    }

    @Override
    public d_2 a() {
        // Always the same registry instance held in lifecycleRegistry.
        return this.lifecycleRegistry;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View decor = this.getWindow().getDecorView();
        // A true result from e_2.a ends dispatch. Otherwise, or when the decor view is null, e_2.b
        // decides.
        return decor != null && e_2.a(decor, event) ? true : e_2.b(this, decor, this, event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View decor = this.getWindow().getDecorView();
        // Same check as for key events, but the fallback is the platform shortcut dispatch.
        return decor != null && e_2.a(decor, event) ? true : super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public final boolean j(KeyEvent event) {
        // Calls Activity's dispatchKeyEvent directly, skipping the override above, so using this
        // from that path does not recurse.
        return super.dispatchKeyEvent(event);
    }
}
