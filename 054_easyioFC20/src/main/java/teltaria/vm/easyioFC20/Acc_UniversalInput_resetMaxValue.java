/*
 * Gives slot-level get and set of UniversalInput's resetMaxValue byte on an object cast to
 * UniversalInput.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_UniversalInput_resetMaxValue extends SlotAccessor
{
    public final void setBool(Object obj, byte v){((UniversalInput)obj).resetMaxValue = v;}
    public final byte getBool(Object obj) {return ((UniversalInput)obj).resetMaxValue;}

}
