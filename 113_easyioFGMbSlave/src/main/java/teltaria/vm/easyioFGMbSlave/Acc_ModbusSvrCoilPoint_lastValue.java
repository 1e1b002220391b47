/*
 * Reads and writes the byte lastValue field of a ModbusSvrCoilPoint passed in as an untyped
 * Object.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSvrCoilPoint_lastValue extends SlotAccessor
  {


/*
//////////////////////////////////////////////////////////////////////////
// Bool Accessor
//////////////////////////////////////////////////////////////////////////
*/

  public final byte getBool(Object inst) { return ((ModbusSvrCoilPoint)inst).lastValue; }
  /**
   * The byte is stored as given; nothing limits it to 0 or 1.
   */
  public final void setBool(Object inst, byte val) { ((ModbusSvrCoilPoint)inst).lastValue = val; }

  }
