/*
 * Runnable that, when run, loads the dialog's game box icon into its icon view as a rounded image,
 * passing the ml_ic_zhan mipmap id along with it.
 */
package elvilia;

import com.raldeto.maiysdk.util.ImageLoaderUtils;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.widget.DownloadGameBoxDialog;

public class DownloadIconLoader implements Runnable {

    public final DownloadGameBoxDialog dialog;

    public DownloadIconLoader(DownloadGameBoxDialog downloadGameBoxDialog) {
        this.dialog = downloadGameBoxDialog;
    }

    @Override
    public void run() {
        // Concatenating with "" turns a null icon into the text "null" rather than passing null.
        ImageLoaderUtils.displayRound(dialog.context, dialog.iconView, "" + dialog.gameBox.getIcon(), ResourceUtil.getMipapId(dialog.context, "ml_ic_zhan"));
    }
}
