/*
 * Exposes UniversalInput's short temperatureTable as an int, truncating to 16 bits on set and
 * reading back unsigned, 0 to 65535.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_UniversalInput_temperatureTable extends SlotAccessor
{
    public final void setInt(Object obj, int v){((UniversalInput)obj).temperatureTable = (short)v;}
    public final int getInt(Object obj) {return ((UniversalInput)obj).temperatureTable & 0x0ffff;}

}
