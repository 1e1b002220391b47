/*
 * Gets and sets the float runtime field of a DiscTotalizer through getFloat and setFloat.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_DiscTotalizer_runtime extends SlotAccessor
{
 public final float getFloat(Object x) { return ((DiscTotalizer)x).runtime; }
 public final void setFloat(Object x, float v) { ((DiscTotalizer)x).runtime = v; }  
}
