/*
 * Gets and sets the emergencyOff byte of a DigitalOutput; casting obj throws ClassCastException
 * for other types.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutput_emergencyOff extends SlotAccessor
{
  public final byte getBool(Object obj)         { return ((DigitalOutput)obj).emergencyOff; }
  public final void setBool(Object obj, byte v) { ((DigitalOutput)obj).emergencyOff = v; }
}
