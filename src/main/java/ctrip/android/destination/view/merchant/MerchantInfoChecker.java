/*
 * Provides static checks for merchant form fields; every check rejects null or empty input before
 * looking at its content.
 */
package ctrip.android.destination.view.merchant;

import android.text.TextUtils;

import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.PersonUtil;

import java.util.regex.Pattern;

public class MerchantInfoChecker {
    /**
     * 判断是否为有效的数字验证码
     */
    public static boolean isValidNumericCode(String numStr) {
        if (TextUtils.isEmpty(numStr)) {
            return false;
        }
        // Accepts 4 to 15 characters, so "123" fails on length before the digit test; isNumString
        // must return exactly 1.
        if (4 > numStr.length() || numStr.length() > 15 )
            return false;

        boolean rs = StringUtil.isNumString(numStr)==1;


        return rs;
    }
    /**
     * A phone number as the forms take it: the same check as isValidNumericCode.
     */
    public static boolean isValidPhoneNumber(String numStr) {
        return isValidNumericCode(numStr);
    }

    /**
     * An ID card or passport number: letters and digits, at least 4 (isValidAlphanumericCode).
     */
    public static boolean isValidIdNumber(String code) {
        return isValidAlphanumericCode(code);
    }

    /**
     * 是否为有效的人名
     */
    public static boolean isValidName(String txt) {
        if (TextUtils.isEmpty(txt)) {
            return false;
        }

        // Any non-empty text up to 40 characters passes through isWithinMaxLength, whatever it
        // contains; longer text must pass isValidChineseName.
        return isValidChineseName(txt) || isWithinMaxLength(txt);
    }
    /**
     * 判断是否为合法的中国人姓名(可能有空格)
     */
    public static boolean isValidChineseName(String txt) {
        if (TextUtils.isEmpty(txt)) {
            return false;
        }
        //使用PersonUtil.isValidCN
        boolean rs = PersonUtil.isValidCN(txt) != 0;

        // Spaces are not counted, so two characters separated by a space count as 2 and meet the 2
        // to 20 range if PersonUtil accepts them.
        rs = rs && (txt.replace(" ", "").length() >= 2) && ((txt.replace(" ", "").length() <= 20));

        return rs;
    }
    /**
     * 是否少于最大长度
     */
    public static boolean isWithinMaxLength(String txt) {
        if (TextUtils.isEmpty(txt)) {
            return false;
        }
        return txt.length() <=40;
    }
    /**
     * 是否不为空
     */
    public static boolean isNotEmpty(String txt) {
        if (TextUtils.isEmpty(txt)) {
            return false;
        }
        return true;
    }
    
    
    public static boolean isAlphanumeric(String text) {
		// Accepts one or more ASCII letters, digits, hyphens, underscores or characters in the 一
		// to 龥 range; an empty string does not match.
		Pattern pattern = Pattern.compile("[a-zA-Z0-9-_一-龥]+");
		return pattern.matcher(text).matches();
	}
    
    public static boolean isValidAlphanumericCode(String code) {
    	if(TextUtils.isEmpty(code)){
    		return false;
    	}
    	
    	// Requires at least 4 characters, with no upper bound.
    	if( code.length() < 4){
    		return false;
    	}
		return isAlphanumeric(code);
	}

  
}
