/*
 * Tells TitleFragment whether it writes a new title or edits an existing one.
 */
package ctrip.android.destination.view.travels.edit;

enum TitleFragment$PageType
{
    NEW,
    MODIFY;
}
