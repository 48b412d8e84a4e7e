/*
 * Callback that receives a sliding panel together with an integer position.
 */
package app.slide;

public interface SlideListener {
    void onSlide(SlidingPanel slidingPanel, int position);
}
