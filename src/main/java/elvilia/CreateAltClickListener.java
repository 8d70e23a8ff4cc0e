/*
 * Click handler for the new-alt name dialog. A name longer than eight characters gets a toast.
 * Otherwise DataRequestUtil is asked to create the alt, and its callback dismisses the dialog and
 * refreshes the fragment's alt list.
 */
package elvilia;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.raldeto.maiysdk.interfaces.CeateAltCallBack;
import com.raldeto.maiysdk.ui.fragment.MLChooseTrumpetFragment;
import com.raldeto.maiysdk.util.DataRequestUtil;

public class CreateAltClickListener implements View.OnClickListener {
    public final MLChooseTrumpetFragment fragment;
    public final EditText nameEdit;
    public final AlertDialog dialog;

    public CreateAltClickListener(MLChooseTrumpetFragment fragment, EditText nameEdit, AlertDialog dialog) {
        this.fragment = fragment;
        this.nameEdit = nameEdit;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The limit is checked on the raw text. For example, a 9-character entry stops here and no
        // request is sent.
        if (nameEdit.getText().toString().length() > 8) {
            Toast.makeText(fragment.mContext, "新小号的名称不能超过8个字符", Toast.LENGTH_SHORT).show();
            return;
        }
        DataRequestUtil.getInstance(fragment.mContext).createAlt(TextFieldReader.getText(nameEdit), new CeateAltCallBack() {
            @Override
            public void getCallBack() {
                // The dialog is dismissed only when createAlt calls back, so it stays open until
                // then.
                dialog.dismiss();
                MLChooseTrumpetFragment.refreshAltList(fragment);
            }
        });
    }
}
