/*
 * Gives reflective int get and set access to the DnsService timeout field by casting the target
 * object.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

/**
 * DnsService::timeout
 */
public final class Acc_DnsService_timeout extends SlotAccessor
{

  public final int getInt(Object self)
  {
    return ((DnsService)self).timeout;
  }

  public final void setInt(Object self, int val)
  {
    ((DnsService)self).timeout = val;
  }
}
