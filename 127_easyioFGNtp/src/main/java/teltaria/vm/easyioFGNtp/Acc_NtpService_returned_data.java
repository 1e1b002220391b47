/*
 * Returns the NtpService.returned_data reference itself through getBuf; the slot has no setter.
 */
package teltaria.vm.easyioFGNtp;

import teltaria.vm.SlotAccessor;

/**
 * Accessors for NtpService.returned_data
 */
public final class Acc_NtpService_returned_data extends SlotAccessor
{
  public Object getBuf(Object self) { return ((NtpService)self).returned_data; }
}
