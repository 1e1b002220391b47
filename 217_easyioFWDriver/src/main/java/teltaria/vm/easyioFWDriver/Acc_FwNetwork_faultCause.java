/*
 * Read-only accessor returning an FwNetwork's faultCause as a buffer object.
 */
package teltaria.vm.easyioFWDriver;

import teltaria.vm.SlotAccessor;

public final class Acc_FwNetwork_faultCause extends SlotAccessor
{
  public final Object getBuf(Object o)
  {
    return ((FwNetwork)o).faultCause;
  }
}
