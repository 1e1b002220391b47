/*
 * Returns the NtpService.sent_data reference itself through getBuf; the slot has no setter.
 */
package teltaria.vm.easyioFGNtp;

import teltaria.vm.SlotAccessor;

/**
 * Accessors for NtpService.sent_data
 */
public final class Acc_NtpService_sent_data extends SlotAccessor
{
  public Object getBuf(Object self) { return ((NtpService)self).sent_data; }
}
