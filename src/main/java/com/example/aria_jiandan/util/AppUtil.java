package com.example.aria_jiandan.util;

import com.arialyy.aria.core.common.AbsEntity;

/**
 * Helpers around Aria's download records.
 */
public class AppUtil {

    /** Whether the record is one Aria keeps (a saved record has an id; -1 means none). */
    public static boolean chekEntityValid(AbsEntity entity) {
        // A null record is not valid either.
        return entity != null && entity.getId() != -1;
    }
}
