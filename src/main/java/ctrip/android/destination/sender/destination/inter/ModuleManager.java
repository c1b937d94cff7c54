/*
 * Hands out the destination module's sender and service interfaces. Each getter pairs an interface
 * with a newly created handler and asks BeanFactory for an instance: a SenderTransport for the
 * senders, an HttpProxy for IDestinationService and a ThreadProxy for IItineraryAction. The
 * itinerary getters also set the static TempDataDao.context before building.
 */
package ctrip.android.destination.sender.destination.inter;

import android.content.Context;

import ctrip.android.destination.sender.destination.support.SenderTransport;
import ctrip.android.destination.sender.destination.core.http.HttpProxy;
import ctrip.android.destination.sender.destination.core.tempdata.TempDataDao;
import ctrip.android.destination.sender.destination.core.thread.ThreadProxy;
import ctrip.android.destination.sender.destination.help.BeanFactory;
import ctrip.business.controller.BusinessController;

/**
 * Holds only static factory methods and no state of its own; the one shared value it touches is
 * TempDataDao.context.
 */
public class ModuleManager {
	
	public static MapSender getMapSender(){
		return BeanFactory.getInstance4Interface(MapSender.class, new SenderTransport());
	}
	public static MerchantsSender getMerchantsSender(){
		return BeanFactory.getInstance4Interface(MerchantsSender.class,  new SenderTransport());
	}
	
	public static TtdSender getTtdSender(){
		return BeanFactory.getInstance4Interface(TtdSender.class, new SenderTransport());
	}
	public static DistrictJournalSender getDistrictJournalSender(){
		return BeanFactory.getInstance4Interface(DistrictJournalSender.class, new SenderTransport());
	}
	public static DestinationActivitySender getDestinationActivitySender(){
		return BeanFactory.getInstance4Interface(DestinationActivitySender.class, new SenderTransport());
	}
	public static DistrictLinkedSender getDistrictLinkedSender(){
		return BeanFactory.getInstance4Interface(DistrictLinkedSender.class, new SenderTransport());
	}
	/**
	 * This service goes through HttpProxy rather than SenderTransport, so its calls are dispatched
	 * differently from the other senders.
	 */
	public static IDestinationService getDestinationService(){
		return BeanFactory.getInstance4Interface(IDestinationService.class, new HttpProxy());
	}
	
	/**
	 * Assigns the application object from BusinessController to TempDataDao's static context
	 * before the action is built; each call overwrites it with that same application.
	 */
	public static IItineraryAction getItineraryAction(Context context){
		TempDataDao.context = BusinessController.getApplication();
		return BeanFactory.getInstance4Interface(IItineraryAction.class, new ThreadProxy());
	}
	/**
	 * Takes the same steps as the overload above, for callers without a Context at hand.
	 */
	public static IItineraryAction getItineraryAction(){
		TempDataDao.context = BusinessController.getApplication();
		return BeanFactory.getInstance4Interface(IItineraryAction.class, new ThreadProxy());
	}

	public static StrategySender getCyWiki() {
		return BeanFactory.getInstance4Interface(StrategySender.class, new SenderTransport());
	}
	
	public static ErrorCheckSender getErrorCheckSender() {
		return BeanFactory.getInstance4Interface(ErrorCheckSender.class, new SenderTransport());
	}
	
	public static ScheduleSender getScheduleSender() {
		return BeanFactory.getInstance4Interface(ScheduleSender.class, new SenderTransport());
	}

}
