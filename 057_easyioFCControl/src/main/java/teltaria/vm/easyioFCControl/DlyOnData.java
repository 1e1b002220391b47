/*
 * Record for DlyOn; it carries m_lastIn and m_timer, which DlyOn never sets.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class DlyOnData extends fcData {

    public byte out;  
    public byte in;
    public byte m_lastIn;
    public int hold;
    public int m_timer;
    public float delayTime;

    public void _iInit() {
        super._iInit();
    }
}
