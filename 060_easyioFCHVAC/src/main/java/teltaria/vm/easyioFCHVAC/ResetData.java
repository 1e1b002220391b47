/*
 * Record exchanged by ReSet: five inputs written before setData, out read back after getData.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.easyioFC.fcData;

public class ResetData extends fcData 
{
    public float out;
    public float in;
    public float inMin;
    public float inMax;
    public float outMin;
    public float outMax;

   public void _iInit()
   {
      super._iInit();
   }
}
