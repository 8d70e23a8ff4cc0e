package com.raldeto.maiysdk.net;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page to ask for ({@link #page}, {@link #perPage}), also read back from the server's answer.
 */
public class Pagination {

    /**
     * Public so that callers can step to the next page and ask again.
     */
    public int page;
    private int currentPage;
    private int perPage;
    private int totalCount;
    private int pageCount;

    public Pagination(int page, int perPage) {
        this.page = page;
        // Sent exactly as given; no range is checked, so numbering follows the server.
        this.perPage = perPage;
    }

    /**
     * The request's paging: {"page":n,"perPage":m}.
     */
    public JSONObject getPageInfo() {
        JSONObject object = new JSONObject();
        try {
            object.put("page", page);
            object.put("perPage", perPage);
        } catch (JSONException e) {
            // The names are constants and the values are ints, so this is not expected to throw.
            e.printStackTrace();
        }
        return object;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPerPage() {
        return perPage;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
