/*
 * A list of DataDTO entries, each holding the two strings q and a, with getters only.
 */
package com.raldeto.maiysdk.bean;

import java.io.Serializable;
import java.util.List;

public class QuickServiceDetailsBean implements Serializable {
    public List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Entries keep the order they arrive in.
     */
    public static class DataDTO implements Serializable {
        public String q;
        public String a;

        public String getQ() {
            return q;
        }

        public String getA() {
            return a;
        }
    }
}
