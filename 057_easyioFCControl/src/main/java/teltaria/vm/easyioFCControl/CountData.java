/*
 * Record for Count carrying five inputs and the out result; Count never reads or writes m_lastIn.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class CountData extends fcData {

    public byte in;
    public byte dir;
    public byte enable;
    public byte reset;
    public byte m_lastIn;
    public int out;
    public int preset;

    public void _iInit() {
        super._iInit();
    }
}
