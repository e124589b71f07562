// Stand-in for the ad SDK's interstitial: a plain dialog stands for the ad. Like a network SDK it
// answers later on the main thread; an empty position id fails the load.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String posId;
    private IInterstitialAdListener listener;
    private boolean destroyed;

    public InterstitialAd(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            if (TextUtils.isEmpty(posId)) {
                listener.onAdFailed(-1, "empty position id");
            } else {
                listener.onAdReady();
            }
        });
    }

    /**
     * Opens a plain local dialog of fixed text; the real SDK shows the interstitial it downloaded.
     */
    public void showAd() {
        TextView text = new TextView(activity);
        text.setText("Interstitial ad " + posId);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xFF6A1B9A);
        text.setGravity(Gravity.CENTER);
        text.setPadding(48, 160, 48, 160);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> listener.onAdClose());
        dialog.show();
        Log.d(MobAdManager.TAG, "showAd: interstitial " + posId);
        listener.onAdShow();
    }

    public void destroyAd() {
        Log.d(MobAdManager.TAG, "destroyAd: interstitial " + posId);
        destroyed = true;
    }
}
