/*
 * Paints a filled speech-bubble background behind the text: a rounded rectangle over all but the
 * bottom arrowHeight pixels, plus a triangle centered horizontally whose tip touches the bottom
 * edge. Radius, arrow size and color come from styled attributes in the two- and three-argument
 * constructors, or from setters that call invalidate to force a redraw. Zero values are replaced
 * with defaults at draw time, and the background is painted before super.onDraw so the text
 * appears on top.
 */
package com.py.futures.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.py.futures.R;

public class ArrowTextView extends TextView {

    private float radius;//圆角半径
    private float arrowWidth;//箭头宽度
    private float arrowHeight;//箭头高度
    private int color;//背景色

    public ArrowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ini(context, attrs);
    }

    /**
     * Dimensions default to 0 when the attribute is absent, and color defaults to red; recycle
     * releases the TypedArray once the values are copied into fields.
     */
    private void ini(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ArrowTextView);
        radius = attributes.getDimension(R.styleable.ArrowTextView_aRadius, 0);
        arrowWidth = attributes.getDimension(R.styleable.ArrowTextView_aArrowWidth, 0);
        arrowHeight = attributes.getDimension(R.styleable.ArrowTextView_aArrowHeight, 0);
        color = attributes.getColor(R.styleable.ArrowTextView_aBgColor, Color.RED);
        attributes.recycle();
    }

    public ArrowTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ini(context, attrs);
    }

    /**
     * This constructor skips ini, so all fields stay 0 and onDraw falls back to its defaults, with
     * color 0 drawn as red.
     */
    public ArrowTextView(Context context) {
        super(context);
    }

    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();
    }

    public void setArrowHeight(float arrowHeight) {
        this.arrowHeight = arrowHeight;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setBgColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint p = new Paint();
        // A color of 0 is replaced with red, so fully transparent black cannot be used as the
        // bubble color.
        p.setColor(color==0?Color.RED:color);//画笔颜色
        p.setAntiAlias(true);//抗锯齿
        // With COMPLEX_UNIT_PX the value passes through unchanged, so the defaults are 5, 20 and
        // 15 pixels; they are written back to the fields, so a later setter call with 0 gets the
        // default again on the next draw.
        if (radius == 0) {
            radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 5, getResources().getDisplayMetrics());
        }
        if (arrowWidth == 0) {
            arrowWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics());
        }
        if (arrowHeight == 0) {
            arrowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 15, getResources().getDisplayMetrics());
        }
        // getWidth() / 2 is integer division done before the float conversion, so a width of 101
        // gives centerX 50.
        float centerX = getWidth() / 2;
        // With height 60 and arrowHeight 15, the rectangle ends at y 45 and the arrow tip sits at
        // y 60.
        float bottomHeight = getHeight() - arrowHeight;
        float left = centerX - arrowWidth / 2;
        float right = centerX + arrowWidth / 2;
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), bottomHeight), radius, radius, p); // 画一个圆角矩形框
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);//点连接规则
        path.moveTo(centerX, bottomHeight + arrowHeight);//设置路径起点
        // 箭头底边上移1像素，与矩形重叠
        path.lineTo(left, bottomHeight - 1);
        path.lineTo(right, bottomHeight - 1);
        path.lineTo(centerX, bottomHeight + arrowHeight);
        path.close();//向起点连线，封闭

        canvas.drawPath(path, p);
        // Calling super last makes the text draw over the bubble instead of being covered by it.
        super.onDraw(canvas);
    }

}
