/*
 * Forwards an int call to MultiStateValueRW.set on the cast object.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_MultiStateValueRW_set extends SlotAccessor {public void invokeInt(Object obj, int p0) {((MultiStateValueRW)obj).set(p0);}}
