/*
 * Returns the hostAddress buffer of a getFloat passed in as a plain Object.
 */
package teltaria.vm.easyioFGS;

import teltaria.vm.SlotAccessor;

public final class Acc_getFloat_hostAddress extends SlotAccessor
{

  public final Object getBuf(Object $o)
  {
    return ((getFloat)$o).hostAddress;
  }
}
