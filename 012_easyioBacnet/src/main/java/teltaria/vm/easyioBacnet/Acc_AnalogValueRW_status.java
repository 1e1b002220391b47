/*
 * Reads and writes AnalogValueRW.status as a raw byte through the accessor's boolean methods.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogValueRW_status extends SlotAccessor
{

public byte getBool(Object obj) { return ((AnalogValueRW)obj).status; }
public void setBool(Object obj, byte val) { ((AnalogValueRW)obj).status = val; }

}
