/*
 * Reads and writes the long transmitNanos field of an NtpService through the SlotAccessor long
 * getter and setter.
 */
package teltaria.vm.easyioFWNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_NtpService_transmitNanos extends SlotAccessor
{
  public final long getLong(Object inst) { return ((NtpService)inst).transmitNanos; }   

  public final void setLong(Object inst, long val) { ((NtpService)inst).transmitNanos = val; }

}
