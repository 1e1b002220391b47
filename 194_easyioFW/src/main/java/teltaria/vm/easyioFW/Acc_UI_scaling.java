/*
 * Reads and writes the UI scaling float through the SlotAccessor float pair, without any
 * conversion.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_UI_scaling extends SlotAccessor
{
 public final float getFloat(Object self) { return ((UI)self).scaling; }
 public final void setFloat(Object self, float val) { ((UI)self).scaling = val; }
}
