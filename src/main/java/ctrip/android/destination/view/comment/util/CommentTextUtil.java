/*
 * Builds the hint under the comment editor from the character count, photo count and video flag.
 * It uses a 15-character minimum to publish, a 1000-character limit, and 60 characters plus 3
 * photos or a video for a quality comment; counts are highlighted through font tags passed to
 * Html.fromHtml.
 */
package ctrip.android.destination.view.comment.util;

import android.text.Html;

public class CommentTextUtil {

    private static final String highLightFont = "<font color='#FF6912'>%1$d</font>";
    private static final String highLightStringFont = "<font color='#FF6913'>%1$s</font>";

    public static CharSequence getTransText(int textInputCount, int photoCount, boolean hasVideo) {
        if (textInputCount >= 1000) {
            return "字数超过1000字";
        } else if (textInputCount < 15) {
            // Shows the characters still needed to publish, e.g. 10 typed gives 5.
            return Html.fromHtml("还差" + String.format(highLightFont, 15 - textInputCount) + "字，即可发表点评");
        } else if (textInputCount >= 60) {
            if (photoCount >= 3 || hasVideo){
                return "太赞了，你完成了一条优质点评";
            }else {
                // Enough text but too few photos; e.g. 1 photo gives 2 more needed.
                return Html.fromHtml("还差" + String.format(highLightFont, 3 - photoCount) + "张图，即可成为优质点评");
            }

        } else {
            if (photoCount >= 3 || hasVideo) {
                return Html.fromHtml("太棒了！加把劲，还差" + String.format(highLightFont, 60 - textInputCount) + "字，即可成为优质点评");
            }else {
                // Both text and photos are short here, e.g. 30 characters and 1 photo give 30
                // characters and 2 photos.
                return Html.fromHtml("太棒了！加把劲，" + "还差" + String.format(highLightFont, 60 - textInputCount) + "字，"
                        + String.format(highLightFont, 3 - photoCount) + "张图，即可成为优质点评");
            }

        }
    }


    public static CharSequence getBackDialogText() {
        return Html.fromHtml("发表优质点评有机会赢" + String.format(highLightStringFont, "100积分") + ",确定放弃编辑?");
    }
}
