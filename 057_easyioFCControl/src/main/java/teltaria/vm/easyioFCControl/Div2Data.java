/*
 * Record for Div2: two float inputs are sent, and out and div0 are read back.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class Div2Data extends fcData {

    public byte  div0;
    public float out;
    public float dividend;
    public float divisor;

    public void _iInit() {
        super._iInit();
    }
}
