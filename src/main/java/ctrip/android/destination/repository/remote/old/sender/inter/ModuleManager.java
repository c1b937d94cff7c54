/*
 * Static accessors that ask this tree's BeanFactory for the proxy of each sender interface, so
 * callers reach DistrictLinkedSender, TtdSender, DistrictJournalSender and
 * DestinationActivitySender through one place instead of building proxies themselves.
 */
package ctrip.android.destination.repository.remote.old.sender.inter;

import ctrip.android.destination.repository.remote.old.sender.help.BeanFactory;

/**
 * Hands out the proxies of this tree's sender interfaces, made by BeanFactory.
 */
public class ModuleManager {

    public static DistrictLinkedSender getDistrictLinkedSender() {
        return BeanFactory.getInstance4Interface(DistrictLinkedSender.class);
    }

    public static TtdSender getTtdSender() {
        return BeanFactory.getInstance4Interface(TtdSender.class);
    }

    public static DistrictJournalSender getDistrictJournalSender() {
        return BeanFactory.getInstance4Interface(DistrictJournalSender.class);
    }

    public static DestinationActivitySender getDestinationActivitySender() {
        return BeanFactory.getInstance4Interface(DestinationActivitySender.class);
    }
}
