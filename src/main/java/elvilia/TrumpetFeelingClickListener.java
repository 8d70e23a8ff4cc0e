/*
 * Submit handler for the comment box of MLChooseTrumpetFragment. A blank or whitespace-only
 * comment shows a short toast asking whether something is missing, and nothing is sent. Otherwise
 * the comment text is sent through DataRequestUtil.testEnter.
 */
package elvilia;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.raldeto.maiysdk.ui.fragment.MLChooseTrumpetFragment;
import com.raldeto.maiysdk.util.DataRequestUtil;

public class TrumpetFeelingClickListener implements View.OnClickListener {


    public final MLChooseTrumpetFragment fragment;
    public final EditText et_comment;

    public TrumpetFeelingClickListener( MLChooseTrumpetFragment mlChooseTrumpetFragment, EditText etComment) {
        fragment = mlChooseTrumpetFragment;
        et_comment = etComment;
    }


    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(et_comment.getText().toString().trim())) {
            Toast.makeText(fragment.mContext, "有没有感觉少点什么~~", Toast.LENGTH_SHORT).show();
            return;
        }

        // TextFieldReader supplies the sent text; the trimmed string above only gates the call.
        String text = TextFieldReader.readText(et_comment);
        // The result is handled by TestEnterResultListener for this fragment.
        DataRequestUtil.getInstance(fragment.mContext).testEnter(text, new TestEnterResultListener(fragment));
    }
}
