// Stand-in for SpinKitView (com.github.ybq:Android-SpinKit), which no registry here serves: a plain
// ProgressBar spinner.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
