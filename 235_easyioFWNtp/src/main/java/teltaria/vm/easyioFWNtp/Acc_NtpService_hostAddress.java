/*
 * Returns the NtpService hostAddress field object from getBuf; no setter is defined.
 */
package teltaria.vm.easyioFWNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_NtpService_hostAddress extends SlotAccessor
{
  public final Object getBuf(Object inst) { return ((NtpService)inst).hostAddress; }

}
