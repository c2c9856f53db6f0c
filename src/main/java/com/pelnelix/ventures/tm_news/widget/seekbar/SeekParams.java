/*
 * A snapshot of one progress change, built by IndicatorSeekBar and handed to
 * OnSeekChangeListener.onSeeking.
 */
package com.pelnelix.ventures.tm_news.widget.seekbar;

/**
 * Where a seek bar is while it is dragged.
 */
public class SeekParams {
    public final IndicatorSeekBar seekBar;
    public final int progress;
    /**
     * True when the change came from a touch, false when progress was set in code.
     */
    public final boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
