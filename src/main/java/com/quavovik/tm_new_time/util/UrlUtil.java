/*
 * Splits a URL's query into a Gson JsonObject of raw string values, without percent-decoding them.
 */
package com.quavovik.tm_new_time.util;

import com.google.gson.JsonObject;

public class UrlUtil {

    /**
     * The query parameters of a URL as a JsonObject of strings: "https://a/b?id=7&x=" gives
     * {"id":"7","x":""}. A URL without a query gives an empty object.
     */
    public static JsonObject urlSplit(String url) {
        JsonObject params = new JsonObject();
        // The first '?' starts the query, and the first '#' after it ends it, so the fragment is
        // left out.
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        int end = url.indexOf('#', start);
        String query = end < 0 ? url.substring(start + 1) : url.substring(start + 1, end);
        // Empty pairs, from "&&" or a trailing "&", are skipped; for a repeated key the last value
        // wins, because addProperty replaces the earlier one.
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            // A key with no '=' maps to "". A pair such as "a=b=c" splits at its first '=', into
            // key "a" and value "b=c".
            if (equals < 0) {
                params.addProperty(pair, "");
            } else {
                params.addProperty(pair.substring(0, equals), pair.substring(equals + 1));
            }
        }
        return params;
    }
}
