/* Host stand-in: the keys of the host's business attributes. */
package ctrip.business.controller;

public enum CacheKeyEnum {
    user_id
}
