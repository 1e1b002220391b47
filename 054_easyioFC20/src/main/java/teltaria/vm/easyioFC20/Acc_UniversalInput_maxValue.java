/*
 * Gives slot-level get and set of UniversalInput's maxValue float on an object cast to
 * UniversalInput.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_UniversalInput_maxValue extends SlotAccessor
{
    public final void setFloat(Object obj, float v){((UniversalInput)obj).maxValue = v;}
    public final float getFloat(Object obj) {return ((UniversalInput)obj).maxValue;}
}
