// Stand-in for one of the ad SDK's native ad images.
package com.heytap.msp.mobad.api.params;

public interface INativeAdFile {
    String getUrl();
}
