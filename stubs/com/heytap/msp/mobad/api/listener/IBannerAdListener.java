// Stand-in for the ad SDK's banner listener.
package com.heytap.msp.mobad.api.listener;

public interface IBannerAdListener extends IBaseAdListener {
}
