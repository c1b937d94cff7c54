/*
 * Gathers the data for a residence page header: ordered slide URLs, a headline, a redirect URL and
 * a historyCities list, with a hash over all four.
 */
package ctrip.android.destination.view.gshome.mvp.submodels;

import ctrip.business.viewmodel.CityModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class GSResidenceHeadModel {

    /**
     * A LinkedHashMap keeps slides in the order they were put; the defaults are empty and non-null
     * so hashCode works before any setter runs.
     */
    private Map<String,String> slideUrls = new LinkedHashMap<String,String>();
    private String headline = "";
    private String redirectUrl = "";
    private ArrayList<CityModel> historyCities = new ArrayList<CityModel>();
    
    public GSResidenceHeadModel() {
        super();

    }

    public GSResidenceHeadModel(
    		Map<String,String> slideUrls, 
    		String headline ,
    		String redirectUrl,
    		ArrayList<CityModel> historyCities) {
        super();
        // Stores the caller's map and list themselves, so later changes to them show through this
        // model.
        this.slideUrls = slideUrls;
        this.headline = headline;
        this.redirectUrl= redirectUrl;
        this.historyCities = historyCities;
    }




	public String getRedirectUrl() {
		return redirectUrl;
	}

	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

	public Map<String, String> getSlideUrls() {
        return slideUrls;
    }

    public void setSlideUrls(Map<String, String> slideUrls) {
        this.slideUrls = slideUrls;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public ArrayList<CityModel> getHistoryCities() {
		return historyCities;
	}

	public void setHistoryCities(ArrayList<CityModel> historyCities) {
		this.historyCities = historyCities;
	}




	@Override
	public int hashCode() {
		// Map and ArrayList hashes follow their contents, so the result changes whenever slides or
		// cities are added, and any null field throws here.
		return slideUrls.hashCode() + headline.hashCode() + historyCities.hashCode()+redirectUrl.hashCode();
	}

    /** A cell of the residence head grid that a click hands on. */
    public static class GridBean {
    }
}
