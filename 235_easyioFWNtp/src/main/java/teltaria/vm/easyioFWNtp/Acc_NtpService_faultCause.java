/*
 * Exposes NtpService.faultCause read-only, with getBuf returning the field object itself.
 */
package teltaria.vm.easyioFWNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_NtpService_faultCause extends SlotAccessor
{
  public final Object getBuf(Object inst) { return ((NtpService)inst).faultCause; }

}
