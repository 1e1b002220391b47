/*
 * Record that UpDn fills with in, rst, cDwn, limit and holdAtLimit for fcAccess_n, then reads out
 * from after getData.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class UpDnData extends fcData {
    
    
    
    public float out;
    
        
    public byte in;
    
    
    public byte ovr;
    
    
    
    public byte rst;
    
    
    public byte cDwn;
    
    public float limit;
    public byte holdAtLimit;
    public byte m_lastIn; //note this will not write back to component
    
        
    public void _iInit() { super._iInit();  }

}
