/*
 * Returns the returned_data buffer of an NtpService; there is no setter.
 */
package teltaria.vm.easyioNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_NtpService_returned_data extends SlotAccessor
{
  public final Object getBuf(Object inst)                  { return ((NtpService)inst).returned_data; }
}
