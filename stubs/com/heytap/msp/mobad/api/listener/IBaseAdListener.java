// Stand-in for the ad SDK's callbacks that its banner and interstitial listeners share.
package com.heytap.msp.mobad.api.listener;

public interface IBaseAdListener {
    void onAdClick();

    void onAdClose();

    void onAdFailed(int code, String msg);

    void onAdFailed(String msg);

    void onAdReady();

    void onAdShow();
}
