/* Stand-in for the U8 host framework that loads this plug-in (not available here): only what the plug-in calls. */
package com.u8.sdk.ad;

public class RemoteImageInfo {

    private final String url;
    private final int width;
    private final int height;

    public RemoteImageInfo(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return url + " " + width + "x" + height;
    }
}
