package ctrip.android.destination.sender.destination.inter;

import android.content.Context;

import ctrip.android.destination.sender.destination.common.SenderProxy;
import ctrip.android.destination.sender.destination.core.http.HttpProxy;
import ctrip.android.destination.sender.destination.core.tempdata.TempDataDao;
import ctrip.android.destination.sender.destination.core.thread.ThreadProxy;
import ctrip.android.destination.sender.destination.help.BeanFactory;
import ctrip.business.controller.BusinessController;

/**
 * Hands out proxy implementations of the sender interfaces; each call builds a new proxy handler.
 */
public class ModuleManager {
	
	public static MapSender getMapSender(){
		return BeanFactory.getInstance4Interface(MapSender.class, new SenderProxy());
	}
	public static MerchantsSender getMerchantsSender(){
		return BeanFactory.getInstance4Interface(MerchantsSender.class,  new SenderProxy());
	}
	
	public static TtdSender getTtdSender(){
		return BeanFactory.getInstance4Interface(TtdSender.class, new SenderProxy());
	}
	public static DistrictJournalSender getDistrictJournalSender(){
		return BeanFactory.getInstance4Interface(DistrictJournalSender.class, new SenderProxy());
	}
	public static DestinationActivitySender getDestinationActivitySender(){
		return BeanFactory.getInstance4Interface(DestinationActivitySender.class, new SenderProxy());
	}
	public static DistrictLinkedSender getDistrictLinkedSender(){
		return BeanFactory.getInstance4Interface(DistrictLinkedSender.class, new SenderProxy());
	}
	/**
	 * This service goes through HttpProxy rather than SenderProxy, so its calls are dispatched
	 * differently from the other senders.
	 */
	public static IDestinationService getDestinationService(){
		return BeanFactory.getInstance4Interface(IDestinationService.class, new HttpProxy());
	}
	
	/**
	 * The context argument is ignored; the application context is used so TempDataDao holds no
	 * activity reference.
	 */
	public static IItineraryAction getItineraryAction(Context context){
		// TempDataDao needs its static context set before the ThreadProxy-backed action runs.
		TempDataDao.context = BusinessController.getApplication();
		return BeanFactory.getInstance4Interface(IItineraryAction.class, new ThreadProxy());
	}
	public static IItineraryAction getItineraryAction(){
		TempDataDao.context = BusinessController.getApplication();
		return BeanFactory.getInstance4Interface(IItineraryAction.class, new ThreadProxy());
	}

	public static StrategySender getCyWiki() {
		return BeanFactory.getInstance4Interface(StrategySender.class, new SenderProxy());
	}
	
	public static ErrorCheckSender getErrorCheckSender() {
		return BeanFactory.getInstance4Interface(ErrorCheckSender.class, new SenderProxy());
	}
	
	public static ScheduleSender getScheduleSender() {
		return BeanFactory.getInstance4Interface(ScheduleSender.class, new SenderProxy());
	}

}
