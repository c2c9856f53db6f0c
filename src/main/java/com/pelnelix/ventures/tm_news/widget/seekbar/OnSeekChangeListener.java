/*
 * Callbacks that IndicatorSeekBar forwards from the platform SeekBar listener, one for each event.
 */
package com.pelnelix.ventures.tm_news.widget.seekbar;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
