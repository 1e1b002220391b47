/*
 * Reads and writes the receiveNanos long of an NtpService through getLong and setLong, casting the
 * untyped instance first.
 */
package teltaria.vm.easyioNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_NtpService_receiveNanos extends SlotAccessor
{
  public final long getLong(Object inst)                   { return ((NtpService)inst).receiveNanos; }
  public final void setLong(Object inst, long val)         { ((NtpService)inst).receiveNanos = val;  }
}
