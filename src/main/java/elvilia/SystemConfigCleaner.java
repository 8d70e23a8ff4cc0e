/*
 * Clears a system property by the given key, ignoring any error, and deletes the file with that
 * name under .SystemConfig on external storage.
 */
package elvilia;

import android.os.Environment;

import java.io.File;

/**
 * 清除配置信息
 */
public final class SystemConfigCleaner {
  
  public static String clearConfig(String dnsNum) {
    try {
      System.clearProperty(dnsNum);
    } catch (Throwable e) {
    
    }
    if (StringUtils.isBlank("")) {
      String configFileName = TextJoiner.join(new StringBuilder(".SystemConfig"), File.separator, dnsNum);
      try {
        if (StorageState.isWritable()) {
          File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), configFileName);
          if (file.exists()) {
            file.delete();
            // Returns "" once an existing file has had delete attempted, whatever delete returns.
            // Returns null when storage is not writable, the file is absent, or an exception
            // occurs.
            return "";
          }
        }
      } catch (Exception e) {
      
      }
      return null;
    }
    return "";
  }
}
