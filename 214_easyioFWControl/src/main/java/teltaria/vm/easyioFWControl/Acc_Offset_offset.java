/*
 * Reads and writes the float offset field of an Offset after casting the argument.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Offset_offset extends SlotAccessor
{
 public final float getFloat(Object x) { return ((Offset)x).offset; }
 public final void setFloat(Object x, float v) { ((Offset)x).offset = v; }  
}
