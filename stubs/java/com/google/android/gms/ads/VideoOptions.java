// Stand-in for the Google Mobile Ads VideoOptions and its Builder (carries nothing).
package com.google.android.gms.ads;

public class VideoOptions {
    VideoOptions() {
    }

    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
