/*
 * Gets and sets AnalogValueRW.loadLastValue, a byte flag, through the boolean accessor pair
 * without conversion.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogValueRW_loadLastValue extends SlotAccessor
{

public byte getBool(Object obj) { return ((AnalogValueRW)obj).loadLastValue; }
public void setBool(Object obj, byte val) { ((AnalogValueRW)obj).loadLastValue = val; }

}
