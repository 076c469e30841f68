/*
 * Treats null and zero-length strings as empty; whitespace counts as content.
 */
package kd.swc.hsbp.common.util;

public class SWCStringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
