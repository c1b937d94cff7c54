/*
 * Serializable holder for one catalog category with its names, type, size and image URL, plus its
 * pages, which start as an empty list.
 */
package ctrip.android.destination.view.strategy.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class OneCategoryEntity implements Serializable {
	public int total_size;
	public String catalog_name;
	public String catalog_ename;
    public int category_type;
	public String catalog_imageurl;
    public ArrayList<OnePageEntity> pages = new ArrayList<OnePageEntity>();

    // 是否是海外标记
    public boolean IsOverSeas;
    
	
}
