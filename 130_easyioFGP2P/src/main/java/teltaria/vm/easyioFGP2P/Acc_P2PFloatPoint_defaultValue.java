/*
 * Slot accessor that gets and sets a P2PFloatPoint's defaultValue float, casting the object it is
 * given to P2PFloatPoint first.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PFloatPoint_defaultValue extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((P2PFloatPoint)obj).defaultValue;
  }

  public final void setFloat(Object obj, float val)
  {
    ((P2PFloatPoint)obj).defaultValue = val;
  }
}
