/*
 * Serializable holder for one catalog category: its names, image URL, type, size and overseas
 * flag, plus the pages it contains.
 */
package ctrip.android.destination.view.strategy.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class OneCategoryEntity implements Serializable {

    public String catalog_name;

    public String catalog_ename;

    public String catalog_imageurl;

    public int category_type;

    public int total_size;

    public boolean IsOverSeas;

    public ArrayList<OnePageEntity> pages = new ArrayList<>();
}
