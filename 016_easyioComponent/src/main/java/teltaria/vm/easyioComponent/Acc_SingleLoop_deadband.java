/*
 * Exposes the SingleLoop deadband float directly; any value, including negative ones, is stored
 * unchanged.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SingleLoop_deadband extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((SingleLoop)obj).deadband; }
  public final void setFloat(Object obj, float val) { ((SingleLoop)obj).deadband = val; }
}
