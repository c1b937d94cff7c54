package ctrip.android.destination.view.util;

import ctrip.foundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GSStringUtil
{
  /**
   * Form-encodes as UTF-8, so spaces become "+". Returns "" only if the encoding is rejected.
   */
  public static String urlEncode(String paramString)
  {
    String str = "";
    try {
      str = URLEncoder.encode(paramString, "UTF-8");
    } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
      localUnsupportedEncodingException.printStackTrace();
    }
    return str;
  }

  /**
   * Skips parts that StringUtil.emptyOrNull flags. The separator goes only between kept parts, so
   * it never leads or doubles.
   */
  public static String join(String paramString, String... paramArrayOfString) {
    StringBuilder localStringBuilder = new StringBuilder();
    for (int i = 0; i < paramArrayOfString.length; i++)
      if (!StringUtil.emptyOrNull(paramArrayOfString[i]))
        if (localStringBuilder.length() == 0)
          localStringBuilder.append(paramArrayOfString[i]);
        else
          localStringBuilder.append(paramString).append(paramArrayOfString[i]);
    return localStringBuilder.toString();
  }

  public static boolean isEmpty(String paramString)
  {
    // Whitespace-only strings count as non-empty.
    return (paramString == null) || ("".equals(paramString));
  }

  /** The text with every match of the keyword coloured; see TextHelper. */
  public static android.text.SpannableStringBuilder getHighlightfulSpannable(String text, String keyword, int color)
  {
    return TextHelper.getHighlightfulSpannable(text, java.util.Collections.singletonList(keyword), color);
  }

  /** A string of the app's resources. */
  public static String getString(int resId)
  {
    return ctrip.foundation.FoundationContextHolder.getContext().getString(resId);
  }

  /** Width in pixels of the text in one line at this text size (pixels); 0 for no text. */
  public static int getTextWidth(float textSizePx, String text)
  {
    android.graphics.Paint paint = new android.graphics.Paint();
    paint.setTextSize(textSizePx);
    return (int) Math.ceil(getTextWidthV2(textSizePx, text, paint));
  }

  /** As getTextWidth, measured with the given paint (its typeface and spacing) at this size. */
  public static float getTextWidthV2(float textSizePx, String text, android.graphics.Paint paint)
  {
    if (isEmpty(text)) {
      return 0;
    }
    android.graphics.Paint measure = new android.graphics.Paint(paint);
    measure.setTextSize(textSizePx);
    return measure.measureText(text);
  }

  /**
   * The lines the text takes in maxWidth pixels, at fontSize dp, bold or not, with the extra
   * letter spacing (in ems).
   */
  public static int getTextLineCount(android.content.Context context, String text, float fontSize, int maxWidth,
      boolean isBold, float letterSpacing)
  {
    android.text.TextPaint paint = new android.text.TextPaint(android.graphics.Paint.ANTI_ALIAS_FLAG);
    paint.setTextSize(fontSize * context.getResources().getDisplayMetrics().density);
    paint.setFakeBoldText(isBold);
    paint.setLetterSpacing(letterSpacing);
    android.text.StaticLayout layout = android.text.StaticLayout.Builder
        .obtain(text, 0, text.length(), paint, Math.max(1, maxWidth)).build();
    return layout.getLineCount();
  }

  /** A colour written #RRGGBBAA as Android reads it, #AARRGGBB; any other form is returned as it is. */
  public static String rgbaToArgb(String rgba)
  {
    if (rgba == null || rgba.length() != 9 || !rgba.startsWith("#")) {
      return rgba;
    }
    return "#" + rgba.substring(7) + rgba.substring(1, 7);
  }
}
