/*
 * Returns the NtpService sent_data field object from getBuf; no setter is defined.
 */
package teltaria.vm.easyioFWNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_NtpService_sent_data extends SlotAccessor
{
  public final Object getBuf(Object inst) { return ((NtpService)inst).sent_data; }

}
