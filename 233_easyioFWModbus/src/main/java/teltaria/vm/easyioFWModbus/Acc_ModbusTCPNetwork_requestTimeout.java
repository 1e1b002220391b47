/*
 * Gets and sets a ModbusTCPNetwork's requestTimeout int for VM slot access; a target of any other
 * type fails at the cast.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusTCPNetwork_requestTimeout
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusTCPNetwork)o).requestTimeout;
  }

  public final void setInt(Object o, int requestTimeout)
  {
    ((ModbusTCPNetwork)o).requestTimeout = requestTimeout;
  }
}
