/*
 * A ListView with just the two constructors for creating it from code or from a layout; it adds no
 * behaviour of its own.
 */
package com.example.administrator.guojianapplication.ui.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyLisView extends ListView {

    public MyLisView(Context context) {
        super(context);
    }

    public MyLisView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
