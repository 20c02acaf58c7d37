// Stands in for android-simple-tooltip (io.github.douglasjunior), which no registry here serves:
// shows the text in a popup at its anchor view; a tap dismisses it and tells the listener.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {

    public interface OnDismissListener {
        void onDismiss(SimpleTooltip tooltip);
    }

    private final View anchorView;
    private final int gravity;
    private final TextView textView;
    private final PopupWindow popup;
    private final Drawable overlay;

    private SimpleTooltip(Builder builder) {
        anchorView = builder.anchorView;
        gravity = builder.gravity;
        float density = builder.context.getResources().getDisplayMetrics().density;
        textView = new TextView(builder.context);
        textView.setText(builder.text);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(Color.rgb(33, 150, 243));
        textView.setPadding((int) (12 * density), (int) (8 * density), (int) (12 * density), (int) (8 * density));
        textView.setMaxWidth(builder.context.getResources().getDisplayMetrics().widthPixels * 4 / 5);
        textView.setOnClickListener(v -> dismiss());
        popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        // The library's animated option makes the tooltip bob toward its anchor; here it only
        // picks the dialog enter and exit animation.
        if (builder.animated) popup.setAnimationStyle(android.R.style.Animation_Dialog);
        // With transparentOverlay false the library darkens the screen around a highlight on the
        // anchor; this dims the whole screen, anchor included.
        overlay = builder.transparentOverlay ? null : new ColorDrawable(Color.argb(150, 0, 0, 0));
        popup.setOnDismissListener(() -> {
            if (overlay != null) anchorView.getRootView().getOverlay().remove(overlay);
            if (builder.onDismissListener != null) builder.onDismissListener.onDismiss(this);
        });
    }

    /**
     * Below the anchor for Gravity.BOTTOM, above it for Gravity.TOP.
     */
    public void show() {
        if (overlay != null) {
            View root = anchorView.getRootView();
            overlay.setBounds(0, 0, root.getWidth(), root.getHeight());
            root.getOverlay().add(overlay);
        }
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Only TOP places the popup above the anchor; START, END and CENTER, which the library
        // honours, all show below, and no arrow is drawn.
        int yOffset = gravity == Gravity.TOP ? -(anchorView.getHeight() + textView.getMeasuredHeight()) : 0;
        popup.showAsDropDown(anchorView, 0, yOffset);
    }

    public void dismiss() {
        popup.dismiss();
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text;
        private int gravity = Gravity.BOTTOM;
        private boolean animated, transparentOverlay = true;
        private OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        /**
         * false dims the screen behind the tooltip while it shows.
         */
        public Builder transparentOverlay(boolean transparentOverlay) {
            this.transparentOverlay = transparentOverlay;
            return this;
        }

        public Builder onDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
