/*
 * Gives slot-level get and set of UniversalInput's rawValue float on an object cast to
 * UniversalInput.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_UniversalInput_rawValue extends SlotAccessor
{
    public final void setFloat(Object obj, float v){((UniversalInput)obj).rawValue = v;}
    public final float getFloat(Object obj) {return ((UniversalInput)obj).rawValue;}

}
