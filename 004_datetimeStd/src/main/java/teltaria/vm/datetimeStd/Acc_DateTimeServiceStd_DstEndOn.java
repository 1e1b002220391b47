/*
 * Gives int access to DstEndOn; the 0xff mask makes a stored byte of -1 read back as 255.
 */
package teltaria.vm.datetimeStd;

import teltaria.vm.SlotAccessor;

public final class Acc_DateTimeServiceStd_DstEndOn extends SlotAccessor
{

  public final int getInt(Object obj) { return ((DateTimeServiceStd)obj).DstEndOn & 0xff; }
  public final void setInt(Object obj, int val) { ((DateTimeServiceStd)obj).DstEndOn = (byte)val; }
}
