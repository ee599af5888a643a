// Stand-in for android-youtube-player's PlayerUIController (pre-10 YouTube player library, not served): which player controls show.
package com.pierfrancescosoffritti.androidyoutubeplayer.ui;

/**
 * Declares fewer controls than the library's interface.
 */
public interface PlayerUIController {
    void showUI(boolean show);

    void showSeekBar(boolean show);

    void showCurrentTime(boolean show);

    void showFullscreenButton(boolean show);
}
