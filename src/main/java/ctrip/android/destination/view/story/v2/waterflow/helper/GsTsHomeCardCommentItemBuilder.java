/*
 * Builds a coloured one-line comment for a home card. The setters collect a name, an optional
 * follow label, an optional topic with its colour, and the comment text. toComment joins them into
 * a SpannableStringBuilder and sets one span per segment that is present, using offsets summed
 * from the same segment strings. Colours and the follow background are read from application
 * resources at construction.
 */
package ctrip.android.destination.view.story.v2.waterflow.helper;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import ctrip.android.destination.view.story.v2.widget.TsHomeCardCommentColorSpan;
import ctrip.base.component.CtripBaseApplication;

/**
 * desc: 点评模型build，获取构建后的语见评论
 */
public class GsTsHomeCardCommentItemBuilder {
    private String name = "";
    private String content;
    private String topic;
    private String followStr;

    private int contentColor;
    @ColorInt
    private int nameColor;
    private Drawable drawable;

    /**
     * Only its paint is used, to measure the drawn width of the name in toComment.
     */
    private TextView contentView;

    private @ColorInt int topicColor;

    public GsTsHomeCardCommentItemBuilder(TextView textView) {
        contentView = textView;
        contentColor = CtripBaseApplication.getInstance().getResources().getColor(2131099755);
        nameColor = CtripBaseApplication.getInstance().getResources().getColor(2131099740);
        drawable = CtripBaseApplication.getInstance().getResources()
            .getDrawable(1090650796);
    }

    /**
     * Null or empty input becomes an empty string, so name is never null when toComment
     * concatenates it.
     */
    public GsTsHomeCardCommentItemBuilder setName(String name) {
        if (!TextUtils.isEmpty(name)) {
            this.name = name;
        } else {
            this.name = "";
        }
        return this;
    }

    public GsTsHomeCardCommentItemBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public GsTsHomeCardCommentItemBuilder setTopic(String topic, @ColorInt int topicColor) {
        this.topic = topic;
        this.topicColor = topicColor;
        return this;
    }

    public GsTsHomeCardCommentItemBuilder setFollow(String followStr) {
        this.followStr = followStr;
        return this;
    }

    /**
     * 超过一定的长度，名字加省略号进行截断
     *
     * @return 构建后的评论文本
     */
    public SpannableStringBuilder toComment() {
        //名字超过12个字符，且计算长度超过可以显示的最大长度
        if (!TextUtils.isEmpty(name)) {
            // Both limits must hold. A 20-character name measuring 350px becomes its first 11
            // characters plus "..." (14 characters). A wide name of 12 characters or fewer stays
            // whole, and so does a long but narrow one. The field itself is overwritten, so later
            // calls see the shortened name.
            if (contentView.getPaint().measureText(name) > 300f
                    && name.length() > 12) {
                name = name.substring(0, 11) + "...";
            }
        }
        // A topic over 7 characters keeps its first 6 plus "...", so 10 characters become 9; this
        // field is also overwritten.
        if (!TextUtils.isEmpty(topic) && topic.length() > 7) {
            topic = topic.substring(0, 6) + "...";
        }
        boolean followLost = TextUtils.isEmpty(followStr);
        // The name gets a trailing space only when a follow label or topic comes after it. The ":
        // " separator is added only without a topic, because the topic segment already ends with
        // one. Example: name "Amy", follow "Follow", no topic and content "Nice" give "Amy Follow:
        // Nice".
        String _name = (!followLost || !TextUtils.isEmpty(topic)) ? name + " " : name;
        String _content = TextUtils.isEmpty(topic) ? ": " : "";
        String _topic = !TextUtils.isEmpty(topic) ? "(站队“" + topic + "”)" + ": " : "";
        String _follow = !followLost ? followStr : "";
        String comment = _name + _follow + _topic + _content + content;

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(comment);
        ForegroundColorSpan nameSpan = new ForegroundColorSpan(nameColor);
        // Every span excludes both ends, so text inserted at a segment edge takes no style. In the
        // example the name covers 0-4, follow 4-10, the separator 10-12 and the content 12-16.
        spannableStringBuilder
                .setSpan(nameSpan, 0, _name.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!followLost) {
            // The follow label gets a fixed text colour over the resource drawable as its
            // background.
            TsHomeCardCommentColorSpan drawableSpan = new TsHomeCardCommentColorSpan.Builder()
                .setTextColor(Color.parseColor("#00AA95"))
                .setDrawableBg(drawable).build();
            spannableStringBuilder
                    .setSpan(drawableSpan, _name.length(),
                            _name.length() + _follow.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(_topic)) {
            //站队部分
            int start = (_name + _follow).length();
            int end = start + _topic.length();

            spannableStringBuilder.setSpan(new ForegroundColorSpan(topicColor), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The separator shares the name colour.
        if (!TextUtils.isEmpty(_content)) {
            int currentNameLen = (_name + _follow + _topic).length();
            int end = currentNameLen + _content.length();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(nameColor), currentNameLen
                    , end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(content)) {
            int currentNameLen = (_name + _follow + _topic + _content).length();
            ForegroundColorSpan contentSpan = new ForegroundColorSpan(contentColor);
            spannableStringBuilder.setSpan(contentSpan, currentNameLen, comment.length()
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

}
