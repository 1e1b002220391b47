/*
 * Reads and writes the float CutInOffset of an NCmpr after casting the argument.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_NCmpr_CutInOffset extends SlotAccessor
{
 public final float getFloat(Object x) { return ((NCmpr)x).CutInOffset; }
 public final void setFloat(Object x, float v) { ((NCmpr)x).CutInOffset = v; }  
}
