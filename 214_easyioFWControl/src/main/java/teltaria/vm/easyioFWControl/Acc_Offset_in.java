/*
 * Gets and sets the float in field of an Offset object.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Offset_in extends SlotAccessor
{
 public final float getFloat(Object x) { return ((Offset)x).in; }
 public final void setFloat(Object x, float v) { ((Offset)x).in = v; }  
}
