/*
 * Returns the NtpService.hostAddress reference itself through getBuf; no setter is offered.
 */
package teltaria.vm.easyioFGNtp;

import teltaria.vm.SlotAccessor;

/**
 * Accessors for NtpService.hostAddress
 */
public final class Acc_NtpService_hostAddress extends SlotAccessor
{
  public Object getBuf(Object self) { return ((NtpService)self).hostAddress; }
}
