/*
 * Stand-in for AndroidX's percent layout, which the Maven registry no longer serves: a FrameLayout whose
 * children are sized and placed by fractions of the parent (width, height, left and top margins), the
 * members that the app calls.
 */
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PercentFrameLayout extends FrameLayout {

    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof LayoutParams)
                ((LayoutParams) child.getLayoutParams()).percentLayoutInfo.apply((LayoutParams) child.getLayoutParams(), width, height);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height);
    }

    /** Fractions of the parent; a negative one leaves that size or margin as it is. */
    public static class PercentLayoutInfo {
        public float widthPercent = -1f, heightPercent = -1f, leftMarginPercent = -1f, topMarginPercent = -1f;

        /**
         * Values are overwritten and kept; AndroidX restores each child's original ones after
         * layout.
         */
        void apply(FrameLayout.LayoutParams params, int parentWidth, int parentHeight) {
            if (widthPercent >= 0) params.width = Math.round(parentWidth * widthPercent);
            if (heightPercent >= 0) params.height = Math.round(parentHeight * heightPercent);
            if (leftMarginPercent >= 0) params.leftMargin = Math.round(parentWidth * leftMarginPercent);
            if (topMarginPercent >= 0) params.topMargin = Math.round(parentHeight * topMarginPercent);
        }
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public final PercentLayoutInfo percentLayoutInfo = new PercentLayoutInfo();

        /**
         * Percent attributes in the XML are ignored here, so every fraction stays -1 unless code
         * sets it; AndroidX reads layout_widthPercent and the like from them.
         */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public PercentLayoutInfo getPercentLayoutInfo() {
            return percentLayoutInfo;
        }
    }
}
