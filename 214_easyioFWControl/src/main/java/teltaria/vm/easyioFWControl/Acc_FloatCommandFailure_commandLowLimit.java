/*
 * Gives getFloat and setFloat direct access to the float commandLowLimit field of a
 * FloatCommandFailure object.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatCommandFailure_commandLowLimit extends SlotAccessor
{
 public final float getFloat(Object x) { return ((FloatCommandFailure)x).commandLowLimit; }
 public final void setFloat(Object x, float v) { ((FloatCommandFailure)x).commandLowLimit = v; }  
}
