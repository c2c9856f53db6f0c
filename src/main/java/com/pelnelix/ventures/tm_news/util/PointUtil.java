/*
 * Reads the points an action earned from a server answer and announces them in a toast.
 */
package com.pelnelix.ventures.tm_news.util;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.widget.toast.TMToast;

/**
 * The points an action earned, as the server answers them.
 */
public class PointUtil {

    /** The "point" of an answer or of its data; 0 when it earned none. */
    public static int getPoint(JsonObject answer) {
        if (answer == null) {
            return 0;
        }
        if (answer.has("point")) {
            return answer.get("point").getAsInt();
        }
        // Recurses into data, so {"data":{"point":5}} gives 5; a data value that is not an object,
        // or no point at any level, gives 0.
        return answer.has("data") && answer.get("data").isJsonObject() ? getPoint(answer.getAsJsonObject("data")) : 0;
    }

    /** Tells the user the points an action (3 praise, 4 collect) earned. */
    public static void showToast(int type, int point) {
        // Types other than 3 and 4 get a generic label.
        TMToast.show((type == 3 ? "点赞" : type == 4 ? "收藏" : "操作") + "成功，积分 +" + point);
    }
}
