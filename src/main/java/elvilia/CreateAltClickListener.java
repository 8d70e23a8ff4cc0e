package elvilia;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.raldeto.maiysdk.interfaces.CeateAltCallBack;
import com.raldeto.maiysdk.ui.fragment.MLChooseTrumpetFragment;
import com.raldeto.maiysdk.util.DataRequestUtil;

public class CreateAltClickListener implements View.OnClickListener {
    public final MLChooseTrumpetFragment share_message;
    public final EditText create;
    public final AlertDialog update_app;

    public CreateAltClickListener(MLChooseTrumpetFragment _share_message, EditText _create, AlertDialog _update_app) {
        share_message = _share_message;
        create = _create;
        update_app = _update_app;
    }

    @Override
    public void onClick(View v) {
        // Counts UTF-16 chars of the raw text, so leading or trailing spaces count toward the
        // 8-char limit.
        if (create.getText().toString().length() > 8) {
            Toast.makeText(share_message.mContext, "新小号的名称不能超过8个字符", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog stays open until the request calls back; dismissing and refreshing the list
        // happen only on that callback.
        DataRequestUtil.getInstance(share_message.mContext).createAlt(TextFieldReader.getText(create), new CeateAltCallBack() {
            @Override
            public void getCallBack() {
                update_app.dismiss();
                MLChooseTrumpetFragment.refreshAltList(share_message);
            }
        });
    }
}
