/*
 * Reads and writes the manualOverrideOff byte of a DigitalOutput; the value is stored exactly as
 * given.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutput_manualOverrideOff extends SlotAccessor
{
  public final byte getBool(Object obj)         { return ((DigitalOutput)obj).manualOverrideOff; }
  public final void setBool(Object obj, byte v) { ((DigitalOutput)obj).manualOverrideOff = v; }
}
