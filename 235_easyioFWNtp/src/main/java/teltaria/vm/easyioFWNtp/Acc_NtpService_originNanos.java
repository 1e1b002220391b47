/*
 * Reads and writes the long originNanos field of an NtpService through the SlotAccessor getter and
 * setter.
 */
package teltaria.vm.easyioFWNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_NtpService_originNanos extends SlotAccessor
{
  public final long getLong(Object inst) { return ((NtpService)inst).originNanos; }   

  public final void setLong(Object inst, long val) { ((NtpService)inst).originNanos = val; }

}
