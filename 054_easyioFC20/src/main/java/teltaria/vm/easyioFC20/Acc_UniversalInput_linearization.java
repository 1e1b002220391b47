/*
 * Gives slot-level get and set of UniversalInput's linearization byte on an object cast to
 * UniversalInput.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_UniversalInput_linearization extends SlotAccessor
{
    public final void setBool(Object obj, byte v){((UniversalInput)obj).linearization = v;}
    public final byte getBool(Object obj) {return ((UniversalInput)obj).linearization;}
}
