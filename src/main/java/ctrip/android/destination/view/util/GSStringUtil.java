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
}
