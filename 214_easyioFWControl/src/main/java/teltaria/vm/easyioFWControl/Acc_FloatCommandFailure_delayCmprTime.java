/*
 * Exposes the int delayCmprTime of a FloatCommandFailure through getInt and setInt, casting the
 * argument first.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatCommandFailure_delayCmprTime extends SlotAccessor
{
 public final int getInt(Object x) { return ((FloatCommandFailure)x).delayCmprTime; }
 public final void setInt(Object x, int v) { ((FloatCommandFailure)x).delayCmprTime = v; }  
}
