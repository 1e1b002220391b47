/*
 * Record for DemuxI2B4: in and startsAt are sent, and out1 to out4 are read back.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class DemuxI2B4Data extends fcData {

    public byte out1;  
    public byte out2;
    public byte out3;
    public byte out4;
    public int in;
    public int startsAt;

    public void _iInit() {
        super._iInit();
    }
}
