/*
 * JUnit base for Robolectric tests. It starts a NewsApiServer before each test and points Api's
 * request interceptor at it through the system property, then clears the property and stops the
 * server afterwards. The static helpers drive the paused main looper by hand. waitFor alternates
 * looper time with real sleeps until a condition holds, and the click and start helpers run queued
 * work before reading the activity's started intents.
 */
package com.lansarel.fzsc.fzsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lansarel.fzsc.fzsc.net.Api;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import newsapi.NewsApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Runs each test inside App under Robolectric, with the app's API pointed at a fresh news API
 * stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected NewsApiServer server;

    @Before
    public void startServer() {
        server = NewsApiServer.start(0);
        // Set before the test body runs, so every request the app makes is rewritten to this
        // server, even through an APIService cached by an earlier test.
        System.setProperty(Api.BASE_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        // Cleared first, so no later test inherits this server's address.
        System.clearProperty(Api.BASE_URL_PROPERTY);
        server.stop();
        // Runs what is still queued, such as Butter Knife's re-enabling of clicks, which would
        // otherwise be dropped with the looper and leave clicks dead in later tests.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, its clock kept in step with the real one:
     * answers arrive from the io threads, and CountDownUtil reads the real time.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Up to 500 rounds of 20 ms looper time plus a 20 ms sleep, so about 10 s of looper time,
        // and at least 10 s of real time, before the wait fails.
        for (int i = 0; i < 500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Turning the interrupt into an AssertionError fails the test at once instead of
                // carrying on with a shortened wait.
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Clicks a view of the activity and runs what the click queued on the main looper. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asserts that the intent starts the given screen. */
    public static void assertStarts(Class<?> screen, Intent intent) {
        // getComponent() is null for an intent with no explicit class, so this then throws
        // NullPointerException instead of failing the assertion.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The next activity that the given one started, or null. */
    public static Intent started(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // activity is returned once. The peek in awaitStarted leaves it in place.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Waits until the given activity has started another one, and returns its intent. */
    public static Intent awaitStarted(Activity activity) {
        waitFor("a started activity", () -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        return started(activity);
    }
}
