/*
 * Gets and sets the float out field of a BACSvrSchAnalog through getFloat and setFloat.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchAnalog_out extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((BACSvrSchAnalog)obj).out; }
  public final void setFloat(Object obj, float x) { ((BACSvrSchAnalog)obj).out = x; }
}
