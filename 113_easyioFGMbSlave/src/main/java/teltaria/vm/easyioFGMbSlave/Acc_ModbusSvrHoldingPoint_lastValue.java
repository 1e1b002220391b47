/*
 * Reads and writes the float lastValue field of a ModbusSvrHoldingPoint passed in as an untyped
 * Object.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSvrHoldingPoint_lastValue extends SlotAccessor
  {


/*
//////////////////////////////////////////////////////////////////////////
// Float Accessor
//////////////////////////////////////////////////////////////////////////
*/

  public final float getFloat(Object inst) { return ((ModbusSvrHoldingPoint)inst).lastValue; }
  /**
   * A null inst passes the cast, but the field access then throws NullPointerException.
   */
  public final void setFloat(Object inst, float val) { ((ModbusSvrHoldingPoint)inst).lastValue = val; }

  }
