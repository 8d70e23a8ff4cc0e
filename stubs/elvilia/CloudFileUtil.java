package elvilia;

import android.os.Environment;

/** Stand-in for the Haima cloud message SDK's cloud-phone files; off a cloud phone they are absent and everything reads null. */
public final class CloudFileUtil {
    public static String readFile(String path) {
        String text = NetworkClient.readFile(path);
        return text == null ? null : text.trim();
    }

    public static CidInfo getCidInfo(String packageName) {
        String json = readFile(getRootPath() + "/hmcp-apkinfos/" + packageName + "-CidInfo.info");
        return json == null ? null : new JsonCodec().fromJson(json, CidInfo.class);
    }

    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
