/*
 * Exposes the byte outputType as an unsigned int from 0 to 255, so a setter value of 300 is
 * truncated and read back as 44.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogOutput_outputType extends SlotAccessor
{
  public final int getInt(Object obj) { return ((AnalogOutput)obj).outputType & 0xff; }
  public final void  setInt(Object obj, int x) { ((AnalogOutput)obj).outputType = (byte)x; }
}
