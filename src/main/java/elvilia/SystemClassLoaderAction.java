/*
 * PrivilegedAction whose run returns the system class loader, typed as a plain Object.
 */
package elvilia;

import java.security.PrivilegedAction;

/**
 * 用于获取系统类加载器的包装器
 */
public final class SystemClassLoaderAction implements PrivilegedAction {

   @Override
   public Object run() {
      return ClassLoader.getSystemClassLoader();
   }

}
