/*
 * Reads and writes the long receiveNanos field of an NtpService through the SlotAccessor long
 * getter and setter.
 */
package teltaria.vm.easyioFWNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_NtpService_receiveNanos extends SlotAccessor
{
  public final long getLong(Object inst) { return ((NtpService)inst).receiveNanos; }   

  public final void setLong(Object inst, long val) { ((NtpService)inst).receiveNanos = val; }

}
