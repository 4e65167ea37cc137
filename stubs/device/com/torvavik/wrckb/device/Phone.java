// Device stand-in: the phone. It starts the game's activity on Robolectric, plays the display loop
// (surface created, surface changed, then frames of 1/30 s of game time each, the game's physics
// step, however fast the machine draws them), delivers touches and the back key, and tells what
// the user sees: the scene, toasts, dialogs, pages opened in the browser, the ad strip and the end
// of the activity. Run as a test, it plays the script named by the system property "script", one
// action a line, printing what is seen after each.
package com.torvavik.wrckb.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.torvavik.wrckb.WreckingBaller;
import com.torvavik.wrckb.WreckingBallerApplication;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(PhoneRunner.class)
public class Phone {
    public static final int WIDTH = 480;
    public static final int HEIGHT = 854;
    /** Screen pixels a world unit of the game's camera. */
    public static final float SCALE = WIDTH / 32f;

    public WreckingBaller activity;
    public WreckingBallerApplication app;
    /** What the user has seen since the start, one line a thing. */
    public final List<String> seen = new ArrayList<>();

    private AndroidGraphics graphics;
    private GL10 gl;
    private boolean echo;
    private int scene = Integer.MIN_VALUE;
    private int toasts;
    private AlertDialog dialog;
    private Boolean adShown;
    private boolean finished;

    /** Starts the game's activity and its display. */
    public static Phone start() {
        return new Phone().boot(false);
    }

    private Phone boot(boolean echo) {
        this.echo = echo;
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        activity = Robolectric.buildActivity(WreckingBaller.class).setup().get();
        app = (WreckingBallerApplication) activity.getApplicationListener();
        graphics = (AndroidGraphics) activity.getGraphics();
        // Every GL10 call but glGetString returns null here, unlike a real context, so a method
        // with a primitive result would throw NullPointerException.
        gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
        frames(1);
        return this;
    }

    /** Plays n frames of 1/30 s each. */
    public void frames(int n) {
        for (int i = 0; i < n && !finished; i++) {
            ReflectionHelpers.setField(graphics, "lastFrameTime", System.nanoTime() - 1_000_000_000L / 30);
            graphics.onDrawFrame(gl);
            ShadowLooper.idleMainLooper();
            observe();
        }
    }

    /** Plays frames until the scene is the given one, at most n frames. */
    public boolean waitForScene(int sceneId, int n) {
        for (int i = 0; i < n && app.getCurrentSceneId() != sceneId; i++) {
            frames(1);
        }
        return app.getCurrentSceneId() == sceneId;
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(1);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(3);
    }

    /** Taps the world point (x, y) of the game's camera. */
    public void tapWorld(float x, float y) {
        tap(x * SCALE, y * SCALE);
    }

    /** Taps the middle of a button of the scene on screen, named by the scene's field for it. */
    public void tapButton(String field) {
        tap((Sprite) ReflectionHelpers.getField(ReflectionHelpers.getField(app, "currentScreen"), field));
    }

    /** Taps the middle of a button on screen. */
    public void tap(Sprite button) {
        tapWorld(button.getX() + button.getWidth() / 2, button.getY() + button.getHeight() / 2);
    }

    public void drag(float x1, float y1, float x2, float y2, int steps) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        frames(1);
        for (int i = 1; i <= steps; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
            frames(1);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        frames(3);
    }

    public void back() {
        activity.onBackPressed();
        frames(3);
    }

    /** Presses the button Yes, No or Rate of the dialog on screen. */
    public void dialog(String button) {
        int which = button.equals("Yes") ? AlertDialog.BUTTON_NEUTRAL
                : button.equals("Rate") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE;
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        shown.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
        frames(3);
    }

    public int data(int key) {
        return WreckingBallerApplication.getData(key);
    }

    public boolean isAdShown() {
        return adStrip().getVisibility() == View.VISIBLE;
    }

    /** Runs one line of a script. */
    public void run(String line) {
        String[] w = line.trim().split("\\s+");
        switch (w[0]) {
            case "frames": frames(Integer.parseInt(w[1])); break;
            case "tap": tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
            case "drag":
                drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]),
                        Float.parseFloat(w[4]), w.length > 5 ? Integer.parseInt(w[5]) : 10);
                break;
            case "back": back(); break;
            case "dialog": dialog(w[1]); break;
            case "data": see("data " + w[1] + " = " + data(Integer.parseInt(w[1]))); break;
            default: if (!w[0].isEmpty()) throw new IllegalArgumentException("unknown action: " + line);
        }
    }

    @Test
    public void script() throws Exception {
        String file = System.getProperty("script");
        if (file == null) {
            throw new IllegalArgumentException("name a script file with -Dscript=FILE");
        }
        List<String> lines = Files.readAllLines(Paths.get(file));
        boot(true);
        for (String line : lines) {
            if (finished) {
                break;
            }
            System.out.println("> " + line);
            run(line);
        }
    }

    /** Puts a finger down, moves it or lifts it (MotionEvent.ACTION_DOWN, ACTION_MOVE, ACTION_UP). */
    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    private View adStrip() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    private void observe() {
        if (app.getCurrentSceneId() != scene) {
            scene = app.getCurrentSceneId();
            see("scene " + scene);
        }
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            see("toast: " + ReflectionHelpers.getField(shadowOf(shown.get(toasts)), "text"));
        }
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        if (latest != null && latest != dialog && latest.isShowing()) {
            dialog = latest;
            see("dialog: " + shadowOf(latest).getTitle() + " / " + shadowOf(latest).getMessage());
        }
        Intent page;
        while ((page = shadowOf(activity).getNextStartedActivity()) != null) {
            see("page: " + page.getDataString());
        }
        boolean ad = isAdShown();
        if (adShown == null || ad != adShown) {
            if (adShown != null || ad) {
                see(ad ? "ad strip shown" : "ad strip hidden");
            }
            adShown = ad;
        }
        if (activity.isFinishing()) {
            finished = true;
            see("finished");
        }
    }

    private void see(String what) {
        seen.add(what);
        if (echo) {
            System.out.println(what);
        }
    }
}
