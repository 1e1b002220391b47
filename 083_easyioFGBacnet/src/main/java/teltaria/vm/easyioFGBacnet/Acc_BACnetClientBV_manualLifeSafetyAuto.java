/*
 * Casts the given object to BACnetClientBV and calls its manualLifeSafetyAuto, passing nothing.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientBV_manualLifeSafetyAuto extends  SlotAccessor {


			public final void invokeVoid(Object co) { ((BACnetClientBV)co).manualLifeSafetyAuto(); }

}
