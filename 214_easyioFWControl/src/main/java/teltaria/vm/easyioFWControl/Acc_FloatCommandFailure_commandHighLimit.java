/*
 * Gives getFloat and setFloat direct access to the float commandHighLimit field of a
 * FloatCommandFailure object.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatCommandFailure_commandHighLimit extends SlotAccessor
{
 public final float getFloat(Object x) { return ((FloatCommandFailure)x).commandHighLimit; }
 public final void setFloat(Object x, float v) { ((FloatCommandFailure)x).commandHighLimit = v; }  
}
