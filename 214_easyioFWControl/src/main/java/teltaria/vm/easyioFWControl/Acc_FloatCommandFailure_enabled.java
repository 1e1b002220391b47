/*
 * Gets and sets the enabled flag of a FloatCommandFailure, stored as a byte, not a boolean.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatCommandFailure_enabled extends SlotAccessor
{
 public final byte getBool(Object x) { return ((FloatCommandFailure)x).enabled; }
 public final void setBool(Object x, byte v) { ((FloatCommandFailure)x).enabled = v; }  
}
