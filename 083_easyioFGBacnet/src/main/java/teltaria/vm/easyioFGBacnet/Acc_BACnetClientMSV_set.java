/*
 * Casts the object to BACnetClientMSV and forwards the int value to set.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientMSV_set extends  SlotAccessor {

			public final void invokeInt(Object co, int value) { ((BACnetClientMSV)co).set(value); }
}
