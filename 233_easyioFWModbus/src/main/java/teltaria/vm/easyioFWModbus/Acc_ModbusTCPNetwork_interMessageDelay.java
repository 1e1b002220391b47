/*
 * Gets and sets a ModbusTCPNetwork's interMessageDelay int for VM slot access; a target of any
 * other type fails at the cast.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusTCPNetwork_interMessageDelay
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusTCPNetwork)o).interMessageDelay;
  }

  public final void setInt(Object o, int interMessageDelay)
  {
    ((ModbusTCPNetwork)o).interMessageDelay = interMessageDelay;
  }
}
