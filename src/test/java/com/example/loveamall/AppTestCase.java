package com.example.loveamall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.example.loveamall.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import backend.Backend;
import q.rorbin.badgeview.QBadgeView;

/** Runs MainActivity as a user would, against the backend stand-in, and waits for its answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    /** What reached the uncaught-exception handler: on a device, each would have ended the app. */
    private final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    @Before
    public void startBackend() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        Backend.start();
        Backend.reset();
    }

    @After
    public void finish() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertEquals("uncaught exceptions", Collections.emptyList(), crashes);
    }

    /** The saved login, as UserInfo reads it. */
    protected static SharedPreferences.Editor prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_info", 0).edit();
    }

    /** Saves the login the login screen would leave (a null session: logged out), then starts the app. */
    protected MainActivity start(String session, String name, String authStatus) {
        prefs().putString("session", session).putString("name", name).putString("authStatus", authStatus).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until the stand-in has had no new request for half a second: the answers are in. */
    protected void settle() throws InterruptedException {
        for (int n = -1; n != Backend.requests.size(); ) {
            n = Backend.requests.size();
            Thread.sleep(500);
            waitFor("the main looper", () -> true);
        }
    }

    /** The logged requests starting with prefix (the stand-in's threads write the log). */
    protected List<String> log(String prefix) {
        synchronized (Backend.requests) {
            return Backend.requests.stream().filter(r -> r.startsWith(prefix)).collect(Collectors.toList());
        }
    }

    /** Waits until the backend has had a request starting with this text. */
    protected void waitForRequest(String request) {
        waitFor(request, () -> !log(request).isEmpty());
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        return (T) activity.findViewById(id);
    }

    protected static QBadgeView badgeOf(View view) {
        return (QBadgeView) ((ViewGroup) view.getParent()).getChildAt(1);
    }

    /** The number a badge over the view shows, "" when hidden. */
    protected static String badge(View view) {
        QBadgeView badge = badgeOf(view);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    protected Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }
}
