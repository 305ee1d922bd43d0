/*
 * Each method passes straight through to the View's own alpha, rotation, translation or scale
 * property. It acts on the given view at once and keeps no state here.
 */
package unnamed;

import android.view.View;

/**
 * View property helpers for the card stack.
 */
public class ViewHelper {
    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public static void setRotation(View view, float rotation) {
        view.setRotation(rotation);
    }

    public static float getRotation(View view) {
        return view.getRotation();
    }

    public static void setTranslationX(View view, float translationX) {
        view.setTranslationX(translationX);
    }

    public static float getTranslationX(View view) {
        return view.getTranslationX();
    }

    public static void setTranslationY(View view, float translationY) {
        view.setTranslationY(translationY);
    }

    /**
     * One factor sets both axes, so the view always scales uniformly.
     */
    public static void setScale(View view, float scale) {
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
