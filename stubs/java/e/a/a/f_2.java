// Stand-in for the shrunk build's name of SweetAlertDialog: short member names over
// cn.pedant.SweetAlert.SweetAlertDialog; the public fields are applied when the dialog is shown.
package e.a.a;

import android.content.Context;
import android.widget.Button;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class f_2 extends SweetAlertDialog {
    /** confirm text */
    public String E;
    /** show the cancel button */
    public boolean B;
    /** confirm and cancel listeners */
    public c_2 d0, c0;
    /** confirm and cancel buttons, null until shown */
    public Button R, S;

    public interface c_2 {
        void a(f_2 dialog);
    }

    public f_2(Context context, int type) {
        super(context, type);
    }

    public f_2 n(String title) {
        setTitleText(title);
        return this;
    }

    public f_2 k(String content) {
        setContentText(content);
        return this;
    }

    public f_2 g(String cancelText) {
        setCancelText(cancelText);
        return this;
    }

    public void c(boolean fromCancel) {
        dismiss();
    }

    @Override
    public void show() {
        if (E != null) {
            setConfirmText(E);
        }
        showCancelButton(B);
        if (d0 != null) {
            setConfirmClickListener(dialog -> d0.a(this));
        }
        if (c0 != null) {
            setCancelClickListener(dialog -> c0.a(this));
        }
        super.show();
        R = getButton(BUTTON_CONFIRM);
        S = getButton(BUTTON_CANCEL);
    }
}
