/*
 * Reads and writes AnalogValue.status as a raw byte through the accessor's boolean methods.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogValue_status extends SlotAccessor
{

public byte getBool(Object obj) { return ((AnalogValue)obj).status; }
public void setBool(Object obj, byte val) { ((AnalogValue)obj).status = val; }

}
