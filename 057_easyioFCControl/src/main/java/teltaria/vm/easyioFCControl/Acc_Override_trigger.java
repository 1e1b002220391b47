/*
 * Reads and writes the trigger byte of an Override passed as a plain Object, casting on each
 * access.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

/**
  * Accessor for "easyioFCControl::Override::trigger"
  */
public final class Acc_Override_trigger extends SlotAccessor
{
  public final byte   getBool  (Object a)  { return ((Override)a).trigger; }
  public final void   setBool  (Object a, byte v)  { ((Override)a).trigger = v; }
}
