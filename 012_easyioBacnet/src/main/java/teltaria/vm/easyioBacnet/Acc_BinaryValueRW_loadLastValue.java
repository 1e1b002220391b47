/*
 * Gets and sets BinaryValueRW.loadLastValue, a byte flag, through the boolean accessor pair
 * without conversion.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BinaryValueRW_loadLastValue extends SlotAccessor
{

public byte getBool(Object obj) { return ((BinaryValueRW)obj).loadLastValue; }
public void setBool(Object obj, byte val) { ((BinaryValueRW)obj).loadLastValue = val; }

}
