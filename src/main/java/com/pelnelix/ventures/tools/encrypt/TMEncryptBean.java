/*
 * Builds the request header map anew on each call, so a caller may add entries without affecting
 * any other request.
 */
package com.pelnelix.ventures.tools.encrypt;

import java.util.HashMap;
import java.util.Map;

/**
 * The headers that tell the server how a request is encoded: "tmencrypt" 0, plain bodies.
 */
public class TMEncryptBean {

    public Map<String, String> getEncryptHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("tmencrypt", "0");
        return header;
    }
}
