// Stand-in for the unserved com.youth.banner 1.x library: a view that shows its items one at a
// time, each as an image with its title, and moves on every delay.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows items by swapping one image and one title, with no page indicator and no swiping; the
 * youth banner 1.x Banner pages through a ViewPager that the user can also drag, and shows dots by
 * default.
 */
public class Banner extends FrameLayout {

    private final ImageView imageView;
    private final TextView titleView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((position + 1) % images.size());
            handler.postDelayed(this, delayTime);
        }
    };

    private int delayTime = 2000;
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private OnBannerListener listener;
    private int position;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(0x80000000);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !images.isEmpty()) {
                    listener.OnBannerClick(position);
                }
            }
        });
    }

    /**
     * Milliseconds each item stays before the next one.
     */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * The items; each one is handed as is to the image loader.
     */
    public void setImages(List<?> images) {
        this.images = images;
    }

    /**
     * Titles matched to the items by index.
     */
    public void setBannerTitles(List<String> titles) {
        this.titles = titles;
    }

    /**
     * Accepted for the callers' sake: every style here shows the title under the image.
     */
    public void setBannerStyle(int bannerStyle) {
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the first item and, with more than one, moves to the next every delay, wrapping to
     * the first after the last. Calling it again starts over with the current settings.
     */
    public void start() {
        handler.removeCallbacks(next);
        if (images.isEmpty()) { return; }
        show(0);
        if (images.size() > 1) {
            handler.postDelayed(next, delayTime);
        }
    }

    private void show(int index) {
        position = index;
        if (imageLoader != null) {
            imageLoader.displayImage(getContext(), images.get(index), imageView);
        }
        titleView.setText(index < titles.size() ? titles.get(index) : "");
    }
}
