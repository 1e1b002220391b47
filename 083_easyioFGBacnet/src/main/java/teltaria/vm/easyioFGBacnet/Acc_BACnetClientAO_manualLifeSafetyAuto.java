/*
 * Casts the given object to BACnetClientAO and calls its manualLifeSafetyAuto, passing nothing.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientAO_manualLifeSafetyAuto extends  SlotAccessor {


			public final void invokeVoid(Object co) { ((BACnetClientAO)co).manualLifeSafetyAuto(); }

}
