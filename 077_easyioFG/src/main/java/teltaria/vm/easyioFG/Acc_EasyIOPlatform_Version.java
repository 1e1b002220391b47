/*
 * Reads the Version buffer of an EasyIOPlatform passed as a plain Object.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_EasyIOPlatform_Version extends SlotAccessor {
    public final Object getBuf(Object o) {
        return ((EasyIOPlatform)o).Version;
    }
}
