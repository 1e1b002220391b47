/*
 * Casts the object to BACnetClientMSO and forwards the int value to manualOperator.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientMSO_manualOperator extends  SlotAccessor {

			public final void invokeInt(Object co, int value) { ((BACnetClientMSO)co).manualOperator(value); }
}
