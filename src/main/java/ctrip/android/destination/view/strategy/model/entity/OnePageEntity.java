/*
 * Serializable page inside a category, with its title, ids and position, and the parent sections
 * shown on it.
 */
package ctrip.android.destination.view.strategy.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class OnePageEntity implements Serializable {

    public String catalog_name;

    public String title;

    public int category_type;

    public int onePageId;

    public int index;

    public ArrayList<OnePageItemParentEntity> children = new ArrayList<>();
}
