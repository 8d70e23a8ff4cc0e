/*
 * The player's small accounts, each with an alt username, alias, content, an int status and two
 * flags.
 */
package com.raldeto.maiysdk.bean;

import java.io.Serializable;
import java.util.List;

public class SmallAccountInfo implements Serializable {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        /**
         * altUsername and alias are the two values MaiySDKManager.SwitchAccounts stores before it
         * reopens the login page.
         */
        public String altUsername;
        public String alias;
        public String content;
        /**
         * status is an int, so it reads 0 when absent.
         */
        public int status;
        /**
         * isLastLogin and isDefault are primitive booleans that read false when unset; their
         * getters are named isIsLastLogin and isIsDefault.
         */
        public boolean isLastLogin;
        public boolean isDefault;

        public String getAltUsername() {
            return altUsername;
        }

        public String getAlias() {
            return alias;
        }

        public String getContent() {
            return content;
        }

        public int getStatus() {
            return status;
        }

        public boolean isIsLastLogin() {
            return isLastLogin;
        }

        public boolean isIsDefault() {
            return isDefault;
        }
    }
}
