/*
 * Reads and writes the outOfService byte of a DigitalInput; the value is stored exactly as given.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalInput_outOfService extends SlotAccessor
{
  public final byte getBool(Object obj)         { return ((DigitalInput)obj).outOfService; }
  public final void setBool(Object obj, byte v) { ((DigitalInput)obj).outOfService = v; }

}
