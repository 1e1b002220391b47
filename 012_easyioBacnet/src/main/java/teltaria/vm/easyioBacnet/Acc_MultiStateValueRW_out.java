/*
 * Exposes the short MultiStateValueRW.out as an unsigned int: short -1 reads 65535; setting 70000
 * keeps 4464.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_MultiStateValueRW_out extends SlotAccessor
{

public int getInt(Object obj) {return ((MultiStateValueRW)obj).out & 0xFFFF;}
public void setInt(Object obj, int val) {((MultiStateValueRW)obj).out = (short)val;}

}
