/*
 * Reads the DnsService faultCause buffer for reflective slot access by casting the target object.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

/**
 * DnsService::faultCause
 */
public final class Acc_DnsService_faultCause extends SlotAccessor
{

  public final Object getBuf(Object self)
  {
    return ((DnsService)self).faultCause;
  }
}
