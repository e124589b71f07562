// Stand-in for the ad SDK's native ad. Like a network SDK it answers later on the main thread; an
// empty position id fails the load. Its images are Android's own icons, which load with no network.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NativeAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final INativeAdListener listener;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onAdFailed(new NativeAdError("empty position id"));
            } else {
                listener.onAdSuccess(Collections.singletonList(new Data(posId)));
            }
        });
    }

    private static INativeAdFile drawable(int id) {
        return () -> "drawable://" + id;
    }

    private static class Data implements INativeAdData {
        private final String posId;

        Data(String posId) {
            this.posId = posId;
        }

        public String getTitle() {
            return "Native ad " + posId;
        }

        public String getDesc() {
            return "A stand-in ad for position " + posId;
        }

        public String getClickBnText() {
            return "Install";
        }

        public INativeAdFile getLogoFile() {
            return drawable(android.R.drawable.star_big_on);
        }

        public List<INativeAdFile> getImgFiles() {
            return Arrays.asList(drawable(android.R.drawable.ic_menu_camera),
                    drawable(android.R.drawable.ic_menu_gallery),
                    drawable(android.R.drawable.ic_menu_compass));
        }

        /**
         * Fixed at true in this stub; the real SDK's data reports whether the loaded ad is still
         * valid.
         */
        public boolean isAdValid() {
            return true;
        }

        public void onAdShow(View view) {
            Log.d(MobAdManager.TAG, "onAdShow: native ad " + posId);
        }

        /**
         * Only logs here, while the real SDK acts on a click on the ad.
         */
        public void onAdClick(View view) {
            Log.d(MobAdManager.TAG, "onAdClick: native ad " + posId);
        }
    }
}
