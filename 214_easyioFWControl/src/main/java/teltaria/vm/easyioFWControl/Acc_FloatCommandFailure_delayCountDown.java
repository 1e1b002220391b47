/*
 * Exposes the int delayCountDown of a FloatCommandFailure through getInt and setInt, writing
 * values without checks.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatCommandFailure_delayCountDown extends SlotAccessor
{
 public final int getInt(Object x) { return ((FloatCommandFailure)x).delayCountDown; }
 public final void setInt(Object x, int v) { ((FloatCommandFailure)x).delayCountDown = v; }  
}
