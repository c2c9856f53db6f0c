/*
 * Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc.pdfviewer). Its served fork renders
 * through a native library built for devices only, and a renderer is not rebuilt here: this view
 * keeps the file it is given and shows the file's name. Only the members the app calls.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

public class PDFView extends FrameLayout {
    private final TextView name;
    private File file;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        addView(name, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** The document shown, or null. */
    public File getFile() {
        return file;
    }

    public void recycle() {
        file = null;
        name.setText(null);
    }

    public class Configurator {
        private final File document;

        Configurator(File document) {
            this.document = document;
        }

        public void load() {
            file = document;
            name.setText(document.getName());
        }
    }
}
