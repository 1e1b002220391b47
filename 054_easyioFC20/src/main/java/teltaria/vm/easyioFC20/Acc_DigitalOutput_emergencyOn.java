/*
 * Gets and sets the emergencyOn byte of a DigitalOutput; casting obj throws ClassCastException for
 * other types.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutput_emergencyOn extends SlotAccessor
{
  public final byte getBool(Object obj)         { return ((DigitalOutput)obj).emergencyOn; }
  public final void setBool(Object obj, byte v) { ((DigitalOutput)obj).emergencyOn = v; }
}
