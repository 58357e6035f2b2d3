/*
 * Shrinks the layout to 95 percent about its pivot while it is pressed and restores full size on
 * release, after super has updated the normal pressed state.
 */
package com.welbedex.shinephone.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

/** A card that shrinks a little while it is pressed. */
public class ScaleConstraintLayout extends ConstraintLayout {

    public ScaleConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setScaleX(pressed ? 0.95f : 1f);
        setScaleY(pressed ? 0.95f : 1f);
    }
}
