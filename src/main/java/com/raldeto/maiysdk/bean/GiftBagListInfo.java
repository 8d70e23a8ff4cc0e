/*
 * One gift bag with its game, type name, name, start and end times, content, instructions and key.
 */
package com.raldeto.maiysdk.bean;

import java.io.Serializable;

public class GiftBagListInfo implements Serializable {
    public GiftBean.ListDTO.GameDTO game;
    public String typeName;
    public String name;
    /**
     * Start and end times are strings as received, so compare them only after parsing.
     */
    public String startTime;
    public String endTime;
    public String content;
    public String instructions;
    public String giftKey;
    public boolean received;

    /**
     * received is the only field with a setter, so it alone can change after the object is built;
     * every other field keeps its received value.
     */
    public void setReceived(boolean received) {
        this.received = received;
    }

    public GiftBean.ListDTO.GameDTO getGame() {
        return game;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getContent() {
        return content;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getGiftKey() {
        return giftKey;
    }

    public boolean isReceived() {
        return received;
    }
}
