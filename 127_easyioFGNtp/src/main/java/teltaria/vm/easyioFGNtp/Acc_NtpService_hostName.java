/*
 * Returns the NtpService.hostName reference itself through getBuf; no setter is offered.
 */
package teltaria.vm.easyioFGNtp;

import teltaria.vm.SlotAccessor;

/**
 * Accessors for NtpService.hostName
 */
public final class Acc_NtpService_hostName extends SlotAccessor
{
  public Object getBuf(Object self) { return ((NtpService)self).hostName; }
}
