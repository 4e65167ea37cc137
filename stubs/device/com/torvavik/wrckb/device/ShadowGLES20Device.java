// Device stand-in: the phone's GPU. It reports OpenGL ES 2.0 and compiles and links every shader;
// every other GL call is a no-op, so nothing is drawn.
package com.torvavik.wrckb.device;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class ShadowGLES20Device extends ShadowGLES20 {

    @Implementation
    protected static String glGetString(int name) {
        // Other names give "" here, unlike the driver's strings on real GL.
        return name == GLES20.GL_VERSION ? "OpenGL ES 2.0" : "";
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        if (pname == GLES20.GL_COMPILE_STATUS) {
            params.put(params.position(), GLES20.GL_TRUE);
        }
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        if (pname == GLES20.GL_LINK_STATUS) {
            params.put(params.position(), GLES20.GL_TRUE);
        }
    }
}
