/*
 * Supplies the host, path and token for a request configuration.
 */
package ctrip.android.destination.sender.destination.core.config;

/**
 * 请求配置接口
 */
public interface ServerConfig {
	public String getHost();
	public String getPath();
	public String getToken();
}
