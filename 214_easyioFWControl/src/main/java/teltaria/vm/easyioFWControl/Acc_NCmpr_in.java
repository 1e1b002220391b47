/*
 * Gets and sets the float in field of an NCmpr object.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_NCmpr_in extends SlotAccessor
{
 public final float getFloat(Object x) { return ((NCmpr)x).in; }
 public final void setFloat(Object x, float v) { ((NCmpr)x).in = v; }  
}
