/*
 * Gets and sets the policy int of a ModbusMulread block for slot access.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.SlotAccessor;

/**
 * Each call casts the untyped block to ModbusMulread and reads or writes policy with no range
 * check.
 */
public final class Acc_ModbusMulread_policy extends SlotAccessor
{
  public final int getInt(Object block)
  {
    return ((ModbusMulread)block).policy;
  }

  public final void setInt(Object block, int val)
  {
    ((ModbusMulread)block).policy = val;
  }
}
