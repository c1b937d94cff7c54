/*
 * Four request kinds, each with a fixed integer code from 0 to 3 that getIntMethod returns.
 */
package ctrip.android.destination.repository.remote.old.sender.core.http.anno;

public enum HttpMethod
{
    GET(0), POST(1) ,POST_FILE(2),POST_IMG(3);

    private int code;

    // 构造方法
    private HttpMethod(int code)
    {
        this.code = code;
    }

    public int getIntMethod()
    {
        return code;
    }

}
