/*
 * Record extending fcData with a single float out value.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class ConstFloatData extends fcData {
    public float out;

    public void _iInit() {
        super._iInit();
    }
}
