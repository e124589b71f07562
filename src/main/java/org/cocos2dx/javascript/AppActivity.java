/*
 * Connects a Cocos2d-x JavaScript game to an Android ad SDK and a game-center SDK through one
 * activity. The script calls the static entry points. InitAndroidSDK comes first: it stores the
 * ad-slot IDs and starts the native and reward loads. The show, hide and readiness calls follow.
 * Results return to the script through the SendToJS methods, which evaluate script strings on the
 * GL thread. The static fields hold the ad objects, the cached native data and the pending-show
 * flags, and both these calls and the SDK listeners share them; view changes are posted to the UI
 * thread. On create, the activity also logs in to the game center, opens SplashActivity whatever
 * the outcome, and passes each lifecycle event on to SDKWrapper.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.net.szddkj.op.cc1081cxx.nearme.gamecenter.R;

import com.androidquery.AQuery;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;
import java.util.Random;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {
    public static final String TAG = "JSJS AppActivity";
    /**
     * Assigned in onCreate and read by every static entry point, so onCreate must have run before
     * the script calls any of them.
     */
    public static AppActivity activity;
    /**
     * Ad-slot IDs stored by InitAndroidSDK and read when each ad object is built, so
     * InitAndroidSDK must run before any show call.
     */
    static String OPPO_Banner_ID;
    static String OPPO_Page_ID;
    static String OPPO_Video_ID;
    static String OPPO_Native_ID;
    private static final String REWARD_SCENE_PLAY_COMPLETE_TIPS = "视频播放完成可以获取奖励";
    private static final String REWARD_TOAST_TEXT = "完成任务、恭喜获取一次奖励";

    /**
     * Rebuilt on each ShowNative call; the click listeners set there use it.
     */
    private static AQuery mAQuery;
    static NativeAd nativeAd;
    /**
     * The inflated native layout added to the content view by ShowNative; the next ShowNative or
     * CloseNativeAD removes it through its parent.
     */
    static View nativeView;
    static InterstitialAd pageAd;
    /**
     * Set by the interstitial's onAdReady and cleared by its onAdClose; PageAdIsReady reports it.
     */
    static boolean isPageReady = false;
    static BannerAd bannerAd;
    /**
     * The banner's view as added to the content view, kept so BannerADHide can remove it.
     */
    static View old_bannerView;
    static FrameLayout frameLayout;
    /**
     * Holds the latest native ad data from onAdSuccess. It is dropped when NativeADShow finds it
     * invalid or when the user closes the native view.
     */
    private static INativeAdData mINativeAdData;
    static RewardVideoAd rewardAd;
    /**
     * Pending-show flags: a show was asked for before an ad had loaded, so the load's onAdSuccess
     * performs the show and clears the flag.
     */
    static boolean isNativeNeedShow = false;
    static boolean isRewardADNeedShow = false;
    /**
     * Chosen on each NativeADShow call; ShowNative reads it to decide which button of the native
     * layout carries the ad click.
     */
    static boolean isNativeNeedQT = false;
    static long currentTime;
    static long lastTime;

    public static String _getPackageName() {
        return activity.getPackageName();
    }

    /**
     * The order id is the current millisecond time plus a random 0 to 999, added as numbers before
     * being turned into a string: a time of 1000 and a draw of 42 give "1042". The amount is
     * passed through unchanged; the product fields and callback URL are fixed strings.
     */
    private PayInfo getPayInfo(int pay) {
        PayInfo payInfo = new PayInfo(System.currentTimeMillis() + new Random().nextInt(1000) + "",
                "自定义字段", pay);
        payInfo.setProductDesc("商品描述");
        payInfo.setProductName("300符石");
        payInfo.setCallbackUrl("https://gamecenter.wanyol.com:8080/gamecenter/callback_test_url");
        return payInfo;
    }


    /**
     * appID and the two extra parameters are not read. Banner and interstitial objects are built
     * only when shown. Each ID is stored before the init that reads it: the native ID before
     * NativeADInit and the video ID before RewardADInit.
     */
    public static void InitAndroidSDK(String appID, String bannerID, String pageID, String videoID,
                                      String nativeID,String insertExtra1,String insertExtra2) {
        OPPO_Banner_ID = bannerID;
        Log.d(TAG, "InitAndroidSDK: OPPO_Banner_ID "+OPPO_Banner_ID);

        OPPO_Page_ID = pageID;
        Log.d(TAG, "InitAndroidSDK: OPPO_Page_ID "+OPPO_Page_ID);

        OPPO_Video_ID = videoID;
        Log.d(TAG, "InitAndroidSDK: OPPO_Video_ID "+OPPO_Video_ID);

        OPPO_Native_ID = nativeID;
        NativeADInit();
        Log.d(TAG, "InitAndroidSDK: OPPO_Native_ID "+OPPO_Native_ID);

        RewardADInit();

        Log.d(TAG, "InitAndroidSDK: 完毕--------------->>>>>>>>>>>完毕");
    }

    /**
     * Opens the game center's leisure subject page through the SDK singleton.
     */
    public static void JumpToCXXGameCenter(){
        GameCenterSDK.getInstance().jumpLeisureSubject();
    }


    /**
     * No separate show step exists: each call builds and loads a new interstitial, and its
     * listener shows it once it is ready.
     */
    public static void PageAdShow(){
        PageADInit();
    }


    /**
     * Builds a banner only when none exists, so repeated calls while one is up do nothing;
     * BannerADHide resets bannerAd to null so the next call builds again.
     */
    public static void BannerADShow() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerAd == null) {
                    BannerADInit();
                }
            }
        });


    }


    /**
     * Both the view and the ad are cleared, so the next BannerADShow builds a new banner. Like the
     * show, the work runs on the UI thread because it removes views.
     */
    public static void BannerADHide() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (old_bannerView != null) {
                    ((ViewGroup) old_bannerView.getParent()).removeView(old_bannerView);
                    old_bannerView = null;
                }

                if (bannerAd != null) {
                    bannerAd.destroyAd();
                    bannerAd = null;
                }
            }
        });

    }


    /**
     * Three cases. Valid cached data is shown at once. Invalid cached data is dropped, and a
     * reload starts with a pending show. With no data, a reload starts with a pending show. In the
     * last two, the listener's onAdSuccess uses the flag. isNativeNeedQT is stored first because
     * ShowNative reads it.
     */
    public static void NativeADShow(boolean isNeed){
        isNativeNeedQT = false;
        Log.d(TAG, "NativeADShow--------isNeed-----------  "+isNeed);
        isNativeNeedQT = isNeed;
        Log.d(TAG, "NativeADShow--------isNativeNeedQT-------------  "+isNativeNeedQT);
        if(mINativeAdData != null){
            if(mINativeAdData.isAdValid()){
                ShowNative();
            }else{
                loadNativeAd();
                isNativeNeedShow = true;
                mINativeAdData = null;
            }
        }else{
            loadNativeAd();
            isNativeNeedShow = true;
        }
    }

    /**
     * nativeView must still be attached to a parent, because it is removed through that parent, on
     * the UI thread. It then reloads so a later show has data, and tells the script the ad is closed.
     */
    public static void CloseNativeAD(){
        Log.d(TAG, "CloseNativeAD:  关闭 原生广告");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(nativeView != null){
                    ((ViewGroup) nativeView.getParent()).removeView(nativeView);
                    nativeView = null;
                }
            }
        });
        // The reload and the close message are sent from the calling thread and do not wait for
        // the posted view removal.
        loadNativeAd();
        SendToJSNativeADIsClose();
    }

    /**
     * With an ad object, it calls loadAd and then checks isReady: a ready ad shows now, otherwise
     * the pending flag lets onAdSuccess show it. Without an ad object, the flag is set before
     * RewardADInit so that the first load's success shows it.
     */
    public static void RewardADShow() {

        if (rewardAd != null) {
            rewardAd.loadAd();
            if(rewardAd.isReady()){
                Log.d(TAG, "RewardADShow: 广告准备好 将要播放");
                rewardAd.showAd();
            }else{
                Log.d(TAG, "RewardADShow: 广告没有准备好 loadAD");
                isRewardADNeedShow = true;
            }
        } else {
            Log.d(TAG, "RewardADShow: 本地没有 Reward 广告 新创建一个");
            isRewardADNeedShow = true;
            RewardADInit();
        }
    }



    /**
     * Polls readiness. When not ready, it also starts creation or a reload, so the script can call
     * it repeatedly until it returns true. No pending flag is set here, so a success caused by
     * this call only makes the ad ready.
     */
    public static  boolean RewardADIsReady(){
        if(rewardAd == null){
            RewardADInit();
            return false;
        }else{
            if(rewardAd.isReady()){
                return true;
            }else{
                rewardAd.loadAd();
                return false;
            }
        }
    }


    /**
     * Returns false while no interstitial has been created. Otherwise it returns the stored flag,
     * set when the interstitial is ready and cleared when it closes.
     */
    public static  boolean PageAdIsReady(){
        if(pageAd == null){
            return false;
        }else{
            return isPageReady;
        }
    }


//    实例插屏广告组件，参数为Activity和广告位id；
//    加载完成（AdReady）后展示广告;

    protected static void PageADInit() {
        // Each call builds a new interstitial, destroying the previous one. It is shown as soon as
        // the SDK reports it ready.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "PageADInit: "+ OPPO_Page_ID +"  ");
                // The previous interstitial is destroyed before the new one takes its place in the
                // field.
                if (pageAd != null) {
                    pageAd.destroyAd();
                }
                try{
                    pageAd = new InterstitialAd(activity, OPPO_Page_ID);
                }catch (Exception e){
                    Log.d(TAG, "PageADInit: Error------> "+e.getMessage());
                }
                Log.d(TAG, "PageADInit: "+pageAd);
                pageAd.setAdListener(new IInterstitialAdListener() {
                    @Override
                    public void onAdClick() {
                        Log.d(TAG, "onAdClick: OPPOPageAD onAdClick 被点击");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "onAdClose: OPPOPageAD onAdClose 关闭");
                        // Clearing the flag on close makes PageAdIsReady turn false after the ad
                        // has been seen; the failure callbacks leave it unchanged.
                        isPageReady = false;
                    }

                    @Override
                    public void onAdFailed(int i, String s) {
                        Log.d(TAG, "onAdFailed: OPPOPageAD onAdFailed 加载失败");
                    }

                    @Override
                    public void onAdFailed(String s) {
                        Log.d(TAG, "onAdFailed: OPPOPageAD onAdFailed 加载失败");
                    }

                    @Override
                    public void onAdReady() {
                        Log.d(TAG, "onAdReady: OPPOPageAD onAdReady 就绪");
                        // The flag is set before the show, so PageAdIsReady reports true from
                        // readiness until onAdClose.
                        isPageReady = true;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pageAd.showAd();
                            }
                        });
                    }

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "onAdShow: OPPOPageAD onAdShow 展示");
                    }
                });
                Log.d(TAG, "PageADInit: 222222");
                // The load starts only after the listener is attached, so the ready event reaches
                // it.
                pageAd.loadAd();
                Log.d(TAG, "PageADInit: 333333");

            }
        });



    }

    /**
     * Builds a banner, adds its view along the bottom of the content view and then loads it; the
     * listener only logs. It adds views, so it runs on the UI thread; BannerADShow calls it inside
     * runOnUiThread.
     */
    protected static void BannerADInit() {
        bannerAd = new BannerAd(activity, OPPO_Banner_ID);
        bannerAd.setAdListener(new IBannerAdListener() {
            @Override
            public void onAdClick() {
                Log.d(TAG, "onAdClick: BannerAD Click 被点击");
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "onAdClose: BannerAD Close 关闭");
            }

            @Override
            public void onAdFailed(int i, String s) {
                Log.d(TAG, "onAdFailed: BannerAD Fail 加载失败");
            }

            @Override
            public void onAdFailed(String s) {
                Log.d(TAG, "onAdFailed: BannerAD Fail 加载失败");
            }

            @Override
            public void onAdReady() {
                Log.d(TAG, "onAdReady: BannerAD Ready 准备好");

            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow: BannerAD Show 展示");
            }
        });

        old_bannerView = bannerAd.getAdView();
        frameLayout = new FrameLayout(activity);
        // Full width, own height and bottom gravity pin the banner to the bottom edge over the
        // game view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        // Only a non-null view is added; its reference is kept either way for BannerADHide.
        if (old_bannerView != null) {
            activity.addContentView(old_bannerView, layoutParams);
        }


        bannerAd.loadAd();

        Log.d(TAG, "BannerADInit: Banner AD 初始化完成.........................");
    }



    /**
     * Creates the single NativeAd and its listener on the UI thread and starts the first load.
     * Later loads go through loadNativeAd, which does nothing until this runnable has assigned
     * nativeAd. Exceptions while building or loading are only logged.
     */
    protected static void NativeADInit() {
        Log.d(TAG, "NativeADInit: NativeADInit NativeID " + OPPO_Native_ID);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    Log.d(TAG, "NativeADInit: NativeADInit 22222");

                    Log.d(TAG, "NativeADInit: NativeADInit 33333");
                    nativeAd = new NativeAd(activity, OPPO_Native_ID, new INativeAdListener() {
                        @Override
                        public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
                            Log.d(TAG, "onAdError: OPPONativeAD 调用原生广告统计方法 出错---->>" + nativeAdError.getMsg());
                        }

                        @Override
                        public void onAdFailed(NativeAdError nativeAdError) {
                            Log.d(TAG, "onAdError: OPPONativeAD 加载原生广告 失败 -->>" + nativeAdError.getMsg());
                            // A failed load reaches the script as a close, so the script stops
                            // waiting for the native ad.
                            SendToJSNativeADIsClose();
                        }

                        @Override
                        public void onAdSuccess(List<INativeAdData> list) {
                            Log.d(TAG, "NativeADInit: NativeADInit 55555");
                            // Only the first entry is cached, replacing any earlier data.
                            mINativeAdData = list.get(0);
                            // This flag is set by NativeADShow when no valid data was cached.
                            // It is cleared here, so one request gives at most one show.
                            if(isNativeNeedShow){
                                isNativeNeedShow = false;
                                ShowNative();
                            }
                        }
                    });
                    Log.d(TAG, "NativeADInit: NativeADInit 44444");
                    nativeAd.loadAd();

                }catch (Exception e){
                    Log.d(TAG, "run: NativeADInit  "+e.getMessage());
                }


            }
        });


    }

    /**
     * Replaces the view of an earlier call with a newly inflated one. The container stays hidden
     * unless the cached data is present and valid.
     */
    protected static void ShowNative(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Full-size, centred parameters make the native layout cover the content area.
                FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params1.gravity = Gravity.CENTER;

                if (nativeView != null) {
                    ((ViewGroup) nativeView.getParent()).removeView(nativeView);
                }
                // Inflated with no parent and then added with params1, so the layout gets the
                // parameters above.
                nativeView = NativeAdvanceContainer.inflate(activity, R.layout.activity_native_group_text_img_320_210, null);
                activity.addContentView(nativeView, params1);

                //默认不显示广告
                activity.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
                // The image loader is set up here, on every show, before the showImage calls below
                // use it.
                ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity));
                // A new AQuery for this activity; the text setters and click listeners below go
                // through it.
                mAQuery = new AQuery(activity);
                //存在有效广告
                if (null != mINativeAdData&& mINativeAdData.isAdValid()) {

                    Log.d(TAG, "NativeADInit: NativeADInit 66666");
                    Log.d(TAG, "onAdSuccess: OPPONativeAD 加载完成");
                    activity.findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);

                    // 展示标题，desc，图标等广告信息
                    if (mINativeAdData.getImgFiles() != null && mINativeAdData.getImgFiles().size() == 3) {
                        // Images are filled only when there are exactly three image files; with
                        // two or four, none of the three image views is set.
                        Log.d(TAG, "onAdSuccess: NativeADInit 77777");
                        showImage(mINativeAdData.getImgFiles().get(0).getUrl(), activity.findViewById(R.id.img_1_iv));
                        showImage(mINativeAdData.getImgFiles().get(1).getUrl(), activity.findViewById(R.id.img_2_iv));
                        showImage(mINativeAdData.getImgFiles().get(2).getUrl(), activity.findViewById(R.id.img_3_iv));
                    }
                    Log.d(TAG, "onAdSuccess: NativeADInit 88888");
                    // The logo is optional and is set only when the data provides one.
                    if (null != mINativeAdData.getLogoFile()) {
                        showImage(mINativeAdData.getLogoFile().getUrl(), activity.findViewById(R.id.logo_iv));
                    }
                    // A null title or description becomes an empty string, so the text views are
                    // never given null.
                    mAQuery.id(R.id.title_tv).text(null != mINativeAdData.getTitle() ? mINativeAdData.getTitle() : "");
                    mAQuery.id(R.id.desc_tv).text(null != mINativeAdData.getDesc() ? mINativeAdData.getDesc() : "");
                    Log.d(TAG, "onAdSuccess: NativeADInit 99999");



                    //关闭广告

                    mAQuery.id(R.id.close_iv).clicked(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clearing the cached data means a later NativeADShow uses only the
                            // data that arrives from the reload CloseNativeAD starts.
                            Log.d(TAG, "onAdSuccess: OPPONativeAD 原生广告被关闭");
                            activity.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
                            mAQuery.id(R.id.show_native_ad_bn).enabled(false);
                            mINativeAdData = null;
                            CloseNativeAD();
                        }
                    });
                    Log.d(TAG, "onAdSuccess: NativeADInit 1010101010");

                    // When true, click_bn only gets its text and the ad click is bound to qtBtn.
                    // When false, click_bn carries both the text and the click, and qtBtn is
                    // hidden.
                    if(isNativeNeedQT){
                        mAQuery.id(R.id.click_bn).text(null != mINativeAdData.getClickBnText() ? mINativeAdData.getClickBnText() : "");
                        mAQuery.id(R.id.qtBtn).clicked(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.d(TAG, "onClick: OPPONativeAD 原生广告被点击");
                                mINativeAdData.onAdClick(v);
                            }
                        });
                    }else{
                        //点击下载
                        mAQuery.id(R.id.click_bn).text(null != mINativeAdData.getClickBnText() ? mINativeAdData.getClickBnText() : "").clicked(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.d(TAG, "onClick: OPPONativeAD 原生广告被点击");
                                mINativeAdData.onAdClick(v);
                            }
                        });
                        activity.findViewById(R.id.qtBtn).setVisibility(View.GONE);
                    }
                    //触发SDK广告曝光统计能力
                    Log.d(TAG, "onAdSuccess: OPPONativeAD 调用onAdShow方法通知SDK进行曝光统计");
                    // Reached only when the data was valid, after the container has been filled
                    // and made visible.
                    mINativeAdData.onAdShow(activity.findViewById(R.id.native_ad_container));
                }
            }
        });
    }

    /**
     * Returns at once while a reward ad exists, so it only ever creates one. The ending callbacks
     * below call it while rewardAd is still set, so they return here without rebuilding; the next
     * load comes from RewardADShow or RewardADIsReady calling loadAd.
     */
    protected static void RewardADInit() {
        if (rewardAd != null) return;
        rewardAd = new RewardVideoAd(activity, OPPO_Video_ID, new IRewardVideoAdListener() {
            @Override
            public void onAdClick(long l) {
                Log.d(TAG, "onAdClick: RewardAD onAdClick 视频广告被点击 ");
            }

            @Override
            public void onAdFailed(int i, String errorMessage) {
                Log.d(TAG, "onAdFailed: RewardAD onAdFailed 广告请求失败 errorMessage--> " + errorMessage);
                // Sends false so the script side stops waiting when the request fails, and drops
                // the pending show. The reward is only granted through onReward.
                SendToJSRewardADIsEnd(false);
                isRewardADNeedShow = false;
                RewardADInit();

            }

            @Override
            public void onAdFailed(String errorMessage) {
                Log.d(TAG, "onAdFailed: RewardAD onAdFailed 广告请求失败 errorMessage--> " + errorMessage);
                SendToJSRewardADIsEnd(false);
                isRewardADNeedShow = false;
                RewardADInit();
            }

            @Override
            public void onAdSuccess() {
                Log.d(TAG, "onAdSuccess: RewardAD onAdSuccess 广告请求成功 ");

                // The flag is cleared before showing, so a later success with no new request only
                // makes the ad ready.
                if(isRewardADNeedShow){
                    isRewardADNeedShow = false;
                    rewardAd.showAd();
                }


            }

            @Override
            public void onLandingPageClose() {
                Log.d(TAG, "onLandingPageClose: RewardAD onLandingPageClose 视频广告播放完成落地页关闭 ");
            }

            @Override
            public void onLandingPageOpen() {
                Log.d(TAG, "onLandingPageOpen: RewardAD onLandingPageOpen 视频广告播放完成落地页打开 ");
            }

            @Override
            public void onReward(Object... args) {
                Log.d(TAG, "onReward: RewardAD onReward 视频广告 准备发放奖励 ");
                // Only this callback sends true; a closed video, a play error and either failed
                // request send false.
                SendToJSRewardADIsEnd(true);
                isRewardADNeedShow = false;
                RewardADInit();
            }

            @Override
            public void onVideoPlayClose(long l) {
                Log.d(TAG, "onVideoPlayClose: RewardAD onVideoPlayClose 视频广告中途被关闭 ");
                SendToJSRewardADIsEnd(false);
                isRewardADNeedShow = false;
                RewardADInit();
            }

            @Override
            public void onVideoPlayComplete() {
                Log.d(TAG, "onVideoPlayComplete: RewardAD onVideoPlayComplete 视频广告播放完成 ");
            }

            @Override
            public void onVideoPlayError(String errorMessage) {
                Log.d(TAG, "onVideoPlayError: RewardAD onVideoPlayError 视频广告播放出错 errorMessage--> " + errorMessage);
                SendToJSRewardADIsEnd(false);
                isRewardADNeedShow = false;
                RewardADInit();
            }

            @Override
            public void onVideoPlayStart() {
                Log.d(TAG, "onVideoPlayStart: RewardAD onVideoPlayStart 视频广告开始播放 ");
            }
        });

        //调用load传入参数
        RewardVideoAdParams params = new RewardVideoAdParams.Builder()
                .setFetchTimeout(3000L)//广告加载超时时间
                .build();
        rewardAd.loadAd(params);


    }
    /**
     * The boolean is put into the script call as text, so true gives
     * window.DDAndroidAD.fromJavaVideoReady(true). It runs on the GL thread, where the script
     * engine runs.
     */
    public static void SendToJSRewardADIsReady(final boolean isReady){
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.DDAndroidAD.fromJavaVideoReady(" + isReady + ")");
            }
        });
    }
    /**
     * Same pattern as the ready message: false evaluates
     * window.DDAndroidAD.fromJavaVideoIsEnd(false) on the GL thread.
     */
    public static void SendToJSRewardADIsEnd(final boolean isEnd) {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.DDAndroidAD.fromJavaVideoIsEnd(" + isEnd + ")");
            }
        });
        
    }

    /**
     * Calls the script's native-close handler with no argument, on the GL thread.
     */
    public static void SendToJSNativeADIsClose(){
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.DDAndroidAD.fromJavaNativeIsClose()");
            }
        });
    }


    /**
     * Reloads the existing native ad; results arrive through the listener set in NativeADInit.
     * Before that runnable has created nativeAd, the call does nothing.
     */
    public static void loadNativeAd() {
        Log.d(TAG, "loadNativeAd: loadNativeAd");
        if(nativeAd != null){
            nativeAd.loadAd();
        }

    }

    /**
     * Shows the reward ad only if it is already ready; no pending flag is set when it is not.
     */
    private static void playVideo() {
        if(rewardAd.isReady()){
            rewardAd.showAd();
        }
    }

    /**
     * Hands the URL to the image loader's display call, which needs the init done in ShowNative
     * first.
     */
    private static void showImage(final String url, final ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // activity is assigned before the task-root check, so the static entry points work even
        // when this instance returns early without SDK setup or login.
        activity = this;
        if (!isTaskRoot()) {
            return;
        }

        SDKWrapper.getInstance().init(this);
        GameCenterSDK.init("YOUR_GAME_CENTER_APP_SECRET", activity);
        // Login success and failure both open SplashActivity; only the log line differs.
        GameCenterSDK.getInstance().doLogin(activity, new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                Log.d(TAG, "onSuccess: 登陆成功");
                Intent intent = new Intent(activity, SplashActivity.class);
                activity.startActivity(intent);
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                Log.d(TAG, "onFailure: 登陆失败 message-->"+ resultMsg +"   messageCode-->"+ resultCode);
                Intent intent = new Intent(activity, SplashActivity.class);
                activity.startActivity(intent);
            }
        });



    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Asks for 5-6-5 RGB with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle override passes the event on to the SDKWrapper singleton, which onCreate
        // and onCreateView set up.
        SDKWrapper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad manager is told to exit with this activity before the wrapper's own cleanup.
        MobAdManager.getInstance().exit(activity);
        SDKWrapper.getInstance().onDestroy();

    }

    @Override
    protected void onStart() {
		// The wrapper is notified before super here and in onSaveInstanceState,
		// onRestoreInstanceState and onConfigurationChanged, but after super in onStop, onRestart,
		// onResume, onPause and onActivityResult.
		SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
		 super.onStop();
    	 SDKWrapper.getInstance().onStop();
    }

    @Override
    protected void onRestart() {
         super.onRestart();
    	 SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
		 SDKWrapper.getInstance().onSaveInstanceState(outState);
    	super.onSaveInstanceState(outState);	
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    	SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
    	super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // Back does not close the activity directly: the game-center SDK's exit flow decides, and
        // the activity finishes only when it calls exitGame.
        GameCenterSDK.getInstance().onExit(this, new GameExitCallback() {
            @Override
            public void exitGame() {
                AppActivity.this.finish();
                // The wrapper's back handling runs only after the SDK has confirmed the exit and
                // the activity has been told to finish.
                SDKWrapper.getInstance().onBackPressed();
            }
        });
    	
    }

    @Override  
    public void onConfigurationChanged(Configuration newConfig) {  
    	SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig); 
    } 

    @Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
    	super.onActivityResult(requestCode, resultCode, data);
    	// Results from activities started for a result are passed on to the wrapper after the
    	// framework handles them.
    	SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

}
