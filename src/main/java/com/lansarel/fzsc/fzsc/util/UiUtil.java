/*
 * Static helpers for UI work: inflating layouts, showing toasts, reading strings, drawables,
 * colors and bitmaps from resources, drawing a drawable into a new bitmap, and reading the default
 * display's size in pixels. toast and the two screen-size methods use App.getContext(), while the
 * other methods use the context the caller passes in. No method keeps state, so they can be called
 * in any order.
 */
package com.lansarel.fzsc.fzsc.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.lansarel.fzsc.fzsc.App;

/**
 * UI交互相关util
 */

public class UiUtil {
    /**
     * Inflates without attaching the view. A non-null rootView only supplies layout params for the
     * inflated root, and the caller must add the view to a parent itself.
     */
    public static View makeView(Context context, ViewGroup rootView, int layoutID) {
        return LayoutInflater.from(context).inflate(layoutID, rootView, false);
    }

    /**
     * With no parent, the layout params declared on the layout's root element are dropped, so the
     * caller sets them when it adds the view.
     */
    public static View makeView(Context context, int layoutID) {
        return makeView(context, null, layoutID);
    }

    /**
     * Uses App.getContext(), so it works where no Activity is at hand. toastShort and toastLong
     * take the context explicitly instead.
     */
    public static void toast(String   msg){
        Toast.makeText(App.getContext(),msg,Toast.LENGTH_SHORT).show();
    }

    public static void toastShort(Context context,String msg){
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }
    public static void toastLong(Context context,String msg){
        Toast.makeText(context,msg,Toast.LENGTH_LONG).show();
    }

    public static String getTextRes(Context context,int resId){
        return context.getResources().getString(resId);
    }
    public static Drawable getDrawableRes(Context context,int resId){
        return ContextCompat.getDrawable(context,resId);
    }
    public static int getColorRes(Context context,int resId){
        return ContextCompat.getColor(context,resId);
    }
    public static Bitmap getBitmapFromResources(Context context,int resId) {
        return BitmapFactory.decodeResource(context.getResources(),resId);
    }
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A drawable that may be translucent gets ARGB_8888 to keep alpha. An opaque one gets
        // RGB_565 at 2 bytes per pixel, so a 100x100 opaque drawable takes 20,000 bytes instead of
        // 40,000.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        // The drawable needs a positive intrinsic width and height, because createBitmap rejects
        // sizes of zero or less. Drawables without an intrinsic size report -1.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), config);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, since draw paints only inside them. This call also
        // overwrites the drawable's own bounds.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }
    public static int getWindowsWidth(){
        WindowManager windowManager = (WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE);
        if(windowManager!=null){
            DisplayMetrics outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            return outMetrics.widthPixels;//屏幕宽度（像素）
        }
        // Returns 0 when the window service is unavailable, so callers should read 0 as an unknown
        // width; getWindowsHeight does the same.
        return 0;
    }
    public static int getWindowsHeight(){
        WindowManager windowManager = (WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE);
        if(windowManager!=null){
            DisplayMetrics outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            return outMetrics.heightPixels;//屏幕高度（像素）
        }
        return 0;
    }
}
