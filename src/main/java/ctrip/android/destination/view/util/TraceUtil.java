/*
 * Forwards analytics events to the action log utility and dev traces to UBTLogUtil, dropping any
 * call whose code, page or key is null or empty. The many overloads are aliases: action codes end
 * in logCode or write, page views in logPage, and traces in logTrace. createMap builds the
 * one-entry maps that carry a description, district id or message. Caught exceptions become a dev
 * trace holding their stack text.
 */
package ctrip.android.destination.view.util;

import android.text.TextUtils;

import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public class TraceUtil
{
  public static void logTraceCode(TraceCode paramTraceCode)
  {
    // A null code is dropped before its value is read.
    if (paramTraceCode == null) return;
    logLegacy(paramTraceCode.getCode(), new String[0]);
  }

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

  // Action codes: a tap or a choice the user made.

  public static void write(String code) {
    // Goes through logCode, so an empty code is dropped there.
    logCode(code);
  }

  public static void write(String code, Map<String, ?> params) {
    // TextUtils.isEmpty treats null and "" alike, so either one drops the event.
    if (TextUtils.isEmpty(code)) return;
    CtripActionLogUtil.logCode(code, params);
  }

  public static void logCode(String code, Map<String, ?> params) {
    write(code, params);
  }

  public static void trace(String code) {
    logCode(code);
  }

  public static void trace(String code, Map<String, ?> params) {
    write(code, params);
  }

  public static void logAction(String code) {
    logCode(code);
  }

  public static void logAction(String code, Map<String, ?> params) {
    write(code, params);
  }

  public static void logClick(String code) {
    logCode(code);
  }

  public static void trackEvent(String code) {
    logCode(code);
  }

  public static void trackEvent(String code, Map<String, ?> params) {
    write(code, params);
  }

  /** A legacy action code with its description ("area|page|element"). */
  public static void writeActionCode(String code, String description) {
    logEvent(code, description);
  }

  public static void logEvent(String code, String description) {
    // The description travels under "desc", e.g. {"desc": "area|page|element"}.
    write(code, createMap("desc", description));
  }

  // Page views.

  public static void logPage(String page, Map<String, ?> params) {
    if (TextUtils.isEmpty(page)) return;
    CtripActionLogUtil.logPage(page, params);
  }

  /** The page in front now logs under this code. */
  public static void changePageCode(String page) {
    logPage(page);
  }

  public static void changePageCodeWithParams(String page, Map<String, ?> params) {
    logPage(page, params);
  }

  public static void changePageCodeWithDistrictId(String page, long districtId) {
    // The id is boxed to a Long under "districtid".
    logPage(page, createMap("districtid", districtId));
  }

  /** A legacy page view with its description. */
  public static void logPageTrace(String page, String description) {
    logPage(page, createMap("desc", description));
  }

  // Traces: data a page reports besides taps and views.

  public static void TraceLog(String key, Map<String, ?> data) {
    logTrace(key, data);
  }

  public static void logTrace(String key) {
    // The cast picks the Map overload; a bare null would be ambiguous with logTrace(String,
    // String).
    logTrace(key, (Map<String, ?>) null);
  }

  public static void logTrace(String key, Map<String, ?> data) {
    if (TextUtils.isEmpty(key)) return;
    CtripActionLogUtil.logTrace(key, data);
  }

  /** A trace that carries one line of text. */
  public static void logTrace(String key, String message) {
    logTrace(key, createMap("message", message));
  }

  public static void write4Trace(String key, Map<String, ?> data) {
    logTrace(key, data);
  }

  public static void write4Marketing(String key, Map<String, ?> data) {
    logTrace(key, data);
  }

  public static void logDevTrace(String key) {
    logDevTrace(key, null);
  }

  public static void logDevTrace(String key, Map<String, ?> data) {
    if (TextUtils.isEmpty(key)) return;
    UBTLogUtil.logDevTrace(key, data);
  }

  public static void logMonitor(String key, Number value, Map<String, ?> tags) {
    if (TextUtils.isEmpty(key)) return;
    CtripActionLogUtil.logMonitor(key, value, tags);
  }

  public static void logException(Throwable e, String where, Map<String, ?> data) {
    Map<String, Object> trace = new HashMap<>();
    if (data != null) {
      trace.putAll(data);
    }
    // The copy leaves the caller's map unchanged. "where" overrides any entry of that name in data
    // and also becomes the tag.
    trace.put("where", where);
    postCatchedException(where, e, trace);
  }

  public static void postCatchedException(String tag, Throwable e) {
    postCatchedException(tag, e, null);
  }

  public static void postCatchedException(String tag, Throwable e, Map<String, ?> messages) {
    Map<String, Object> data = new HashMap<>();
    if (messages != null) {
      data.putAll(messages);
    }
    // Caller entries go in first, so "tag" overrides a caller's "tag". For example, tag "feed"
    // with {"id": 1} yields {"id": 1, "tag": "feed", "exception": stack text}.
    data.put("tag", tag);
    // A null throwable leaves out the "exception" entry, but the trace is still sent.
    if (e != null) {
      StringWriter stack = new StringWriter();
      // printStackTrace writes the full trace, causes included, into the string.
      e.printStackTrace(new PrintWriter(stack));
      data.put("exception", stack.toString());
    }
    // Every caught exception shares this one dev trace key.
    logDevTrace("gs_catched_exception", data);
  }

  public static Map<String, Object> createMap(String key, Object value) {
    // A mutable HashMap, so callers may add entries; a null value is kept as is.
    Map<String, Object> map = new HashMap<>();
    map.put(key, value);
    return map;
  }
}
