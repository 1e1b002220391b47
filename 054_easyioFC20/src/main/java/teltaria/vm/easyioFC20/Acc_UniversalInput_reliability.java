/*
 * Exposes UniversalInput's short reliability as an int, truncating on set and reading back
 * unsigned, so -1 reads 65535.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_UniversalInput_reliability extends SlotAccessor
{
    public final void setInt(Object obj, int v){((UniversalInput)obj).reliability = (short)v;}
    public final int getInt(Object obj) {return ((UniversalInput)obj).reliability & 0x0ffff;}

}
