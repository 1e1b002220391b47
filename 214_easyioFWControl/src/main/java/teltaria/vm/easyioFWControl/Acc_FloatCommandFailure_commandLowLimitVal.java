/*
 * Reads and writes the float commandLowLimitVal of a FloatCommandFailure; a null argument throws
 * NullPointerException on access.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatCommandFailure_commandLowLimitVal extends SlotAccessor
{
 public final float getFloat(Object x) { return ((FloatCommandFailure)x).commandLowLimitVal; }
 public final void setFloat(Object x, float v) { ((FloatCommandFailure)x).commandLowLimitVal = v; }  
}
