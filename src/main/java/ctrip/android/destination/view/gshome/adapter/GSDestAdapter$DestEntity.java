/*
 * Plain data for one destination tile: an image URL plus title and subtitle texts.
 */
package ctrip.android.destination.view.gshome.adapter;

public class GSDestAdapter$DestEntity {
    public String imageUrl;
    public String subtitle;
    public String title;
}
