/*
 * Gets and sets the int bbmdPort of a BACnetService, storing the given value unchanged.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetService_bbmdPort extends SlotAccessor
{
  public final int getInt(Object obj) { return ((BACnetService)obj).bbmdPort; }
  public final void setInt(Object obj, int x) { ((BACnetService)obj).bbmdPort = x; }
}
