/*
 * Exposes the byte field en1 of a PFSelect through getBool and setBool, casting the untyped object
 * passed in on each call.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_PFSelect_en1 extends SlotAccessor
{
  public final  byte getBool(Object teltariaObj)            { return ((PFSelect)teltariaObj).en1; }
  public final void  setBool(Object teltariaObj, byte v)    { ((PFSelect)teltariaObj).en1 = v; }
}
