/*
 * Returns a HaystackEquip's floorName field, untyped, through the SlotAccessor getBuf hook.
 */
package teltaria.vm.easyioHaystack;

import teltaria.vm.SlotAccessor;

public final class Acc_HaystackEquip_floorName extends SlotAccessor
{
    public final Object getBuf(Object obj) { return(((HaystackEquip)obj).floorName); }
}
