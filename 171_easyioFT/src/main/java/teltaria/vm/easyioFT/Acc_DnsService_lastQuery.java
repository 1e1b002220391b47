/*
 * Reads the DnsService lastQuery buffer for reflective slot access by casting the target object.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

/**
 * DnsService::lastQuery
 */
public final class Acc_DnsService_lastQuery extends SlotAccessor
{

  public final Object getBuf(Object self)
  {
    return ((DnsService)self).lastQuery;
  }
}
