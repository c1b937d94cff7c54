/*
 * Serializable status block for a service response: an acknowledgement string, build, timestamp
 * and version strings, a list of extension entries and a list of errors, each error optionally
 * carrying per-field errors. The nested types only hold public fields and offer toString for
 * logging; no validation or defaults are applied, so any field may be null.
 */
package ctrip.android.destination.view.comment.mvp.draft.model;

import java.io.Serializable;
import java.util.List;

public class ResponseStatus implements Serializable {

    /**
     * 状态码
     */
    public String Ack;
    public String Build;
    public String Timestamp;
    /**
     * The field shares its name with the nested Extension type; in the type argument Java resolves
     * Extension to the class, so both can coexist.
     */
    public List<Extension> Extension;
    public String Version;

    /**
     * 错误信息列表
     */
    public List<Error> Errors;


    public static class Extension implements Serializable {

        /**
         * 扩展信息标识
         */
        public String Id;

        /**
         * 扩展信息版本号
         */
        public String Version;

        /**
         * 扩展信息格式
         */
        public String ContentType;

        /**
         * 扩展信息详细值
         */
        public String Value;

        @Override
        public String toString() {
            return "Extension{" +
                    "Id='" + Id + '\'' +
                    ", Version='" + Version + '\'' +
                    ", ContentType='" + ContentType + '\'' +
                    ", Value='" + Value + '\'' +
                    '}';
        }
    }

    /**
     * Inside ResponseStatus the simple name Error means this nested class, not java.lang.Error;
     * code here that needs the platform type must qualify it.
     */
    public static class Error implements Serializable {

        /**
         * 错误说明
         */
        public String Message;

        /**
         * 错误代码
         */
        public String ErrorCode;

        /**
         * 错误堆栈信息
         */
        public String StackTrace;

        /**
         * 严重程度编码
         */
        public String SeverityCode;

        public List<ErrorField> ErrorFields;

        /**
         * 错误分类
         */
        public String ErrorClassification;

        @Override
        public String toString() {
            // Null fields appear as the text null; ErrorFields is printed through List.toString,
            // which calls the toString of each ErrorField below.
            return "Error{" +
                    "Message='" + Message + '\'' +
                    ", ErrorCode='" + ErrorCode + '\'' +
                    ", StackTrace='" + StackTrace + '\'' +
                    ", SeverityCode='" + SeverityCode + '\'' +
                    ", ErrorFields=" + ErrorFields +
                    ", ErrorClassification='" + ErrorClassification + '\'' +
                    '}';
        }

        public static class ErrorField implements Serializable {

            /**
             * 字段名称
             */
            public String FieldName;

            /**
             * 错误代码
             */
            public String ErrorCode;

            /**
             * 错误信息
             */
            public String Message;

            @Override
            public String toString() {
                // The label reads ErrorFields even though this prints one entry, so a list shows
                // as [ErrorFields{...}, ErrorFields{...}].
                return "ErrorFields{" +
                        "FieldName='" + FieldName + '\'' +
                        ", ErrorCode='" + ErrorCode + '\'' +
                        ", Message='" + Message + '\'' +
                        '}';
            }
        }
    }
}
