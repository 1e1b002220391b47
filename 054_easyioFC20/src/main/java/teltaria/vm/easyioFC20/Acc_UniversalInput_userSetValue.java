/*
 * Gives slot-level get and set of UniversalInput's userSetValue float on an object cast to
 * UniversalInput.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_UniversalInput_userSetValue extends SlotAccessor
{
    public final void setFloat(Object obj, float v){((UniversalInput)obj).userSetValue = v;}
    public final float getFloat(Object obj) {return ((UniversalInput)obj).userSetValue;}

}
