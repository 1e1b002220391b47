/*
 * Gets and sets the float out field of an Offset object.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Offset_out extends SlotAccessor
{
 public final float getFloat(Object x) { return ((Offset)x).out; }
 public final void setFloat(Object x, float v) { ((Offset)x).out = v; }  
}
