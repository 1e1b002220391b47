/*
 * Reads and writes the long offset field of an NtpService; any other instance type fails the cast.
 */
package teltaria.vm.easyioFWNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_NtpService_offset extends SlotAccessor
{
  public final long getLong(Object inst) { return ((NtpService)inst).offset; }   

  public final void setLong(Object inst, long val) { ((NtpService)inst).offset = val; }

}
