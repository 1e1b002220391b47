/*
 * Casts the given object to BACnetClientMSO and calls its manualLifeSafetyAuto, passing nothing.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientMSO_manualLifeSafetyAuto extends  SlotAccessor {


			public final void invokeVoid(Object co) { ((BACnetClientMSO)co).manualLifeSafetyAuto(); }

}
