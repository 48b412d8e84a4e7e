package drag;

/** Unidentified drag state holder of TaskDispatcher kind 13 (nothing in the tree builds that kind). */
public class DragLayout {
    /**
     * Keeps nothing; the state passed in is dropped.
     */
    public void setDragState(int state) {
    }
}
