/*
 * Single callback with no arguments, signalling that a node list changed.
 */
package ctrip.android.destination.view.travels.edit;

interface NodeListChangeListener
{

    void onNodeListChanged();
}
