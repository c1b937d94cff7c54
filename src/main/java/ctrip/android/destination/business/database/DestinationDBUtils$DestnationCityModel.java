/*
 * City model extended with coordinates and an uppercase index letter, filled from destination
 * database rows.
 */
package ctrip.android.destination.business.database;

import ctrip.business.viewmodel.CityModel;

/**
 * 目的地业务Model
 */
public class DestinationDBUtils$DestnationCityModel extends CityModel {
    private static final long serialVersionUID = -2604213009880620634L;
    public String latitude;
    public String longitude;
    public String firstLetter;
}
