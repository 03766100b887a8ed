/*
 * Robolectric tests of the app's start flow, run against the in-process backend that
 * AppFlow.backend() prepares at the start of each test. The first test walks a first launch: a
 * consent popup shows, tapping tv_sure finishes the splash and opens MainActivity on its home tab,
 * and the agreement is stored as "1". Because of that stored value, a second SplashActivity in the
 * same test skips the WornPopup and goes straight to MainActivity. The second test sets the flag
 * itself, then checks that a splash destroyed early starts no activity.
 */
package com.ixvera.MicroSchool;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;

import com.ixvera.MicroSchool.pop.WornPopup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** J1: the first launch asks for consent; accepting opens the home tab; the next launch goes straight there. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void closeWindows() {
        // JUnit runs this after each test, failing ones included, so windows a test leaves open
        // are closed before the next test starts.
        AppFlow.closeWindows();
    }

    @Test
    public void consentOnceThenHomeTab() {
        AppFlow.backend();
        SplashActivity splash = AppFlow.splash();
        PopupWindow consent = AppFlow.popup();
        assertNotNull("consent popup", consent);
        AppFlow.click(consent.getContentView(), R.id.tv_sure);
        assertTrue(splash.isFinishing());
        MainActivity main = AppFlow.follow(splash);
        assertTrue("home page shows", main.findViewById(R.id.banner).isShown());
        assertFalse("mine page hidden", main.findViewById(R.id.llyt_mine_user_set).isShown());
        assertTrue(AppFlow.texts(main.findViewById(R.id.tl_main)).contains("首页"));
        // The second launch below depends on this stored value.
        assertEquals("1", MyApplication.mPreferenceProvider.getIsAgree());

        SplashActivity again = AppFlow.splash();
        // Checked by type, so this passes whether no popup or some popup other than WornPopup is
        // showing.
        assertFalse("no consent popup on the next launch", AppFlow.popup() instanceof WornPopup);
        assertTrue(again.isFinishing());
        assertTrue(AppFlow.follow(again) instanceof MainActivity);
    }

    /** Leaving the splash screen during its wait opens nothing afterwards. */
    @Test
    public void leavingDuringTheWaitOpensNothing() {
        AppFlow.backend();
        // With the flag already "1", the splash skips the consent popup, as the first test's
        // second launch shows.
        MyApplication.mPreferenceProvider.setIsAgree("1");
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        c.pause().stop().destroy();
        // Advances the main looper's clock by 500 ms so that delayed tasks posted within that span
        // run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }
}
