package razerdp.basepopup;

/** The parts of BasePopup's package-private BasePopupHelper that its dismiss runnable reads (flag, mPopupWindow); f hands on to BasePopupWindow.superDismiss. */
public class a_2 {
    public int g;
    public BasePopupWindow a;

    /**
     * Static: the window is passed in; the fields g and a are not read.
     */
    public static void f(BasePopupWindow window) {
        window.superDismiss();
    }
}
