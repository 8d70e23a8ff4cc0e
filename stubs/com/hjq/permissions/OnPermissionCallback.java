// Stand-in for the XXPermissions library's result callback.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** {@code all}: every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** {@code never}: the user chose not to be asked again for one of them. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
