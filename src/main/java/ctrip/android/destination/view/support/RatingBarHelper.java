/*
 * Turns a score into a star count in half-star steps, by two rounding rules. The String overloads
 * parse and delegate, returning 0 when the text is null or not a number. The float overloads clamp
 * negatives to 0 first.
 */
package ctrip.android.destination.view.support;

/**
 * 评星处理工具类
 */
public class RatingBarHelper {

    /**
     * 计算评星分数，向上取整到半星，解析失败返回 0
     */
    public static float getRatingStar(String score) {
        float ratingStar = 0f;
        try {
            // A null score makes parseFloat throw NullPointerException, which is caught as
            // well.
            ratingStar = getRatingStar(Float.parseFloat(score));
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        return ratingStar;
    }

    public static float getRatingStar(float score) {
        score = score > 0 ? score : 0;

        // Whole scores stay as they are, and any fraction rounds up to the next half: 3.2 gives
        // 3.5, 3.7 gives 4, and 3.5 stays.
        if (score != (int) score) {
            if (score + 0.5f > (int) score + 1) {
                score = (int) score + 1;
            } else {
                score = (int) score + 0.5f;
            }
        }
        return score;
    }


    /**
     * 功能：小数部分低于0.3舍去，0.3到0.8之间显示半星，0.8及以上进一星
     */
    public static float getRatingStarWithNewRule(String score) {
        float ratingStar = 0f;
        try {
            ratingStar = getRatingStarWithNewRule(Float.parseFloat(score));
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        return ratingStar;
    }

    public static float getRatingStarWithNewRule(float score) {

        score = score > 0 ? score : 0;

        // Adding 0.7 shifts the thresholds: 3.2 becomes 3.9 and drops to 3, 3.5 becomes 4.2 and
        // gives 3.5, and 3.9 becomes 4.6 and gives 4.
        float tempScore = 0.7f + score;

        if (tempScore < (int) score + 1) {
            score = (int) score;
        } else if (tempScore >= (int) score + 1 && tempScore < (int) score + 1.5) {
            score = (int) score + 0.5f;
        } else {
            score = (int) score + 1;
        }

        return score;
    }


}
