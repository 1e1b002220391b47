/*
 * Reads and writes the roundTripDelay long of an NtpService through getLong and setLong, casting
 * the untyped instance first.
 */
package teltaria.vm.easyioNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_NtpService_roundTripDelay extends SlotAccessor
{
  public final long getLong(Object inst)                   { return ((NtpService)inst).roundTripDelay; }
  public final void setLong(Object inst, long val)         { ((NtpService)inst).roundTripDelay = val;  }
}
