/* Host stand-in: one row of the host's city list, wrapping a city. */
package ctrip.business.viewmodel;

import java.io.Serializable;

public class CityModelForCityList implements Serializable {
    public CityModel cityModel;
    public boolean isFromPositionLocation;
}
