/*
 * Makes a plain Activity act as a Lifecycle owner and as a KeyEventDispatcher component. onCreate
 * injects ReportFragment, which feeds lifecycle events into lifecycleRegistry, and getLifecycle
 * hands that registry to observers. Key events first go to pre-hierarchy listeners on the decor
 * view, then to KeyEventDispatcher, which can call back into superDispatchKeyEvent to reach the
 * default Activity handling.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.KeyEventDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

/**
 * 此类实现 lifecycle 下的生命周期拥有者
 */
public class LifecycleActivity extends Activity implements LifecycleOwner, KeyEventDispatcher.Component {
    // 生命周期注册表 和 处理事件
    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    //处理生命流程的event事件
    @Override
    @SuppressLint("RestrictedApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting ReportFragment is what drives lifecycle events into lifecycleRegistry for this
        // owner; the IfNeeded form adds it only when it is not already attached.
        ReportFragment.injectIfNeededIn(this);
    }

    // 在 活动onSaveInstanceState 时，处理 lifecycleRegistry
    @Override
    public void onSaveInstanceState(Bundle outState) {
        LifecycleRegistry lifecycleRegistry = this.lifecycleRegistry;
        // Marking CREATED before super saves state means observers see the lifecycle leave STARTED
        // and RESUMED at the point state is saved.
        lifecycleRegistry.markState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View decor = this.getWindow().getDecorView();
        // A true result from dispatchBeforeHierarchy ends dispatch. Otherwise, or when the decor view is null,
        // KeyEventDispatcher.dispatchKeyEvent decides.
        return decor != null && KeyEventDispatcher.dispatchBeforeHierarchy(decor, event) ? true : KeyEventDispatcher.dispatchKeyEvent(this, decor, this, event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View decor = this.getWindow().getDecorView();
        // Shortcut events get the same pre-hierarchy check, but then go straight to the default
        // Activity handling; final keeps subclasses from changing this path.
        return decor != null && KeyEventDispatcher.dispatchBeforeHierarchy(decor, event) ? true : super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        // KeyEventDispatcher calls this to reach Activity's own dispatchKeyEvent; calling
        // this.dispatchKeyEvent here would send the event back through the dispatcher again.
        return super.dispatchKeyEvent(event);
    }
}
