/*
 * Slot accessor that casts its argument to testdns and returns that component's hostname buffer.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

public final class Acc_testdns_hostname extends SlotAccessor
{

  public final Object getBuf(Object obj)
  {
    return ((testdns)obj).hostname;
  }
}
