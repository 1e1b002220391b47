/*
 * Exposes the byte field in1Default of a PFSelect through getBool and setBool, casting the untyped
 * object passed in on each call.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_PFSelect_in1Default extends SlotAccessor
{
  public final  byte getBool(Object teltariaObj)            { return ((PFSelect)teltariaObj).in1Default; }
  public final void  setBool(Object teltariaObj, byte v)    { ((PFSelect)teltariaObj).in1Default = v; }
}
