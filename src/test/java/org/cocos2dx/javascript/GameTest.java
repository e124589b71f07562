/*
 * Robolectric tests of the game's start, sign-in, script callbacks and exit, judged mainly by the
 * log lines each part writes under its tag. Launch.launch starts the game like the launcher does
 * and runs any activity it starts, such as the splash, to its end. Each test then drives
 * AppActivity or its controller and compares the recorded messages with the expected lists and
 * counts.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.heytap.msp.mobad.api.MobAdManager;
import com.nearme.game.sdk.GameCenterSDK;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    @Test
    public void startShowsTheGameViewSignsInAndShowsTheSplashUntilItEnds() throws Exception {
        ActivityController<AppActivity> game = Launch.launch();

        assertTrue(((ViewGroup) game.get().findViewById(android.R.id.content)).getChildAt(0)
                instanceof Cocos2dxGLSurfaceView);
        // The exact order matters: the GL view reaches SDKWrapper before init, then the activity's
        // start and resume follow.
        assertEquals(List.of("setGLSurfaceView: Cocos2dxGLSurfaceView", "init", "onStart", "onResume"),
                Launch.logs(SDKWrapper.TAG));
        // The game center's login answer is logged first, and the splash is shown and finished
        // after it.
        assertTrue(Launch.logs(AppActivity.TAG).get(0).startsWith("onFailure: "));
        // Both splash lines appear because settle also runs delayed tasks, which lets the 2000 ms
        // finish run without real waiting.
        assertEquals(List.of("onCreate: splash shown", "finish: back to the game"), Launch.logs(SplashActivity.TAG));
    }

    @Test
    public void aSecondInstanceThatIsNotTheTaskRootSkipsTheSetUp() throws Exception {
        Launch.launch();
        ActivityController<AppActivity> second = Robolectric.buildActivity(AppActivity.class);
        // Marks the second instance as not the task root, the case in which the set-up must be
        // skipped.
        shadowOf(second.get()).setIsTaskRoot(false);
        second.setup();
        Launch.settle();

        // Even when skipped, the static activity must point at the newest instance, it must start
        // no activity, and the only GameCenterSDK line must come from the first launch.
        assertEquals(second.get(), AppActivity.activity);
        assertEquals(null, shadowOf(second.get()).getNextStartedActivity());
        assertEquals(1, Launch.logs(GameCenterSDK.TAG).size());
    }

    @Test
    public void scriptCallbacksReachTheBridgeOnTheGLThread() throws Exception {
        Launch.launch();
        AppActivity.SendToJSRewardADIsReady(false);
        AppActivity.SendToJSRewardADIsEnd(true);
        AppActivity.SendToJSNativeADIsClose();
        // The callbacks are queued rather than run at once, so the bridge has logged nothing
        // before settle.
        assertEquals(List.of(), Launch.logs(Cocos2dxJavascriptJavaBridge.TAG));

        Launch.settle();
        // After settle the three evalString lines appear in the order the calls were made.
        assertEquals(List.of("evalString: window.DDAndroidAD.fromJavaVideoReady(false)",
                "evalString: window.DDAndroidAD.fromJavaVideoIsEnd(true)",
                "evalString: window.DDAndroidAD.fromJavaNativeIsClose()"), Launch.logs(Cocos2dxJavascriptJavaBridge.TAG));
    }

    @Test
    public void jumpToGameCenterOpensItsLeisureSection() throws Exception {
        Launch.launch();
        AppActivity.JumpToCXXGameCenter();
        assertTrue(Launch.logs(GameCenterSDK.TAG).contains("jumpLeisureSubject: opening the game center's leisure section"));
    }

    @Test
    public void packageNameIsTheAppsOwn() throws Exception {
        Launch.launch();
        // Must equal the applicationId, the same name the MobAd exit line reports.
        assertEquals("cn.net.szddkj.op.cc1081cxx.nearme.gamecenter", AppActivity._getPackageName());
    }

    @Test
    public void backAndDestroyFinishTheGameOnceTheGameCenterConfirmsTheExit() throws Exception {
        ActivityController<AppActivity> game = Launch.launch();
        // Back must finish the activity straight away in this setup, without waiting for a dialog.
        game.get().onBackPressed();
        assertTrue(game.get().isFinishing());

        game.pause().stop().destroy();
        // Destroy makes exactly one MobAd exit call, passing the app's package name.
        assertEquals(List.of("exit: cn.net.szddkj.op.cc1081cxx.nearme.gamecenter"), Launch.logs(MobAdManager.TAG));
        assertTrue(Launch.logs(SDKWrapper.TAG).containsAll(List.of("onBackPressed", "onStop", "onDestroy")));
    }

    @Test
    public void destroyWithoutAnExitStillTearsDownAndAsksForNoExitDialog() throws Exception {
        ActivityController<AppActivity> game = Launch.launch();
        game.pause().stop().destroy();

        assertEquals(List.of("exit: cn.net.szddkj.op.cc1081cxx.nearme.gamecenter"), Launch.logs(MobAdManager.TAG));
        assertTrue(Launch.logs(SDKWrapper.TAG).contains("onDestroy"));
        // Still only the start-up GameCenterSDK line, so destroying the game makes no further
        // game-center call.
        assertEquals(1, Launch.logs(GameCenterSDK.TAG).size());
    }
}
