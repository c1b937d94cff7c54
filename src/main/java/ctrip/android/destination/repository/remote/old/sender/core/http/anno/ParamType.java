/*
 * Two parameter kinds, STRING and FILE, with codes 0 and 1, which getIntMethod returns.
 */
package ctrip.android.destination.repository.remote.old.sender.core.http.anno;

public enum ParamType
{
    STRING(0), FILE(1);

    private int code = 0;

    // 构造方法
    private ParamType(int code)
    {
        this.code = code;
    }

    public int getIntMethod()
    {
        return code;
    }

}
