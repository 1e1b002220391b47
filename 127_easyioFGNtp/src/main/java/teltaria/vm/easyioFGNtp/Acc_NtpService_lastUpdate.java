/*
 * Returns the NtpService.lastUpdate reference itself through getBuf; no setter is offered.
 */
package teltaria.vm.easyioFGNtp;

import teltaria.vm.SlotAccessor;

/**
 * Accessors for NtpService.lastUpdate
 */
public final class Acc_NtpService_lastUpdate extends SlotAccessor
{
  public Object getBuf(Object self) { return ((NtpService)self).lastUpdate; }
}
