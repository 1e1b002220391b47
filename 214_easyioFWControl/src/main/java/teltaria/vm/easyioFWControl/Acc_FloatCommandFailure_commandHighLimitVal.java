/*
 * Reads and writes the float commandHighLimitVal of a FloatCommandFailure; an argument of another
 * class throws ClassCastException.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatCommandFailure_commandHighLimitVal extends SlotAccessor
{
 public final float getFloat(Object x) { return ((FloatCommandFailure)x).commandHighLimitVal; }
 public final void setFloat(Object x, float v) { ((FloatCommandFailure)x).commandHighLimitVal = v; }  
}
