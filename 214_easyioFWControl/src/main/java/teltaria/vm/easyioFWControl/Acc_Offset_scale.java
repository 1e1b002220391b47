/*
 * Reads and writes the float scale field of an Offset after casting the argument.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Offset_scale extends SlotAccessor
{
 public final float getFloat(Object x) { return ((Offset)x).scale; }
 public final void setFloat(Object x, float v) { ((Offset)x).scale = v; }  
}
