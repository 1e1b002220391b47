/*
 * Gets and sets the float nextOut of a BACSvrSchAnalog, unlike the byte nextOut of the calendar.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchAnalog_nextOut extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((BACSvrSchAnalog)obj).nextOut; }
  public final void setFloat(Object obj, float x) { ((BACSvrSchAnalog)obj).nextOut = x; }
}
