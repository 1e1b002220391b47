/*
 * Record for ConstInt holding the single int out value.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class ConstIntData extends fcData {
    public int out;

    public void _iInit() {
        super._iInit();
    }
}
