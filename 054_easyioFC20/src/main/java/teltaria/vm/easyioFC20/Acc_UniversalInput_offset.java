/*
 * Gives slot-level get and set of UniversalInput's offset float on an object cast to
 * UniversalInput.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_UniversalInput_offset extends SlotAccessor
{
    public final void setFloat(Object obj, float v){((UniversalInput)obj).offset = v;}
    public final float getFloat(Object obj) {return ((UniversalInput)obj).offset;}

}
