/*
 * Builds the static texts for the comment-writing screen from a numeric category id and from the
 * current draft size. getSubItemList and getHintText map ids 1 to 7 to rating labels and an input
 * hint. getTransText turns text length and image count into a progress message, using HTML font
 * tags for the numbers that still need to be reached. It has no instance state, and every method
 * is static and independent of the others.
 */
package ctrip.android.destination.view.comment.widget;

import android.text.Html;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Contract;

public class CommentTextUtil {
    /**
     * The format index %1$d wraps one integer in a font tag. Html.fromHtml later renders that
     * number in the given color inside the message.
     */
    private static final String highLightFont = "<font color='#FF6912'>%1$d</font>";
    private static final int SCENERY = 1;
    private static final int SHOPPING = 2;
    private static final int ENTERTAINMENT = 3;
    private static final int RESTAURANT = 4;
    private static final int CATEGORY = 5;
    private static final int FLIGHT = 6;
    private static final int SERVICE = 7;

    /**
     * Returns a new list on every call, so callers may change it. Ids outside 1 to 7 fall through
     * the switch and give an empty list.
     */
    public static List<String> getSubItemList(int categoryId) {
        List<String> resultList = new ArrayList<>();
        switch (categoryId) {
            case SCENERY /* 1 */:
                resultList.add("景色");
                resultList.add("趣味");
                resultList.add("性价比");
                break;
            case SHOPPING /* 2 */:
                resultList.add("商品");
                resultList.add("环境");
                resultList.add("服务");
                break;
            case ENTERTAINMENT /* 3 */:
                resultList.add("性价比");
                resultList.add("趣味");
                resultList.add("服务");
                break;
            case RESTAURANT /* 4 */:
                resultList.add("口味");
                resultList.add("环境");
                resultList.add("服务");
                break;
            case CATEGORY /* 5 */:
                resultList.add("描述相符");
                resultList.add("服务");
                resultList.add("使用体验");
                break;
            // Category 6 is the only one with five labels. All other known categories yield three.
            case FLIGHT /* 6 */:
                resultList.add("地面服务");
                resultList.add("行李托运");
                resultList.add("空乘服务");
                resultList.add("机上餐食");
                resultList.add("影音娱乐");
                break;
            case SERVICE /* 7 */:
                resultList.add("回复及时");
                resultList.add("信息准确");
                resultList.add("性价比");
                break;
        }
        return resultList;
    }

    @Contract(pure = true)
    public static CharSequence getHintText(int categoryId) {
        // An unknown category id leaves this empty string as the hint.
        String result = "";
        switch (categoryId) {
            case SCENERY /* 1 */:
            case SHOPPING /* 2 */:
            case ENTERTAINMENT /* 3 */:
            case RESTAURANT /* 4 */:
            case CATEGORY /* 5 */:
                result = "写点评抽大奖，优质点评奖励更多，快来分享您的惊喜发现和游玩感受吧";
                break;
            case FLIGHT /* 6 */:
                result = "您乘坐的航班服务还满意吗？乘务员态度好么？快来点评吧。";
                break;
            case SERVICE /* 7 */:
                result = "您的管家是否提供了您需要的服务，是否令您满意？期待您的点评";
                break;
        }
        return result;
    }

    /**
     * Works in four length bands: under 15, 15 to 59, 60 to 999, and 1000 or more. Each band
     * reports what is still missing. Example: textLenth 40 and imageNum 1 give a message asking
     * for 20 more characters and 2 more images.
     */
    public static CharSequence getTransText(int textLenth, int imageNum) {
        // Below 15 characters, the message names the shortfall to 15 and ignores images. Example:
        // 9 characters shows 6.
        if (textLenth < 15) {
            StringBuilder segHtml = new StringBuilder();
            segHtml.append("还差");
            segHtml.append(String.format(highLightFont, Integer.valueOf(15 - textLenth)));
            segHtml.append("字，即可发表点评");
            return Html.fromHtml(segHtml.toString());
        }
        if (textLenth < 60 && textLenth >= 15) {
            if (imageNum < 3) {
                StringBuilder segHtml = new StringBuilder();
                segHtml.append("还差");
                segHtml.append(String.format(highLightFont, Integer.valueOf(60 - textLenth)));
                segHtml.append("字，");
                segHtml.append(String.format(highLightFont, Integer.valueOf(3 - imageNum)));
                segHtml.append("张图即为优质点评");
                return Html.fromHtml(segHtml.toString());
            }
            // Reached when at least three images exist, so only the 60 - textLenth character gap
            // is shown.
            StringBuilder segHtml = new StringBuilder();
            segHtml.append("加把劲！还差");
            segHtml.append(String.format(highLightFont, Integer.valueOf(60 - textLenth)));
            segHtml.append("字，即为优质点评");
            return Html.fromHtml(segHtml.toString());
        }
        if (textLenth >= 60 && textLenth < 1000) {
            if (imageNum < 3) {
                StringBuilder segHtml = new StringBuilder();
                segHtml.append("还差");
                segHtml.append(String.format(highLightFont, Integer.valueOf(3 - imageNum)));
                segHtml.append("张图，即为优质点评");
                return Html.fromHtml(segHtml.toString());
            }
            // Plain strings in the last two branches skip Html.fromHtml because they contain no
            // markup.
            return "太赞了，你完成了一条优质点评";
        }
        return "字数超过1000字";
    }
}
