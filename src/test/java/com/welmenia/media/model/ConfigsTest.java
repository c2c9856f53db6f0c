/*
 * Checks that Configs comes back equal after being written to and read from a Parcel, with one
 * nullable int null and the others set.
 */
package com.welmenia.media.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ConfigsTest {

    @Test
    public void survivesParcelRoundTripWithNullAndNonNullInts() {
        Configs configs = new Configs(Arrays.asList("a", "b"), "disclaimer", null, 1, 0);
        Parcel parcel = Parcel.obtain();
        configs.writeToParcel(parcel, 0);
        // Rewinds to the start so that CREATOR reads the fields in the order they were written.
        parcel.setDataPosition(0);

        assertEquals(configs, Configs.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
