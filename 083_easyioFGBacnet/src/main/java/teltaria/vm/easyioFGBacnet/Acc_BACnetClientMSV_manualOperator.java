/*
 * Casts the object to BACnetClientMSV and forwards the int value to manualOperator.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientMSV_manualOperator extends  SlotAccessor {

			public final void invokeInt(Object co, int value) { ((BACnetClientMSV)co).manualOperator(value); }
}
