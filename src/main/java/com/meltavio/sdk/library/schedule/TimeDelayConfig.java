/*
 * Static state shared with DateLoginWorker. It holds the last year, month and day that were seen,
 * and two tables that map an hour or a minute to the milliseconds remaining until hour 23 or
 * minute 59.
 */
package com.meltavio.sdk.library.schedule;

import java.util.HashMap;
import java.util.Map;

public class TimeDelayConfig {

    public static int lastYear = -1;
    public static int lastMonth = -1;
    public static int lastDay = -1;
    public static int lastHour = -1;
    public static int lastMinute = -1;

    public static int maxHour = 23;
    public static int maxMinute = 59;

    public static Map<Integer,Integer> hourDelays;
    public static Map<Integer, Integer> minuteDelays;

    static {
        hourDelays = new HashMap<>();
        for(int i=0;i<=maxHour;i++){
            // For example, hour 20 maps to 3 × 3,600,000 = 10,800,000 ms and hour 23 maps to 0.
            // The largest value, 82,800,000, fits in an int.
            int delay = (maxHour-i)*1000*60*60;
            hourDelays.put(i,delay);
        }

        minuteDelays = new HashMap<>();
        for(int i=0;i<=maxMinute;i++){
            // For example, minute 0 maps to 59 × 60,000 = 3,540,000 ms and minute 59 maps to 0.
            int delay = (maxMinute-i)*1000*60;
            minuteDelays.put(i,delay);
        }
    }
}
