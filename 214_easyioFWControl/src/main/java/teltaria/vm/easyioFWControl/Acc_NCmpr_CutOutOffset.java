/*
 * Reads and writes the float CutOutOffset of an NCmpr after casting the argument.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_NCmpr_CutOutOffset extends SlotAccessor
{
 public final float getFloat(Object x) { return ((NCmpr)x).CutOutOffset; }
 public final void setFloat(Object x, float v) { ((NCmpr)x).CutOutOffset = v; }  
}
