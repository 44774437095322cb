package ir.telraro.testing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import apistub.ApiServer;
import ir.telraro.android.KtApp;
import ir.telraro.android.network.API;
import ir.telraro.android.util.SharedPref;

/**
 * Runs the app as Robolectric hosts it: the API replacement on this machine, the app's own host setting (pHostName)
 * pointed at it, activities started as the app starts them (each started intent is built and resumed in turn),
 * the main looper and the app's background work left to settle in between.
 */
public final class AppDriver {
    private static ApiServer server;
    public final List<Activity> activities = new ArrayList<>();
    /** Each activity the app started, with the one that started it, until its result (if asked for) is delivered. */
    private final java.util.Map<Activity, Activity> callers = new java.util.HashMap<>();
    private final java.util.Map<Activity, Intent> startIntents = new java.util.HashMap<>();

    /** The API replacement of the running test: each test starts its own from the seed data, so no test sees another's changes. */
    public static synchronized ApiServer server() {
        return server;
    }

    private static synchronized void startServer() {
        if (server != null) server.stop();
        server = ApiServer.start(0);
    }

    /**
     * Points the app at the API replacement through its own setting, as SetServerDialog does. The host has no Play
     * services, so the security provider step is taken as done, as on a device that has run it before.
     */
    public AppDriver() {
        // The app reads its instance once per process; each test has a fresh one.
        ir.telraro.android.ApplicationKt.setDunroApp(app());
        startServer();
        SharedPref.getInstance().save(API.HOST_NAME_SHARED_PREF_KEY, server().baseUrl());
        SharedPref.getInstance().setTLSInstalled(true);
        API.setNewHostname(null);
    }

    public KtApp app() {
        return (KtApp) RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher intent, as the home screen does. */
    public Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    /** Starts an intent, then follows the activities it starts until the app waits for the user. */
    public Activity start(Intent intent) {
        ActivityController<? extends Activity> controller = build(intent);
        controller.setup();
        activities.add(controller.get());
        return settle();
    }

    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> build(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the looper, delayed tasks and background calls run; starts each activity the app starts; returns the top one. */
    public Activity settle() {
        ShadowApplication shadowApp = Shadows.shadowOf(app());
        // Quiet means about two seconds of real time with no main-looper work: background calls and timers run on
        // real threads and post back to the main looper.
        for (int quiet = 0, round = 0; quiet < 80 && round < 2000; round++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
            Intent next = shadowApp.getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Activity caller = top();
                ActivityController<? extends Activity> controller = build(next);
                controller.setup();
                activities.add(controller.get());
                if (caller != null) callers.put(controller.get(), caller);
                startIntents.put(controller.get(), next);
                quiet = 0;
                continue;
            }
            if (deliverResults()) {
                quiet = 0;
                continue;
            }
            try { Thread.sleep(25); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
            quiet = Shadows.shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
        return top();
    }

    /**
     * As Android does: an activity started for a result that has finished hands its result code and data to the
     * onActivityResult of the activity that started it.
     */
    private boolean deliverResults() {
        for (Activity done : new ArrayList<>(callers.keySet())) {
            if (!done.isFinishing()) continue;
            Activity caller = callers.remove(done);
            Intent started = startIntents.remove(done);
            org.robolectric.shadows.ShadowInstrumentation instrumentation = org.robolectric.shadow.api.Shadow.extract(
                    ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
            Object request = org.robolectric.util.ReflectionHelpers.callInstanceMethod(instrumentation, "getTargetAndRequestCodeForIntent",
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, started));
            int requestCode = org.robolectric.util.ReflectionHelpers.getField(request, "requestCode");
            if (requestCode < 0 || caller.isDestroyed()) continue;
            Shadows.shadowOf(caller).receiveResult(started, Shadows.shadowOf(done).getResultCode(), Shadows.shadowOf(done).getResultIntent());
            return true;
        }
        return false;
    }

    /** Taps a view of the top activity, as the user would, and follows what the app does next. */
    public Activity click(int viewId) {
        View view = top().findViewById(viewId);
        if (view == null) throw new AssertionError("no view " + top().getResources().getResourceEntryName(viewId) + " on " + top());
        view.performClick();
        return settle();
    }

    public Activity top() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing() && !activities.get(i).isDestroyed()) return activities.get(i);
        }
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** The texts a user sees on the activity's window. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Draws the activity's window into a PNG (real pixels in Robolectric's NATIVE graphics mode). */
    public static File screenshot(Activity activity, File file) throws java.io.IOException {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
