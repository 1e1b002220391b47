/*
 * Casts the object to BACnetClientBO and forwards the byte flag unchanged to manualLifeSafety.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientBO_manualLifeSafety extends  SlotAccessor {

			public final void invokeBool(Object co, byte value) { ((BACnetClientBO)co).manualLifeSafety(value); }
}
