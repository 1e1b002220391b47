/*
 * Gets and sets the int APDU_Retries of a BACnetService, storing the given value unchanged.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetService_APDU_Retries extends SlotAccessor
{
  public final int getInt(Object obj) { return ((BACnetService)obj).APDU_Retries; }
  public final void setInt(Object obj, int x) { ((BACnetService)obj).APDU_Retries = x; }
}
