/*
 * Reads interOutputDelay as unsigned 0..65535 by masking the short, and setInt keeps the low 16
 * bits, so -1 reads back as 65535.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutput_interOutputDelay extends SlotAccessor
{
  public final int getInt(Object obj)         { return ((DigitalOutput)obj).interOutputDelay & 0xffff; }
  public final void setInt(Object obj, int v) { ((DigitalOutput)obj).interOutputDelay = (short)v; }

}
