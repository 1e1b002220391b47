/*
 * Casts the object to BACnetClientMSO and forwards the int value to set.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientMSO_set extends  SlotAccessor {

			public final void invokeInt(Object co, int value) { ((BACnetClientMSO)co).set(value); }
}
