/*
 * Reads and writes the destinationNanos long of an NtpService through getLong and setLong, casting
 * the untyped instance first.
 */
package teltaria.vm.easyioNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_NtpService_destinationNanos extends SlotAccessor
{
  public final long getLong(Object inst)                   { return ((NtpService)inst).destinationNanos; }
  public final void setLong(Object inst, long val)         { ((NtpService)inst).destinationNanos = val;  }
}
