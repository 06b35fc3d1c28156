/* Stand-in for the Toutiao ad SDK (an ad service, not available here): no network; each load answers with a placeholder ad made from its slot. */
package com.bytedance.sdk.openadsdk;

public class TTImage {

    private final String imageUrl;
    private final int width;
    private final int height;

    public TTImage(String imageUrl, int width, int height) {
        this.imageUrl = imageUrl;
        this.width = width;
        this.height = height;
    }

    public String getImageUrl() { return imageUrl; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
