/*
 * Reads and writes the manualOverrideOn byte of a DigitalOutput; the value is stored exactly as
 * given.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutput_manualOverrideOn extends SlotAccessor
{
  public final byte getBool(Object obj)         { return ((DigitalOutput)obj).manualOverrideOn; }
  public final void setBool(Object obj, byte v) { ((DigitalOutput)obj).manualOverrideOn = v; }
}
