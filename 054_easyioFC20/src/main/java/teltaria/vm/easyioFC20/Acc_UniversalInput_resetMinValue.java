/*
 * Gives slot-level get and set of UniversalInput's resetMinValue byte on an object cast to
 * UniversalInput.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_UniversalInput_resetMinValue extends SlotAccessor
{
    public final void setBool(Object obj, byte v){((UniversalInput)obj).resetMinValue = v;}
    public final byte getBool(Object obj) {return ((UniversalInput)obj).resetMinValue;}

}
