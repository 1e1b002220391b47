/*
 * Reads and writes MultiStateValue.status as a raw byte through the accessor's boolean methods,
 * unchanged.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_MultiStateValue_status extends SlotAccessor
{

public byte getBool(Object obj) { return ((MultiStateValue)obj).status; }
public void setBool(Object obj, byte val) { ((MultiStateValue)obj).status = val; }

}
