// Stand-in for SpinKit: a plain indeterminate progress spinner.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * An indeterminate ProgressBar usable in layout XML.
 */
public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        // SpinKit style and colour attributes are ignored; the platform spinner shows.
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
