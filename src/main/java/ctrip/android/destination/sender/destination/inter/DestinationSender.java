/*
 * Static accessors hand out sender interfaces. Each one is obtained by passing an interface class
 * and a newly built handler object to SenderFactory.getOrCreateProxy. Most interfaces are paired
 * with a SenderTransport, IDestinationService with an HttpProxyHandler, and IItineraryAction with
 * an AsyncProxyHandler. Many accessors only forward to another one, so the same interface can be
 * reached under several names. The itinerary accessors also write shared static state in
 * TempDataDao.
 */
package ctrip.android.destination.sender.destination.inter;

import android.content.Context;

import ctrip.android.destination.sender.destination.support.SenderTransport;
import ctrip.android.destination.sender.destination.core.async.AsyncProxyHandler;
import ctrip.android.destination.sender.destination.core.http.HttpProxyHandler;
import ctrip.android.destination.sender.destination.core.tempdata.TempDataDao;
import ctrip.android.destination.sender.destination.help.SenderFactory;
import ctrip.business.controller.BusinessController;

public class DestinationSender {

    /** The sender interfaces that callers reach through getInstance() and getDefault(). */
    public interface Senders extends TtdSender, DistrictLinkedSender, DistrictJournalSender, StrategySender, TransportSender {
    }

    /**
     * Returns one object typed as the joined Senders interface, so a caller needing several of its
     * parts can use it instead of the single-interface getters below.
     */
    public static Senders getInstance() {
        return SenderFactory.getOrCreateProxy(Senders.class, new SenderTransport());
    }

    /**
     * Only forwards to getInstance, so both ask the factory for Senders.class.
     */
    public static Senders getDefault() {
        return getInstance();
    }

    /**
     * getLinkedSender and getAskSender both forward to getDistrictLinkedSender, so a change of
     * handler belongs there.
     */
    public static DistrictLinkedSender getLinkedSender() {
        return getDistrictLinkedSender();
    }

    public static DistrictLinkedSender getAskSender() {
        return getDistrictLinkedSender();
    }

    public static DistrictJournalSender getDistrictAction() {
        return getDistrictJournalSender();
    }

    /**
     * getMerchantSender and getDistrictSender both forward to getMerchantsSender.
     */
    public static MerchantsSender getMerchantSender() {
        return getMerchantsSender();
    }

    public static MerchantsSender getDistrictSender() {
        return getMerchantsSender();
    }

    /**
     * The three upload and journal getters all forward to getDestinationService and share its
     * HttpProxyHandler pairing.
     */
    public static IDestinationService getUploadSender() {
        return getDestinationService();
    }

    public static IDestinationService getImageUploadSender() {
        return getDestinationService();
    }

    public static IDestinationService getJournalSender() {
        return getDestinationService();
    }

    public static TransportSender getTransportSender() {
        return SenderFactory.getOrCreateProxy(TransportSender.class, new SenderTransport());
    }

    public static MerchantsSender getMerchantsSender() {
        return SenderFactory.getOrCreateProxy(MerchantsSender.class, new SenderTransport());
    }

    public static TtdSender getTtdSender() {
        return SenderFactory.getOrCreateProxy(TtdSender.class, new SenderTransport());
    }

    public static DistrictJournalSender getDistrictJournalSender() {
        return SenderFactory.getOrCreateProxy(DistrictJournalSender.class, new SenderTransport());
    }

    public static DestinationActivitySender getDestinationActivitySender() {
        return SenderFactory.getOrCreateProxy(DestinationActivitySender.class, new SenderTransport());

    }

    public static DistrictLinkedSender getDistrictLinkedSender() {
        return SenderFactory.getOrCreateProxy(DistrictLinkedSender.class, new SenderTransport());

    }

    /**
     * Unlike the SenderTransport getters, this one passes an HttpProxyHandler to the factory.
     */
    public static IDestinationService getDestinationService() {
        IDestinationService oDestinationService = SenderFactory.getOrCreateProxy(IDestinationService.class, new HttpProxyHandler());
        return oDestinationService;

    }

    /**
     * Both overloads store the application in TempDataDao.context on every call, before the proxy
     * is obtained.
     */
    public static IItineraryAction getItineraryAction(Context context) {
        TempDataDao.context = BusinessController.getApplication();
        // Both itinerary overloads pair the interface with an AsyncProxyHandler.
        IItineraryAction itineraryAction = SenderFactory.getOrCreateProxy(IItineraryAction.class, new AsyncProxyHandler());
        return itineraryAction;
    }

    public static IItineraryAction getItineraryAction() {
        TempDataDao.context = BusinessController.getApplication();
        return SenderFactory.getOrCreateProxy(IItineraryAction.class, new AsyncProxyHandler());
    }

    public static StrategySender getStrategySender() {
        return SenderFactory.getOrCreateProxy(StrategySender.class, new SenderTransport());
    }

    public static ErrorCheckSender getErrorCheckSender() {
        return SenderFactory.getOrCreateProxy(ErrorCheckSender.class, new SenderTransport());
    }
}
