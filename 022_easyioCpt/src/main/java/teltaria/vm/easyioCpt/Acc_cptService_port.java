/*
 * Slot accessor that casts the passed object to cptService to get or set its int port.
 */
package teltaria.vm.easyioCpt;

import teltaria.vm.SlotAccessor;

/**
 * An accessor for cptService.port property
 */
public final class Acc_cptService_port extends SlotAccessor
{

  public final int getInt(Object obj)
  {
    return ((cptService)obj).port;
  }

  public final void setInt(Object obj, int v)
  {
    ((cptService)obj).port = v;
  }
}
