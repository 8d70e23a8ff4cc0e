/*
 * List of guide entries, each a title and its content as strings.
 */
package com.raldeto.maiysdk.bean;

import java.io.Serializable;
import java.util.List;

public class GuideInfo implements Serializable {
    public List<GuideListBean> guide_list;

    public List<GuideListBean> getGuide_list() {
        return guide_list;
    }

    /**
     * One entry; its snake_case field names stand as they are, because they tie each field to its
     * key.
     */
    public static class GuideListBean implements Serializable {
        public String guide_title;
        public String guide_content;

        public String getGuide_title() {
            return guide_title;
        }

        public String getGuide_content() {
            return guide_content;
        }
    }
}
