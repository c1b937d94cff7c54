/*
 * Declares an empty package-private class with no members.
 */
package ctrip.android.destination.view.strategy;

class GSStrategyBusClosure
{
}
