// Stand-in for MPAndroidChart (not served by any registry): easing names only.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
