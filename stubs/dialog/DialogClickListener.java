// Stand-in for a piece of the Alipay SDK (its warning dialog button), which is not compiled here.
package dialog;

import android.content.DialogInterface;

public class DialogClickListener implements DialogInterface.OnClickListener {
    public DialogClickListener(Object owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
