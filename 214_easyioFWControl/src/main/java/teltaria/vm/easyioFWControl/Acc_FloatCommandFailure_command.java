/*
 * Reads and writes the float command of a FloatCommandFailure, casting the untyped argument to
 * that class first.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatCommandFailure_command extends SlotAccessor
{
 public final float getFloat(Object x) { return ((FloatCommandFailure)x).command; }
 public final void setFloat(Object x, float v) { ((FloatCommandFailure)x).command = v; }  
}
