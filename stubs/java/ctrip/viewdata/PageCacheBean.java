/* Host stand-in: the base of the host's per-page data caches. */
package ctrip.viewdata;

public class PageCacheBean {
}
