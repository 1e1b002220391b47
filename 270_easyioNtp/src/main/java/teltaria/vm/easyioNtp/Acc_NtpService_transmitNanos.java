/*
 * Reads and writes the transmitNanos long of an NtpService through getLong and setLong, casting
 * the untyped instance first.
 */
package teltaria.vm.easyioNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_NtpService_transmitNanos extends SlotAccessor
{
  public final long getLong(Object inst)                   { return ((NtpService)inst).transmitNanos; }
  public final void setLong(Object inst, long val)         { ((NtpService)inst).transmitNanos = val;  }
}
