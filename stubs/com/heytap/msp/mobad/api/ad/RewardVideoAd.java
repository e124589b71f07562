// Stand-in for the ad SDK's rewarded video. Like a network SDK it answers later on the main thread;
// an empty position id or no network fails the load. Playing a ready ad runs it to its end and
// grants the reward.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String posId;
    private final IRewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onAdFailed(-1, "empty position id");
                return;
            }
            NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                listener.onAdFailed(-1, "no network");
                return;
            }
            ready = true;
            listener.onAdSuccess();
        });
    }

    public void loadAd(RewardVideoAdParams params) {
        loadAd();
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            handler.post(() -> listener.onVideoPlayError("no ad is ready"));
            return;
        }
        ready = false;
        handler.post(() -> {
            listener.onVideoPlayStart();
            listener.onVideoPlayComplete();
            listener.onReward();
        });
    }
}
