/*
 * A ScrollView that only passes its constructor arguments on to the parent.
 */
package com.example.loveamall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class VerticalRollScrollView extends ScrollView {

    public VerticalRollScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
