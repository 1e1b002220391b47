/*
 * Exposes the int delayCountDown field of a BooleanCommandFailure through getInt and setInt,
 * assigning values directly without range checks.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_BooleanCommandFailure_delayCountDown extends SlotAccessor
{
 public final int getInt(Object x) { return ((BooleanCommandFailure)x).delayCountDown; }
 public final void setInt(Object x, int v) { ((BooleanCommandFailure)x).delayCountDown = v; }  
}
