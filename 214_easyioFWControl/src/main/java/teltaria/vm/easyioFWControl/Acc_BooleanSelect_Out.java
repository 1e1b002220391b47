/*
 * Gets and sets the byte Out field of a BooleanSelect, casting the Object argument first.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_BooleanSelect_Out extends SlotAccessor
{
 public final byte getBool(Object x) { return ((BooleanSelect)x).Out; }
 public final void setBool(Object x, byte v) { ((BooleanSelect)x).Out = v; }  
}
