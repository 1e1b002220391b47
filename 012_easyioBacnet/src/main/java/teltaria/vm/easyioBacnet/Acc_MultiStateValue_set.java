/*
 * Forwards an int call to MultiStateValue.set on the cast object.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_MultiStateValue_set extends SlotAccessor {public void invokeInt(Object obj, int p0) {((MultiStateValue)obj).set(p0);}}
