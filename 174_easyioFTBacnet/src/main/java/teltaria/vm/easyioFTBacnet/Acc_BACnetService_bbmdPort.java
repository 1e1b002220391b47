/*
 * Gives SlotAccessor callers int get and set access to a BACnetService's bbmdPort field.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetService_bbmdPort extends SlotAccessor
{
  public final int getInt(Object obj){ return ((BACnetService)obj).bbmdPort; }
  public final void setInt(Object obj, int val){ ((BACnetService)obj).bbmdPort = val; }
}
