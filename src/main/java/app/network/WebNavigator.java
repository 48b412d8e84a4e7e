/*
 * One class whose integer type selects among unrelated behaviours: opening browser and info
 * screens, padding views for window insets, filtering text matches, consuming insets, and driving
 * drag-to-dismiss for a DragLayout. Each instance method switches on type and has a default
 * branch, so an instance meant for one behaviour still returns a value from the others. The drag
 * methods share no state of their own. They read the layout size and the offset helper, and
 * getSettleDistance calls getEdgeProgress to judge a release with zero velocity.
 */
package app.network;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.jalmelin.monitor.ui.SimpleBrowserActivity;
import com.jalmelin.monitor.ui.main.AboutActivity;
import com.jalmelin.monitor.ui.main.FeedbackActivity;
import com.jalmelin.monitor.ui.main.HelpActivity;

import app.coroutine.CoroutineBuilders;
import app.insets.InsetsPaddingListener;
import app.swipe.DragBehavior;
import app.swipe.DragLayout;
import app.util.Preconditions;
import com.qmuiteam.qmui.util.QMUIViewOffsetHelper;
import app.widget.TextMatchFilter;

public final class WebNavigator implements DragBehavior, TextMatchFilter, OnApplyWindowInsetsListener, InsetsPaddingListener {
    // Selects which of the behaviours below this instance performs.
    public int type;

    /**
     * Stores type without filtering, unlike the two-argument constructor, so the drag, padding,
     * match and insets types are only reachable through this one.
     */
    public WebNavigator(int type) {
        this.type = type;
    }

    /**
     * Starts SimpleBrowserActivity with the page passed as extras under "url" and "title". Context
     * and url are checked for null, but title is not.
     */
    public static void openBrowser(Context context, String url, String title) {
        Preconditions.checkNotNull(context, "context");
        Preconditions.checkNotNull(url, "url");
        Intent intent = new Intent(context, SimpleBrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Type 12 pads all four sides with the insets, 13 every side but the bottom, and 14 every side
     * but the top. Any other type pads only the sides the view sits against, judged from its
     * ConstraintLayout constraints or its FrameLayout gravity.
     */
    @Override
    public final void applyPadding(View view, Insets insets) {
        switch (type) {
            case 12:
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return;
            case 13:
                view.setPadding(insets.left, insets.top, insets.right, 0);
                return;
            case 14:
                view.setPadding(insets.left, 0, insets.right, insets.bottom);
                return;
            default:
                {
                    // Drops the insets on the sides the view is not anchored to.
                    int left = insets.left;
                    int right = insets.right;
                    int top = insets.top;
                    int bottom = insets.bottom;
                    int topPadding = 0;
                    // The view must already have layout params; with null, neither instanceof
                    // matches and reading width below throws NullPointerException.
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
                        // A wrap-width view pinned to the parent's left keeps only the left inset;
                        // one pinned to the parent's right keeps only the right.
                        if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            if (params.leftToLeft == ConstraintLayout.LayoutParams.PARENT_ID) {
                                right = 0;
                            } else if (params.rightToRight == ConstraintLayout.LayoutParams.PARENT_ID) {
                                left = 0;
                            }
                        }
                        // A view whose height is not wrap keeps top and bottom. A wrapped view
                        // pinned to the parent's top, even if also pinned to its bottom, drops the
                        // bottom. One pinned only to the bottom drops the top, and one pinned to
                        // neither keeps both. Example: a wrap-size view with leftToLeft and
                        // topToTop on the parent and insets (10,20,30,40) gets padding
                        // (10,20,0,0).
                        if (params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                            topPadding = top;
                        } else if (params.topToTop != ConstraintLayout.LayoutParams.PARENT_ID) {
                            if (params.bottomToBottom != ConstraintLayout.LayoutParams.PARENT_ID) {
                                topPadding = top;
                            }
                        } else {
                            bottom = 0;
                            topPadding = top;
                        }
                    } else {
                        // Layout params other than FrameLayout's carry no gravity, so they are
                        // handled as -1, which becomes top-left below.
                        int gravity;
                        if (layoutParams instanceof FrameLayout.LayoutParams) {
                            gravity = ((FrameLayout.LayoutParams) layoutParams).gravity;
                        } else {
                            gravity = -1;
                        }
                        if (gravity == -1) {
                            // Unspecified gravity (-1) defaults to TOP|LEFT.
                            gravity = Gravity.TOP | Gravity.LEFT;
                        }
                        if (layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
                            // Example: a wrap-size child with gravity BOTTOM|RIGHT and insets
                            // (10,20,30,40) gets padding (0,0,30,40).
                            int horizontalGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
                            // Centred or any other horizontal gravity keeps both side insets, and
                            // so does a match-parent width.
                            if (horizontalGravity != Gravity.LEFT) {
                                if (horizontalGravity == Gravity.RIGHT) {
                                    left = 0;
                                }
                            } else {
                                right = 0;
                            }
                        }
                        // A match-parent height or centred vertical gravity keeps top and bottom;
                        // TOP drops the bottom and BOTTOM drops the top.
                        if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                            topPadding = top;
                        } else {
                            int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
                            if (verticalGravity != Gravity.TOP) {
                                if (verticalGravity != Gravity.BOTTOM) {
                                    topPadding = top;
                                }
                            } else {
                                bottom = 0;
                                topPadding = top;
                            }
                        }
                    }
                    Insets padding = Insets.of(left, topPadding, right, bottom);
                    view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
                    return;
                }
        }
    }

    /**
     * Decides whether the span from start (inclusive) to end (exclusive) is kept as a match.
     */
    public final boolean acceptMatch(SpannableStringBuilder builder, int start, int end) {
        switch (type) {
            // Type 8 accepts only if every character in the span is at most U+0100 and the
            // character after the span is 256 or above, one of '[', '$', ']', or whitespace. The
            // span must also not be preceded by '@'. Example: in "hi @bob" the span "bob" is
            // rejected for its leading '@'.
            case 8:
                try {
                    int index = start;
                    while (index < end) {
                        if (builder.charAt(index) > '\u0100') {
                            return false;
                        }
                        index++;
                    }
                    try {
                        // charAt(end) throws when the span runs to the end of the text, and the
                        // catch below lets that case pass this check.
                        char charAt = builder.charAt(end);
                        if (!(charAt >= (char) 256 || "[$]".indexOf(charAt) >= 0 || Character.isWhitespace(charAt))) {
                            return false;
                        }
                    } catch (Exception exception) {
                        // No character follows the match.
                    }
                    if (start == 0 || builder.charAt(start - 1) != '@') {
                        return true;
                    }
                    return false;
                } catch (Exception exception2) {
                    // Any exception outside the inner catch, such as an out-of-range start,
                    // accepts the match instead of rejecting it.
                    return true;
                }
            default:
                {
                    // Other types accept once seven digits have been seen anywhere in the span,
                    // not necessarily adjacent. "555-12-34" is accepted at its final '4'; a span
                    // with only six digits returns false.
                    int counter = 0;
                    int index = start;
                    while (index < end) {
                        if (Character.isDigit(builder.charAt(index))) {
                            counter++;
                            if (counter >= 7) {
                                return true;
                            }
                        }
                        index++;
                    }
                    return false;
                }
        }
    }

    /**
     * Returns how far the dragged view has moved: its left or top edge over the layout width or
     * height, passed through CoroutineBuilders.coerceProgress. Type 3 takes the absolute value so
     * leftward and upward drags also count. Example: a left of -270 in a 1080-wide layout gives
     * 0.25 before coercion.
     */
    public final float getEdgeProgress(DragLayout layout, View view, int direction) {
        switch (type) {
            case 3:
                if (direction == 2 || direction == 1) {
                    return CoroutineBuilders.coerceProgress(Math.abs(view.getLeft() * 1.0F / layout.getWidth()));
                }
                return CoroutineBuilders.coerceProgress(Math.abs(view.getTop() * 1.0F / layout.getHeight()));
            case 4:
                return CoroutineBuilders.coerceProgress(view.getLeft() * 1.0F / layout.getWidth());
            default:
                return CoroutineBuilders.coerceProgress(view.getTop() * 1.0F / layout.getHeight());
        }
    }

    /**
     * Type 3 maps directions 1, 2 and 3 to flags 1, 2 and 4, and any other direction to 8; type 4
     * always returns 1 and every other type 4.
     */
    public final int getEdgeFlag(int direction) {
        switch (type) {
            case 3:
                if (direction == 1) {
                    return 1;
                }
                if (direction == 2) {
                    return 2;
                }
                if (direction == 3) {
                    return 4;
                } else {
                    return 8;
                }
            case 4:
                return 1;
            default:
                return 4;
        }
    }

    /**
     * Returns the offset to settle at after release: a full layout width or height, signed by
     * direction, to finish the drag, or 0 to snap back. The drag finishes when the velocity points
     * the finishing way, or is exactly zero and getEdgeProgress exceeds progress, which serves as
     * the threshold. Example: type 4 released with velocity -300 returns 0 however far it was
     * dragged.
     */
    public final int getSettleDistance(DragLayout layout, View view, float velocity, int direction, float progress) {
        switch (type) {
            case 3:
                // Directions 1 and 3 finish toward positive x and y, 2 and the rest toward
                // negative, so the velocity sign tested flips with them.
                if (direction == 1) {
                    if (velocity > 0 || (velocity == 0 && getEdgeProgress(layout, view, direction) > progress)) {
                        return layout.getWidth();
                    }
                } else if (direction == 2) {
                    if (velocity < 0 || (velocity == 0 && getEdgeProgress(layout, view, direction) > progress)) {
                        return -layout.getWidth();
                    }
                } else if (direction == 3) {
                    if (velocity > 0 || (velocity == 0 && getEdgeProgress(layout, view, direction) > progress)) {
                        return layout.getHeight();
                    }
                } else {
                    if (velocity < 0 || (velocity == 0 && getEdgeProgress(layout, view, direction) > progress)) {
                        return -layout.getHeight();
                    }
                }
                return 0;
            case 4:
                if (velocity > 0 || (velocity == 0 && getEdgeProgress(layout, view, direction) > progress)) {
                    return layout.getWidth();
                } else {
                    return 0;
                }
            default:
                if (velocity > 0 || (velocity == 0 && getEdgeProgress(layout, view, direction) > progress)) {
                    return layout.getHeight();
                } else {
                    return 0;
                }
        }
    }

    /**
     * Adds delta to the helper's current offset, truncates to int and bounds the result with
     * CoroutineBuilders.clamp between the rest position and one layout size away.
     */
    public final void dragTo(DragLayout layout, QMUIViewOffsetHelper offsetHelper, int direction, float delta) {
        switch (type) {
            case 3:
                // Type 3 moves along the direction's own axis: 1 right within 0..width, 2 left
                // within -width..0, 3 down within 0..height, any other up within -height..0.
                if (direction == 1) {
                    offsetHelper.setLeftAndRightOffset(CoroutineBuilders.clamp((int) (offsetHelper.getLeftAndRightOffset() + delta), 0, layout.getWidth()));
                } else if (direction == 2) {
                    offsetHelper.setLeftAndRightOffset(CoroutineBuilders.clamp((int) (offsetHelper.getLeftAndRightOffset() + delta), -layout.getWidth(), 0));
                } else if (direction == 3) {
                    offsetHelper.setTopAndBottomOffset(CoroutineBuilders.clamp((int) (offsetHelper.getTopAndBottomOffset() + delta), 0, layout.getHeight()));
                } else {
                    offsetHelper.setTopAndBottomOffset(CoroutineBuilders.clamp((int) (offsetHelper.getTopAndBottomOffset() + delta), -layout.getHeight(), 0));
                }
                return;
            case 4:
                {
                    // Type 4 always moves horizontally and rescales vertical drags (directions 3
                    // or 4) by width/height. Example: width 1080, height 1920 and delta 100 give
                    // 56.25, and the sum is then truncated.
                    float rate = direction == 4 || direction == 3 ? delta * layout.getWidth() / layout.getHeight() : delta;
                    offsetHelper.setLeftAndRightOffset(CoroutineBuilders.clamp((int) (offsetHelper.getLeftAndRightOffset() + rate), 0, layout.getWidth()));
                    return;
                }
            default:
                {
                    // Other types always move vertically and rescale horizontal drags by
                    // height/width, so delta 100 in a 1080x1920 layout becomes about 177.8.
                    float rate = direction == 1 || direction == 2 ? delta * layout.getHeight() / layout.getWidth() : delta;
                    offsetHelper.setTopAndBottomOffset(CoroutineBuilders.clamp((int) (offsetHelper.getTopAndBottomOffset() + rate), 0, layout.getHeight()));
                    return;
                }
        }
    }

    /**
     * Type 26 opens AboutActivity, 28 opens FeedbackActivity, and every other type opens
     * HelpActivity, each after checking that context is not null.
     */
    public final void openInfoPage(Context context) {
        switch (type) {
            case 26:
                Preconditions.checkNotNull(context, "context");
                Intent intent2 = new Intent(context, AboutActivity.class);
                context.startActivity(intent2);
                return;
            case 28:
                Preconditions.checkNotNull(context, "context");
                Intent intent3 = new Intent(context, FeedbackActivity.class);
                context.startActivity(intent3);
                return;
            default:
                Preconditions.checkNotNull(context, "context");
                Intent intent = new Intent(context, HelpActivity.class);
                context.startActivity(intent);
                return;
        }
    }

    /**
     * Type 16 returns CONSUMED so the insets stop here instead of reaching child views; other
     * types pass them on unchanged.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (type) {
            case 16:
                return WindowInsetsCompat.CONSUMED;
            default:
                return insets;
        }
    }

    // Only the known types are kept; any other value falls back to 0.
    public WebNavigator(int type, int ignored) {
        // Types 3, 4, 8, 12 to 14 and 16 are missing from this list, so instances built here fall
        // to the default branches of the drag, padding, match and insets methods.
        switch (type) {
            case 1:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                this.type = type;
                return;
            default:
                this.type = 0;
                return;
        }
    }
}
