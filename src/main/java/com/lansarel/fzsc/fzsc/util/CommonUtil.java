/*
 * Static helpers used across the app: null-safe emptiness checks, decimal rounding, soft-keyboard
 * hiding, numeric string checks, image loading through the ILFactory loader, dp-to-px conversion,
 * and appending query parameters to a URL. The image and dimension helpers use the application
 * context from App rather than a context supplied by the caller.
 */
package com.lansarel.fzsc.fzsc.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.lansarel.fzsc.fzsc.App;
import com.lansarel.fzsc.fzsc.config.imageloader.ILFactory;
import com.lansarel.fzsc.fzsc.config.imageloader.ILoader;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtil {

    public static boolean isEmpty(String str) {
        // Null, empty and whitespace-only strings all count as empty, so " " is empty.
        return str == null || str.trim().isEmpty();
    }

    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Map map) {
        return map == null || map.isEmpty();
    }

    /**
     * 获取保留小数点后面位数的数字
     *
     * @param value
     * @return
     */
    public static double getDouble(double value, int scale) { // 设置精度
        // This uses the double's shortest decimal form and rounds half away from zero. With
        // scale 1, 1.25 becomes 1.3 and -1.25 becomes -1.3.
        BigDecimal b = BigDecimal.valueOf(value);
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 强制隐藏软件盘
     */
    public static void hideKeyboard(Activity act) {
        InputMethodManager imm;
        try {
            imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard only when the input method is active and a focused view with a
            // window token exists; any exception is printed and then swallowed.
            if (imm.isActive() && act.getCurrentFocus() != null) {
                if (act.getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(act.getCurrentFocus()
                            .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否是整数(正负都可)
     *
     * @param str
     * @return
     */
    public static boolean isInteger(String str) {
        // Accepts an optional leading + or - followed by one or more digits, so "-12" and "+7"
        // match but "1.5" and "-" do not.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]+$");
        return pattern.matcher(str).matches();
    }

    // 判断一个字符串是否都为数字
    public static boolean isPureDigital(String s) {
        if (s == null) {
            return false;
        } else {
            // Unlike isInteger, this allows no sign and returns false for null, while a string
            // such as "007" still matches.
            Pattern p = Pattern.compile("\\d+");
            Matcher m = p.matcher(s);
            return m.matches();
        }
    }

    /**
     * 加载网络图片
     */
    public static void loadImageView(ImageView imageView, String url) {
        ILFactory.getLoader().loadNet(App.getContext(), imageView, url, null);
    }


    public static void loadImageView(ImageView imageView, String url, int width) {
        // Both Options arguments get width, so the image is requested at a square size.
        ILoader.Options options = new ILoader.Options(width, width);
        ILFactory.getLoader().loadNet(App.getContext(), imageView, url, options);
    }

    // 将DIP或DP值转换为PX值，保证尺寸大小不变
    public static int getDpToPx(int dp) {
        return Kits.Dimens.dpToPxInt(App.getContext(), dp);
    }

    /**
     * 装饰URL
     *
     * @param params
     */
    public static String wrapUrl(String url, Map<String, String> params) {
        // A blank URL, or a null or empty map, returns the URL unchanged.
        if (!(CommonUtil.isEmpty(url) || CommonUtil.isEmpty(params))) {
            // The separator depends on whether a query already exists. For example, "a?x=1" with
            // {k=v} builds "a?x=1&k=v&", and the trailing & is then cut off to give "a?x=1&k=v".
            // Keys and values are appended as given, in the map's iteration order.
            StringBuffer stringBufferUrl = new StringBuffer(url + (url.contains("?") ? "&" : "?"));
            Set<String> keys = params.keySet();
            for (String key : keys) {
                stringBufferUrl.append(key).append("=").append(params.get(key)).append("&");
            }
            url = stringBufferUrl.toString();
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }



}
