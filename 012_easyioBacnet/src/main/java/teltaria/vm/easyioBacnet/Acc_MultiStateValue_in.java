/*
 * Exposes the short MultiStateValue.in as unsigned: short -1 reads 65535; setting 70000 keeps
 * 4464.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_MultiStateValue_in extends SlotAccessor
{

public int getInt(Object obj) {return ((MultiStateValue)obj).in & 0xFFFF;}
public void setInt(Object obj, int val) {((MultiStateValue)obj).in = (short)val;}

}
