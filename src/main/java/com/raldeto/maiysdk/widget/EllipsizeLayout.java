/*
 * Shrinks the single ellipsized TextView in a horizontal row of exact width so that the row's
 * children fit. onMeasure first measures every visible child at its natural size. If their total
 * overflows, it caps that TextView's max width before LinearLayout does the real measure.
 */
package com.raldeto.maiysdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 水平排列且宽度固定时，若子控件总宽度超出父容器，则压缩唯一一个设置了省略的文字控件的最大宽度
 */
public class EllipsizeLayout extends LinearLayout {

    public EllipsizeLayout(Context context) {
        this(context, null);
    }

    public EllipsizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getOrientation() == HORIZONTAL && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            TextView ellipsizedView = null;
            int childCount = getChildCount();

            int sumWidth = 0;
            boolean shouldCheckAgain = false;
            // The loop stops as soon as a second ellipsized TextView or a weighted child turns up,
            // since the overflow can then no longer be charged to one view.
            for (int i = 0; i < childCount && !shouldCheckAgain; i++) {
                View child = getChildAt(i);
                if (child == null || child.getVisibility() == View.GONE) {
                    continue;
                }

                if (child instanceof TextView) {
                    TextView textView = (TextView) child;
                    if (textView.getEllipsize() != null) {
                        if (ellipsizedView == null) {
                            ellipsizedView = textView;
                            // Lifting the max width lets the text measure at full length, so an
                            // earlier cap does not linger after the content gets shorter.
                            ellipsizedView.setMaxWidth(Integer.MAX_VALUE);
                        } else {
                            shouldCheckAgain = true;
                        }
                    }
                }

                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                // Weighted children are sized by LinearLayout from leftover space, so their
                // natural width here would not be their final width.
                shouldCheckAgain |= lp.weight > 0;

                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);

                // Horizontal margins count toward the used width.
                sumWidth += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }

            // Nothing is shrunk when there is no ellipsized TextView or when the children measured
            // to zero total width.
            shouldCheckAgain |= ellipsizedView == null || sumWidth == 0;
            int width = MeasureSpec.getSize(widthMeasureSpec);
            if (!shouldCheckAgain && sumWidth > width) {
                // The text loses exactly the overflow, e.g. a 300 px row with 360 px of children
                // and a 200 px text gives a 140 px cap; a negative result clamps to 0.
                int ellipsizedViewMaxWidth = ellipsizedView.getMeasuredWidth() - (sumWidth - width);
                if (ellipsizedViewMaxWidth < 0) {
                    ellipsizedViewMaxWidth = 0;
                }
                ellipsizedView.setMaxWidth(ellipsizedViewMaxWidth);
            }

        }

        // Runs in every case, so the normal LinearLayout measure picks up the new max width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
