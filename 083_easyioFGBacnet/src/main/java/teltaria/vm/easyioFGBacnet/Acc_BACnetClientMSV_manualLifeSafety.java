/*
 * Casts the object to BACnetClientMSV and forwards the int value unchanged to manualLifeSafety.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientMSV_manualLifeSafety extends  SlotAccessor {

			public final void invokeInt(Object co, int value) { ((BACnetClientMSV)co).manualLifeSafety(value); }
}
