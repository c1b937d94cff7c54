package ctrip.android.destination.view.h5;

import android.app.Activity;
import android.net.Uri;

import ctrip.foundation.util.LogUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * <p/>
 * gshome router
 */
public class H5GSRouter {

    public static String START_URL = "ctrip://wireless/destination";

    public static void gotoUrl(Activity activity, String url){

        LogUtil.e("voiceSearchToUrl:"+url);

        //去除前缀
        //common path完全一致，区分方式：actionName
        String common = START_URL;
        String actionName = url.replace(common + "/", "");
        int paramCutIndex = actionName.length();

        //去除后缀的param
        if (actionName.contains("?")){
            paramCutIndex = actionName.indexOf("?");
        }

        actionName = actionName.substring(0, paramCutIndex);

        Uri currentUri = Uri.parse(url);

        ActionHolder action = ActionEntityType.getActionHolder(actionName);

        //获取，并设置参数
        Set<String> queryNames = getQueryParameterNames(currentUri);
        Map<String, String> queryMap = new HashMap<>();
        for (String param : queryNames) {
            // For a name that appears twice, getQueryParameter gives its first value, so later
            // duplicates are dropped.
            queryMap.put(param, currentUri.getQueryParameter(param));
        }

        //调用action
        if (action != null) {
            // An action name with no matching holder yields null, and the link is then ignored
            // without any message.
            action.doAction(activity, queryMap);
        }
    }

    private static Set<String> getQueryParameterNames(Uri uri) {

        // Opaque URIs such as "mailto:x" have no query to split, so they are refused with an
        // exception.
        if (uri.isOpaque()) {
            throw new UnsupportedOperationException(
                    "This isn't a hierarchical URI.");
        }
        String query = uri.getEncodedQuery();
        if (query == null) {
            // A URL without '?' gives an empty set, and doAction then receives an empty map.
            return Collections.emptySet();
        }

        Set<String> names = new LinkedHashSet<>();
        int start = 0;
        do {
            int next = query.indexOf('&', start);
            int end = (next == -1) ? query.length() : next;

            int separator = query.indexOf('=', start);
            // indexOf('=') can land inside a later parameter; in that case, or when there is no
            // '=', the whole segment is the name, so "a=1&b&a=2" yields {a, b}.
            if (separator > end || separator == -1) {
                separator = end;
            }

            String name = query.substring(start, separator);
            names.add(Uri.decode(name));

            // Move start to the next parameter.
            start = end + 1;
        } while (start < query.length());

        return Collections.unmodifiableSet(names);
    }
}
