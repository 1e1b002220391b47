/*
 * Reads and writes the byte useLastValueOnStart field of a ModbusSlaveNetwork passed in as an
 * untyped Object.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveNetwork_useLastValueOnStart extends SlotAccessor
  {


/*
//////////////////////////////////////////////////////////////////////////
// Bool Accessor
//////////////////////////////////////////////////////////////////////////
*/

  public final byte getBool(Object inst) { return ((ModbusSlaveNetwork)inst).useLastValueOnStart; }
  /**
   * An inst that is not a ModbusSlaveNetwork makes the cast throw ClassCastException.
   */
  public final void setBool(Object inst, byte val) { ((ModbusSlaveNetwork)inst).useLastValueOnStart = val; }

  }
