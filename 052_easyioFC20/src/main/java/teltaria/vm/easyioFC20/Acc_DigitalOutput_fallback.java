/*
 * Reads and writes the fallback field of a DigitalOutput directly, moving the boolean as a byte.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutput_fallback extends SlotAccessor 
{
  public final byte getBool(Object obj) { return ((DigitalOutput)obj).fallback; }
  public final void setBool(Object obj, byte val) { ((DigitalOutput)obj).fallback = val; }
}
