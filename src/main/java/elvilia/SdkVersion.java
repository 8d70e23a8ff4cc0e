/*
 * Reads Android's Build.VERSION.SDK_INT by reflection once, at class load. Off Android the lookup
 * fails quietly, so SDK_INT stays 0 and hasSdkInt is false.
 */
package elvilia;

import java.lang.reflect.Field;
import java.security.AccessController;

public final class SdkVersion {
	public static final int SDK_INT;
	public static final boolean hasSdkInt;

	static {
		int version = 0;

		try {
			Class<?> versionClass = Class.forName("android.os.Build$VERSION", true,
					System.getSecurityManager() == null ? ClassLoader.getSystemClassLoader()
							: (ClassLoader) AccessController.doPrivileged(new SystemClassLoaderAction()));
			Field sdkIntField = versionClass.getField("SDK_INT");
			version = (Integer) sdkIntField.get(null);
		} catch (Exception e) {
			// ignore
		}

		SDK_INT = version;
		hasSdkInt = (SDK_INT != 0);
	}
}
