/*
 * Robolectric tests that drive AppActivity's static ad calls for the banner, interstitial, native
 * and rewarded video ads and check the outcome through views, dialogs and log lines under the
 * MobAd and bridge tags. Each test starts from a fresh launch, then passes position ids through
 * init, where an empty id makes that ad's load fail. The ad loads answer later on the main looper,
 * so a test calls Launch.settle between a call and the checks that need the answer. Checks made
 * before settle see the state from before the answer arrived.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.szddkj.op.cc1081cxx.nearme.gamecenter.R;

import com.heytap.msp.mobad.api.MobAdManager;

import java.util.List;
import java.util.concurrent.Executors;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The bridge line expected each time the script is told that the native ad closed.
     */
    private static final String NATIVE_CLOSED = "evalString: window.DDAndroidAD.fromJavaNativeIsClose()";
    private AppActivity game;

    @Before
    public void launch() throws Exception {
        // Launch.launch clears AppActivity's static fields first, so ads loaded in an earlier test
        // do not carry over.
        game = Launch.launch().get();
    }

    /**
     * Only the video and native ids vary between tests; the banner id "banner" reappears in the
     * expected destroyAd log line.
     */
    private static void init(String videoID, String nativeID) {
        AppActivity.InitAndroidSDK("app", "banner", "page", videoID, nativeID, "a", "b");
    }

    /**
     * For example, videoEnd(true) gives "evalString: window.DDAndroidAD.fromJavaVideoIsEnd(true)".
     */
    private static String videoEnd(boolean isEnd) {
        return "evalString: window.DDAndroidAD.fromJavaVideoIsEnd(" + isEnd + ")";
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /**
     * True only when the logo and all three images have a drawable; the images load beside the
     * main looper, so callers repeat settle until this holds.
     */
    private boolean imagesLoaded() {
        for (int id : new int[] {R.id.logo_iv, R.id.img_1_iv, R.id.img_2_iv, R.id.img_3_iv}) {
            if (((ImageView) game.findViewById(id)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void initLoadsTheRewardAndNativeAds() throws Exception {
        init("video", "native");
        // Before settle the load's answer is still queued, so nothing is ready yet.
        assertFalse(AppActivity.RewardADIsReady());
        Launch.settle();

        assertTrue(AppActivity.RewardADIsReady());
        AppActivity.NativeADShow(false);
        // The title is built from the native position id, "native" here.
        assertEquals("Native ad native", text(R.id.title_tv));
    }

    @Test
    public void bannerIsBuiltOnceAtTheBottomAndHidingDestroysIt() throws Exception {
        init("video", "native");
        // Hiding before any banner exists must pass quietly, and the second show must reuse the
        // first banner.
        AppActivity.BannerADHide();
        AppActivity.BannerADShow();
        AppActivity.BannerADShow();
        View banner = AppActivity.old_bannerView;
        ViewGroup content = game.findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        // Two children: the game's GL view and the one banner, so the repeated show added nothing.
        assertEquals(2, content.getChildCount());
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);

        AppActivity.BannerADHide();
        assertNull(banner.getParent());
        // Hiding destroys the banner ad once, which gives exactly this one MobAd line for position
        // "banner".
        assertEquals(List.of("destroyAd: banner banner"), Launch.logs(MobAdManager.TAG));
        AppActivity.BannerADShow();
        // After a hide, a show builds a new banner instead of reattaching the destroyed one.
        assertNotSame(banner, AppActivity.old_bannerView);
    }

    @Test
    public void bannerAndNativeAdHiddenFromTheGLThreadAreRemovedOnTheUIThread() throws Exception {
        init("video", "native");
        AppActivity.BannerADShow();
        AppActivity.NativeADShow(false);
        Launch.settle();
        View banner = AppActivity.old_bannerView;

        // Runs the hides on a worker thread, standing in for the GL thread; get waits for it, and
        // the views are expected to be gone only after settle runs the posted removal.
        Executors.newSingleThreadExecutor().submit(() -> {
            AppActivity.BannerADHide();
            AppActivity.CloseNativeAD();
        }).get();
        Launch.settle();
        assertNull(banner.getParent());
        assertNull(game.findViewById(R.id.native_ad_container));
    }

    @Test
    public void interstitialShowsWhenReadyAndIsNoLongerReadyOnceClosed() throws Exception {
        init("video", "native");
        // Not ready before the load answers; the show call is expected to start the load and open
        // the dialog once it is ready.
        assertFalse(AppActivity.PageAdIsReady());
        AppActivity.PageAdShow();
        Launch.settle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppActivity.PageAdIsReady());
        // Dismissing the dialog triggers the close callback, after which the ad must report not
        // ready.
        dialog.dismiss();
        Launch.settle();
        assertFalse(AppActivity.PageAdIsReady());
    }

    @Test
    public void nativeAdShowsItsContentAndClickBnReachesTheAd() throws Exception {
        init("video", "native");
        Launch.settle();
        AppActivity.NativeADShow(false);
        // Each settle takes at least 500 ms, so this waits about 10 s at most for the images.
        for (int round = 0; round < 20 && !imagesLoaded(); round++) {
            Launch.settle();
        }

        assertEquals("Native ad native", text(R.id.title_tv));
        assertEquals("A stand-in ad for position native", text(R.id.desc_tv));
        assertEquals("Install", text(R.id.click_bn));
        assertTrue(imagesLoaded());
        // With false, the qtBtn button stays hidden and the click goes to click_bn.
        assertEquals(View.GONE, game.findViewById(R.id.qtBtn).getVisibility());
        game.findViewById(R.id.click_bn).performClick();
        assertTrue(Launch.logs(MobAdManager.TAG).contains("onAdClick: native ad native"));
    }

    @Test
    public void nativeAdWithQtPutsTheClickOnQtBtn() throws Exception {
        init("video", "native");
        Launch.settle();
        AppActivity.NativeADShow(true);

        // performClick returns false when no click listener is set, so with true the click
        // listener must sit only on qtBtn.
        assertFalse(game.findViewById(R.id.click_bn).performClick());
        assertTrue(game.findViewById(R.id.qtBtn).performClick());
        assertTrue(Launch.logs(MobAdManager.TAG).contains("onAdClick: native ad native"));
    }

    @Test
    public void nativeAdShownTwiceAndClosedIsRemovedToldToTheScriptAndNotShownByTheReload() throws Exception {
        init("video", "native");
        // The first show comes before the load answers and the second after, so the test also
        // covers a show whose ad is still loading.
        AppActivity.NativeADShow(false);
        Launch.settle();
        AppActivity.NativeADShow(false);

        game.findViewById(R.id.close_iv).performClick();
        assertNull(game.findViewById(R.id.native_ad_container));
        Launch.settle();
        // After settle the reload must not bring the closed ad back, and only one close may reach
        // the script.
        assertNull(game.findViewById(R.id.native_ad_container));
        assertEquals(List.of(NATIVE_CLOSED), Launch.logs(Cocos2dxJavascriptJavaBridge.TAG));
    }

    @Test
    public void failedNativeLoadIsToldToTheScriptAsAClose() throws Exception {
        // An empty native id fails the load, which must reach the script as one close message.
        init("video", "");
        Launch.settle();
        assertEquals(List.of(NATIVE_CLOSED), Launch.logs(Cocos2dxJavascriptJavaBridge.TAG));
    }

    @Test
    public void rewardPlaysWhenLoadedOrAtOnceIfReadyAndRewards() throws Exception {
        init("video", "native");
        // The first show comes before the load and must play once it lands; the second comes after
        // that and must also play, giving two rewarded ends.
        AppActivity.RewardADShow();
        Launch.settle();
        AppActivity.RewardADShow();
        Launch.settle();
        assertEquals(List.of(videoEnd(true), videoEnd(true)), Launch.logs(Cocos2dxJavascriptJavaBridge.TAG));
    }

    @Test
    public void failedRewardLoadEndsTheVideoUnrewarded() throws Exception {
        // An empty video id fails the load; the failed load and the later show each end the video
        // unrewarded, giving two false lines.
        init("", "native");
        Launch.settle();
        AppActivity.RewardADShow();
        Launch.settle();
        assertEquals(List.of(videoEnd(false), videoEnd(false)), Launch.logs(Cocos2dxJavascriptJavaBridge.TAG));
    }

    @Test
    public void rewardShowWhoseLoadFailedIsNotPlayedByALaterLoad() throws Exception {
        // Keeps the current network so it can be restored after the load has failed while offline.
        ConnectivityManager connectivity = game.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        init("video", "native");
        AppActivity.RewardADShow();
        Launch.settle();

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The test expects this query to start a new load that succeeds once settled, without
        // playing the earlier failed show.
        AppActivity.RewardADIsReady();
        Launch.settle();
        assertTrue(AppActivity.RewardADIsReady());
        // Exactly the two unrewarded ends from the offline attempt; a true line here would mean
        // the later load played the old request.
        assertEquals(List.of(videoEnd(false), videoEnd(false)), Launch.logs(Cocos2dxJavascriptJavaBridge.TAG));
    }
}
