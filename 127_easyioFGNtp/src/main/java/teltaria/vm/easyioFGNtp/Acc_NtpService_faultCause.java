/*
 * Returns the NtpService.faultCause reference itself through getBuf; this slot has no setter.
 */
package teltaria.vm.easyioFGNtp;

import teltaria.vm.SlotAccessor;

/**
 * Accessors for NtpService.faultCause
 */
public final class Acc_NtpService_faultCause extends SlotAccessor
{
  public Object getBuf(Object self) { return ((NtpService)self).faultCause; }
}
