/*
 * Reads and writes the int timeout field of an NtpService through the SlotAccessor getter and
 * setter.
 */
package teltaria.vm.easyioFWNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_NtpService_timeout extends SlotAccessor
{
  public final int getInt(Object inst) { return ((NtpService)inst).timeout; }   

  public final void setInt(Object inst, int val) { ((NtpService)inst).timeout = val; }

}
