/*
 * Invokes NtpService.forceUpdate() on self as a void slot call, after casting self.
 */
package teltaria.vm.easyioFGNtp;

import teltaria.vm.SlotAccessor;

/**
 * Accessors for NtpService.forceUpdate
 */
public final class Acc_NtpService_forceUpdate extends SlotAccessor
{
  public void invokeVoid(Object self) { ((NtpService)self).forceUpdate(); }
}
