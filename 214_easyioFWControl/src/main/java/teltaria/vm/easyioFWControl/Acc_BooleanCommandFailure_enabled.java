/*
 * Gets and sets the enabled flag of a BooleanCommandFailure, which is held as a byte rather than a
 * Java boolean.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_BooleanCommandFailure_enabled extends SlotAccessor
{
 public final byte getBool(Object x) { return ((BooleanCommandFailure)x).enabled; }
 public final void setBool(Object x, byte v) { ((BooleanCommandFailure)x).enabled = v; }  
}
