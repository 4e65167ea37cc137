// Device stand-in: the phone's EGL. It offers one configuration; every other call is a no-op.
package com.torvavik.wrckb.device;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.google.android.gles_jni.EGLImpl", isInAndroidSdk = false)
public class ShadowEGLImpl {

    @Implementation
    protected boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs,
            int configSize, int[] numConfig) {
        // Reports one config but never fills configs, unlike EGL.
        numConfig[0] = 1;
        return true;
    }
}
