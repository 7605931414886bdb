/*
 * Shared app constants: a group-lookup sentinel, an intent extra key, activity request and result
 * codes, and change-kind flags. A helper also stamps the current local time as text.
 */
package com.quarefen.cellfind.Setting;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Globals {
    public static final int GROUP_NOT_FOUND            = -1;

    public static final String IS_EDIT                 = "is_edit";

    public static String getCurrentTime() {
       return getCurrentTime("");
    }

    /**
     * The pattern is fixed, so the format argument has no effect; both overloads return the same
     * 19-character "yyyy/MM/dd HH:mm:ss" text in the default time zone.
     */
    public static String getCurrentTime(String format) {
        DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return df.format(new Date());
    }

    /**
     * Request codes run from 101 to 104 and result codes from 201 to 202, so the two sets never
     * collide.
     */
    public static final int REQ_UPDATE_LOCK_USER               = 101;
    public static final int REQ_PICK_CONTACT                   = 102;
    public static final int REQ_SELECT_DEVICE                  = 103;
    public static final int REQ_ADD_LOCK                       = 104;

    public static final int RES_UPDATE_LOCK_USER               = 201;
    public static final int RES_SELECT_DEVICE                  = 202;

    /**
     * These are the sequential values 1 to 4, not separate bits: 0x03 equals 0x01|0x02, so compare
     * them with == rather than with masks.
     */
    public static final int USER_ADDED                  = 0x01;
    public static final int LOCK_ADDED                  = 0x02;
    public static final int USER_EDITED                 = 0x03;
    public static final int LOCK_EDITED                 = 0x04;
}
