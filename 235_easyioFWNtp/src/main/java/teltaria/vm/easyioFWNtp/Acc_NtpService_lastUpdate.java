/*
 * Returns the NtpService lastUpdate field object from getBuf; no setter is defined.
 */
package teltaria.vm.easyioFWNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_NtpService_lastUpdate extends SlotAccessor
{
  public final Object getBuf(Object inst) { return ((NtpService)inst).lastUpdate; }

}
