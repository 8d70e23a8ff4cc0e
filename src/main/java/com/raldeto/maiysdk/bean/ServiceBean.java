/*
 * Customer-service page data made of three lists: contact entries, frequent questions and
 * quick-service topics. Every nested type is Serializable and holds strings only.
 */
package com.raldeto.maiysdk.bean;

import java.io.Serializable;
import java.util.List;

public class ServiceBean implements Serializable {
    public List<KefuDataDTO> kefuData;
    public List<FrequentlyQuestionDTO> frequentlyQuestion;
    public List<QuickServiceDTO> quickService;

    public List<KefuDataDTO> getKefuData() {
        return kefuData;
    }

    public List<FrequentlyQuestionDTO> getFrequentlyQuestion() {
        return frequentlyQuestion;
    }

    public List<QuickServiceDTO> getQuickService() {
        return quickService;
    }

    /**
     * One contact entry, made of five strings: icon, title, value, a type and a URL.
     */
    public static class KefuDataDTO implements Serializable {
        public String icon;
        public String title;
        public String value;
        public String type;
        public String url;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Holds only an id and the string q.
     */
    public static class FrequentlyQuestionDTO implements Serializable {
        public String id;
        public String q;

        public String getId() {
            return id;
        }

        public String getQ() {
            return q;
        }
    }

    /**
     * Quick-service topic with an icon, a title and an id.
     */
    public static class QuickServiceDTO implements Serializable {
        public String icon;
        public String title;
        public String id;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }
    }
}
