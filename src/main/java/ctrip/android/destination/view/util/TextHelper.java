/*
 * Copies text into a spannable and colors every match of each keyword.
 */
package ctrip.android.destination.view.util;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHelper
{
  public static SpannableStringBuilder getHighlightfulSpannable(String text, List<String> keywords, int color)
  {
    SpannableStringBuilder builder = new SpannableStringBuilder(text);
    Iterator<String> iterator = keywords.iterator();
    while (iterator.hasNext())
    {
      String keyword = iterator.next();
      // Each keyword is compiled as a regex, so "a.c" also colors "abc", and an invalid pattern
      // throws PatternSyntaxException.
      Matcher matcher = Pattern.compile(keyword).matcher(text);
      while (matcher.find())
        builder.setSpan(new ForegroundColorSpan(color),matcher.start(),matcher.end(),33);
    }
      return builder;
  }
}
