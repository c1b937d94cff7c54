/*
 * getBodyKey ignores isDomestic for the phone list, which always gets
 * GSPhoneCountry.SELECT_PHONE_CITY. Every other kind maps alike, so Ticket and Local give the same
 * key.
 */
package ctrip.android.destination.view.citylist;

/**
 * The kinds of city list. Each shows the domestic or the overseas destinations of the city
 * database (body keys 4134 and 4135), but the phone list, which shows the countries of the bundled
 * phone-code file.
 */
public enum CityListType {
    Phone, Itinerary, Ticket, Base, Ask, Common, District, LocalCity, Local;

    public static int getBodyKey(CityListType type, boolean isDomestic) {
        if (type == Phone) {
            return GSPhoneCountry.SELECT_PHONE_CITY;
        }
        return isDomestic ? 4134 : 4135;
    }
}
