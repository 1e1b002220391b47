/*
 * Exposes UniversalInput's short uiType as an int, truncated on set and read back unsigned, 0 to
 * 65535.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_UniversalInput_uiType extends SlotAccessor
{
    public final void setInt(Object obj, int v){((UniversalInput)obj).uiType = (short)v;}
    public final int getInt(Object obj) {return ((UniversalInput)obj).uiType & 0x0ffff;}

}
