/*
 * Xor writes in1 and in2 into this record for fcAccess_n and reads out back from it.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class XorData extends fcData {
    
    
    public  byte out = 0;
    
        
    public   byte in1 = 0;
    
    
    public  byte in2 = 0;
    
        
        
    public void _iInit() { super._iInit();  }

}
