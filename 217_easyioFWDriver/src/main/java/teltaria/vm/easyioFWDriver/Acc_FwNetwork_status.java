/*
 * Gets and sets the int status of an object cast to FwNetwork, with no range checks.
 */
package teltaria.vm.easyioFWDriver;

import teltaria.vm.SlotAccessor;

public final class Acc_FwNetwork_status extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((FwNetwork)o).status;
  }

  public final void setInt(Object o, int x)
  {
    ((FwNetwork)o).status = x;
  }
}
