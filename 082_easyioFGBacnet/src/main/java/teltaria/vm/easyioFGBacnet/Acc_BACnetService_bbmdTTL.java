/*
 * Gets and sets the int bbmdTTL of a BACnetService after casting the untyped argument on each
 * call.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetService_bbmdTTL extends SlotAccessor
{
  public final int getInt(Object obj) { return ((BACnetService)obj).bbmdTTL; }
  public final void setInt(Object obj, int x) { ((BACnetService)obj).bbmdTTL = x; }
}
