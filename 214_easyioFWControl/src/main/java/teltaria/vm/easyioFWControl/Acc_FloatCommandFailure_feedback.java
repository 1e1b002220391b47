/*
 * Reads and writes the float feedback field of a FloatCommandFailure, unlike the byte feedback of
 * BooleanCommandFailure.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatCommandFailure_feedback extends SlotAccessor
{
 public final float getFloat(Object x) { return ((FloatCommandFailure)x).feedback; }
 public final void setFloat(Object x, float v) { ((FloatCommandFailure)x).feedback = v; }  
}
