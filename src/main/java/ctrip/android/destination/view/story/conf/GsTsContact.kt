/*
 * Holds CRN page URL constants. The comment-float URL is a format string whose three %s slots take
 * the article id, comment id and page id in that order, for String.format to fill.
 */
package ctrip.android.destination.view.story.conf

public class GsTsContact {

    object CrnUrl {
        const val HOME_SEARCH_PAGE_CRN_URL: String =
            "/rn_destination_video/main.js?CRNModuleName=destinationlive&CRNType=1&isHideNavBar=YES&hideDefaultLoading=true&initialPage=HomeSearchPage"

        // 评论浮层 crn url
        const val HOME_COMMENT_FLOAT_VIEW_CRN_URL: String =
            "/rn_destination_video/main.js?CRNModuleName=destinationlive&CRNType=1&initialPage=CommentFloat&articleId=%s&commentId=%s&isPresent=0&topPercent=0.2&isTransparentBg=YES&showType=present&pageId=%s&isHideNavBar=YES&topPercentBg=rgba(0,0,0,0.7)&__ubtEmbedded=1"
    }
}
