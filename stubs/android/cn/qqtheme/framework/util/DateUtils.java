/*
 * Stand-in for WheelPicker's DateUtils (cn.qqtheme.framework.util), which no registry serves.
 */
package cn.qqtheme.framework.util;

public class DateUtils {
    /** number with a leading zero below 10: 5 gives "05". */
    public static String fillZero(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }
}
