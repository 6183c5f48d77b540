// Stand-in for SiliCompressor (com.iceteck.silicompressorr): video compression is not available
// here, so compressVideo answers the source path unchanged. Written from this project's calls.
package com.iceteck.silicompressorr;

import android.content.Context;

import java.net.URISyntaxException;

public class SiliCompressor {
    private SiliCompressor() {
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor();
    }

    public String compressVideo(String videoFilePath, String destinationDir) throws URISyntaxException {
        return videoFilePath;
    }
}
