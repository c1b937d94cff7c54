package ctrip.android.destination.view.util;

import android.text.TextUtils;

import ctrip.base.logical.util.CtripActionLogUtil;

import java.util.Map;

public class TraceUtil
{
  /**
   * Null codes are ignored. The code goes to logLegacy with no extra values.
   */
  public static void logTraceCode(TraceCode paramTraceCode)
  {
    if (paramTraceCode == null) return;
    logLegacy(paramTraceCode.getCode(), new String[0]);
  }

  /**
   * Null or empty codes are dropped before reaching CtripActionLogUtil. logCodeWithParams and
   * logPage apply the same check.
   */
  public static void logCode(String paramString)
  {
    if (TextUtils.isEmpty(paramString)) return;
    CtripActionLogUtil.logCode(paramString);
  }
  
  public static void logCodeWithParams(String paramString, Map<String, Object> params){
	  if (TextUtils.isEmpty(paramString)) return;
	    CtripActionLogUtil.logCode(paramString, params);
  }
  
  public static void logPage(String page){
	  if(TextUtils.isEmpty(page)) return;
	  CtripActionLogUtil.logPage(page);
  }
  
  @Deprecated
  public static void logLegacy(String name, String... paramVarArgs)
  {
  }
}
