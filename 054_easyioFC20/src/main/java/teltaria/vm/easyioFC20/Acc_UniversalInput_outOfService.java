/*
 * Gives slot-level get and set of UniversalInput's outOfService byte on an object cast to
 * UniversalInput.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_UniversalInput_outOfService extends SlotAccessor
{
    public final void setBool(Object obj, byte v){((UniversalInput)obj).outOfService = v;}
    public final byte getBool(Object obj) {return ((UniversalInput)obj).outOfService;}

}
