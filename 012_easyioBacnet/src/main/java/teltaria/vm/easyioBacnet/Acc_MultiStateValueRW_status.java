/*
 * Reads and writes MultiStateValueRW.status as a raw byte through the accessor's boolean methods,
 * unchanged.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_MultiStateValueRW_status extends SlotAccessor
{

public byte getBool(Object obj) { return ((MultiStateValueRW)obj).status; }
public void setBool(Object obj, byte val) { ((MultiStateValueRW)obj).status = val; }

}
