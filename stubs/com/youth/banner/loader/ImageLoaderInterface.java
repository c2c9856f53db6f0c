/*
 * Stand-in for youth banner 1.x (com.youth.banner), which no registry here serves (2.x is, with
 * another API). Only the members the app calls.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * Makes a banner page's view (null: a plain ImageView) and shows an image in it.
 */
public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
