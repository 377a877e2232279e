// Stand-in for the ad network's banner view: no ad network; loads a blank placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private f.b.b.b.a.f_2 size;
    private f.b.b.b.a.c_2 listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(f.b.b.b.a.f_2 size) {
        this.size = size;
    }

    public void a(f.b.b.b.a.e_2 request) {
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
        setBackgroundColor(0xFFEEEEEE);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.e();
        });
    }

    public void setAdListener(f.b.b.b.a.c_2 listener) {
        this.listener = listener;
    }
}
