/*
 * Turns raw ratings into half-star steps for star bars, using one of two rounding rules; string
 * overloads parse first and return 0 when the text is not a number.
 */
package ctrip.android.destination.view.util;

public class RatingBarHelper {

    public static float getRatingStarWithNewRule(String ratingStar) {
        try {
            float star = Float.parseFloat(ratingStar);
            return getRatingStarWithNewRule(star);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 使用新规则,判断星级条
     * @param rating (0,+Max)
     */
    public static float getRatingStarWithNewRule(float rating) {
        // Zero, negatives and NaN all fail this test and are clamped to 0.
        if (rating > 0) {
        } else {
            rating = 0;
        }

        // Adding 0.7 means fractions below 0.3 round down, 0.3 up to 0.8 become a half, and 0.8 or
        // more round up. For example 3.2 gives 3.0, 3.5 gives 3.5 and 3.9 gives 4.0.
        float fixValue = 0.7f;
        float fixedRating = rating + fixValue;
        int intRating = (int) rating;
        if (fixedRating < intRating + 1.0) {
            rating = intRating;
        } else if (fixedRating >= intRating + 1.0
                && fixedRating < intRating + 1.5) {
            rating = intRating + 0.5f;
        } else if (fixedRating >= intRating + 1.5) {
            rating = intRating + 1.0f;
        }
        return rating;
    }

    public static float getRatingStar(String ratingStar) {
        try {
            float star = Float.parseFloat(ratingStar);
            return getRatingStar(star);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 普通的判断星级
     * eg.
     * getRatingStar(0.99):  1
     * getRatingStar(1.0):   1.0
     * getRatingStar(1.49):  1.5
     * getRatingStar(1.5):   1.5
     * getRatingStar(1.69):  2.0
     * getRatingStar(1.7):   2.0
     * getRatingStar(1.99):  2.0
     * getRatingStar(2):     2.0
     * getRatingStar(2.99):  3
     * getRatingStar(3.24):  3.5
     * getRatingStar(3.75):  4
     * @param rating (0,+Max)
     */
    public static float getRatingStar(float rating) {
        // Whole numbers pass through unchanged. Fractions up to and including 0.5 become a half,
        // and larger ones round up: 2.5 stays 2.5, 2.6 gives 3.0.
        if (rating > 0) {
        } else {
            rating = 0;
        }
        int tempRating = (int) rating;
        if (rating != tempRating) {
            if (rating + 0.5f > tempRating + 1) {
                rating = tempRating + 1;
            } else {
                rating = tempRating + 0.5f;
            }
        }
        return rating;
    }

}
