// Stand-in for the ad SDK's banner: a solid strip stands for the ad. Like a network SDK it answers
// later on the main thread; an empty position id fails the load.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String posId;
    private IBannerAdListener listener;
    private TextView adView;
    private boolean destroyed;

    public BannerAd(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a fixed local text strip; the real SDK's banner view shows an ad served over the
     * network.
     */
    public View getAdView() {
        if (adView == null) {
            adView = new TextView(activity);
            adView.setText("Banner ad " + posId);
            adView.setTextColor(Color.WHITE);
            adView.setBackgroundColor(0xFF2E7D32);
            adView.setGravity(Gravity.CENTER);
            adView.setPadding(0, 24, 0, 24);
        }
        return adView;
    }

    public void loadAd() {
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            if (TextUtils.isEmpty(posId)) {
                getAdView().setVisibility(View.GONE);
                listener.onAdFailed(-1, "empty position id");
                return;
            }
            listener.onAdReady();
            listener.onAdShow();
        });
    }

    public void destroyAd() {
        Log.d(MobAdManager.TAG, "destroyAd: banner " + posId);
        destroyed = true;
    }
}
