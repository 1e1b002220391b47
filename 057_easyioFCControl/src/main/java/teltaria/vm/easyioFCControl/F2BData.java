/*
 * Record for F2B with one float in, sent to fcAccess_n, and seventeen byte results, out1 through
 * out16 plus ovrf, read back in execute.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class F2BData extends fcData {

    public byte out1;  
    public byte out2;	
    public byte out3;
    public byte out4;
    public byte out5;	
    public byte out6;
    public byte out7;
    public byte out8;
    public byte out9;  
    public byte out10;	
    public byte out11;
    public byte out12;
    public byte out13;  
    public byte out14;	
    public byte out15;
    public byte out16;
    public byte ovrf;
    public float in;

    public void _iInit() {
        super._iInit();
    }
}
