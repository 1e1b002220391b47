/*
 * Gets and sets the byte Insel field of a BooleanSelect through getBool and setBool.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_BooleanSelect_Insel extends SlotAccessor
{
 public final byte getBool(Object x) { return ((BooleanSelect)x).Insel; }
 public final void setBool(Object x, byte v) { ((BooleanSelect)x).Insel = v; }  
}
