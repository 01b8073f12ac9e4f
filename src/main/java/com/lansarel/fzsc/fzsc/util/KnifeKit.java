/*
 * Routes ButterKnife binding through Object-typed entry points by checking for Activity, Dialog or
 * View in that order. Any other type gets Unbinder.EMPTY, which unbind then skips.
 */
package com.lansarel.fzsc.fzsc.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class KnifeKit {

    public static Unbinder bind(Object target) {
        if (target instanceof Activity) return ButterKnife.bind((Activity) target);
        if (target instanceof Dialog) return ButterKnife.bind((Dialog) target);
        if (target instanceof View) return ButterKnife.bind((View) target);
        return Unbinder.EMPTY;
    }

    /**
     * The source supplies the views and the target receives them; only the source's type picks the
     * overload.
     */
    public static Unbinder bind(Object target, Object source) {
        if (source instanceof Activity) return ButterKnife.bind(target, (Activity) source);
        if (source instanceof Dialog) return ButterKnife.bind(target, (Dialog) source);
        if (source instanceof View) return ButterKnife.bind(target, (View) source);
        return Unbinder.EMPTY;
    }

    public static void unbind(Unbinder unbinder) {
        if (unbinder != Unbinder.EMPTY) unbinder.unbind();
    }
}
