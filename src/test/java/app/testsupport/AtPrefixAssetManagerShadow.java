package app.testsupport;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Host shadow: a device's AssetManager strips a leading '@' in getIdentifier("@drawable/x", ...),
 * Robolectric's port does not. The app looks drawables up that way, so this restores the device
 * behaviour and inherits everything else from the default shadow.
 */
@Implements(value = AssetManager.class, minSdk = 34, isInAndroidSdk = false)
public class AtPrefixAssetManagerShadow extends ShadowArscAssetManager14 {

    @Implementation
    protected static int nativeGetResourceIdentifier(long ptr, String name, String defType, String defPackage) {
        if (name != null && name.startsWith("@")) {
            name = name.substring(1);
        }
        return ShadowArscAssetManager10.nativeGetResourceIdentifier(ptr, name, defType, defPackage);
    }

    @Resetter
    public static void reset() {
        ShadowArscAssetManager10.reset();
    }
}
