/*
 * Returns the faultCause buffer of an NtpService; there is no setter.
 */
package teltaria.vm.easyioNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_NtpService_faultCause extends SlotAccessor
{
  public final Object getBuf(Object inst)                  { return ((NtpService)inst).faultCause; }
}
