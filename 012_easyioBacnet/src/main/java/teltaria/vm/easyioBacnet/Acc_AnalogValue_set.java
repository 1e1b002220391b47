/*
 * Forwards a float call to AnalogValue.set on the cast object.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogValue_set extends SlotAccessor {public void invokeFloat(Object obj, float p0) {((AnalogValue)obj).set(p0);}}
