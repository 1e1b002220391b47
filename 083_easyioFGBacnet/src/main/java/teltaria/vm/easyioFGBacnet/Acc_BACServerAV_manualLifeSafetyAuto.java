/*
 * Casts the given object to BACServerAV and calls its manualLifeSafetyAuto, passing nothing.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerAV_manualLifeSafetyAuto extends  SlotAccessor {


			public final void invokeVoid(Object co) { ((BACServerAV)co).manualLifeSafetyAuto(); }

}
