/*
 * Single-method callback that receives one model per item click.
 */
package ctrip.android.destination.view.transport.base;

public interface IItemClick <T>{
	public void onItemClick(T transportModel);
}
