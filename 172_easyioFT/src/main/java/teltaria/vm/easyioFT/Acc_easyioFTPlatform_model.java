/*
 * Returns the model buffer of the easyioFTPlatform passed in as block.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

public final class Acc_easyioFTPlatform_model extends SlotAccessor
{
    public final Object getBuf(Object block) {
        return ((easyioFTPlatform)block).model; }
}
