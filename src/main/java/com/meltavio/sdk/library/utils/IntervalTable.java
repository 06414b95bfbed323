/*
 * Maps interval numbers 0 to 8 to delays in milliseconds, rising from 0 through 5 s, 10 s, 30 s,
 * 1, 5, 10 and 30 minutes, up to 1 hour.
 */
package com.meltavio.sdk.library.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 时间间隔表
 *
 */
public class IntervalTable {

    private static Map<Integer, Long> intervals = new HashMap<Integer, Long>();

    static {
        intervals.put(0, 0L);

        intervals.put(1, 5000L);

        intervals.put(2, 10000L);

        intervals.put(3, 30000L);

        intervals.put(4, 60000L);

        intervals.put(5, 300000L);

        intervals.put(6, 600000L);

        intervals.put(7, 1800000L);

        intervals.put(8, 3600000L);
    }

    /**
     * 根据编号获取时间间隔
     *
     * @param intervalIndex
     * @return
     */
    public static Long getInterval(int intervalIndex) {
        // Any index outside 0 to 8 gives null, which throws NullPointerException if the caller
        // unboxes it to long.
        return intervals.get(intervalIndex);
    }
}
