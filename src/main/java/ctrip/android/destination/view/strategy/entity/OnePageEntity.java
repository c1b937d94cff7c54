/*
 * Serializable page within a category, carrying its id, catalog name, type, position and title,
 * with an empty list of sections to fill.
 */
package ctrip.android.destination.view.strategy.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class OnePageEntity implements Serializable{
    public int onePageId;
	public String catalog_name;
    public int category_type;
	public int index;
    public String title;
    public ArrayList<OnePageItemParentEntity> children = new ArrayList<OnePageItemParentEntity>();
}
