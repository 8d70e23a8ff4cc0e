package elvilia;

import java.util.List;

/** Stand-in for the Alipay security module's degrade checks. */
public final class CollectionChecker {
    public static boolean isValid(List<String> values) {
        for (String value : values) {
            if (StringUtils.isNotBlank(value)) return true;
        }
        return false;
    }

    public static boolean hasDefaultDegrade(DefaultSettings settings) {
        return settings.degrade;
    }
}
