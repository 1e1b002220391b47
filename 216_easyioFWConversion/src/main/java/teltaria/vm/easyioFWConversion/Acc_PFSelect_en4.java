/*
 * Exposes the byte field en4 of a PFSelect through getBool and setBool, casting the untyped object
 * passed in on each call.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_PFSelect_en4 extends SlotAccessor
{
  public final  byte getBool(Object teltariaObj)            { return ((PFSelect)teltariaObj).en4; }
  public final void  setBool(Object teltariaObj, byte v)    { ((PFSelect)teltariaObj).en4 = v; }
}
