/*
 * Reads the DnsService lastResult buffer for reflective slot access by casting the target object.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

/**
 * DnsService::lastResult
 */
public final class Acc_DnsService_lastResult extends SlotAccessor
{

  public final Object getBuf(Object self)
  {
    return ((DnsService)self).lastResult;
  }
}
