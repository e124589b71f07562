// Stand-in for the ad SDK's native ad data.
package com.heytap.msp.mobad.api.params;

import android.view.View;

import java.util.List;

public interface INativeAdData {
    String getTitle();

    String getDesc();

    String getClickBnText();

    INativeAdFile getLogoFile();

    List<INativeAdFile> getImgFiles();

    boolean isAdValid();

    void onAdShow(View view);

    void onAdClick(View view);
}
