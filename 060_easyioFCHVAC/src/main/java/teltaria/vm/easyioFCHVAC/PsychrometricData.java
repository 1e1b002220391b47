/*
 * Record shared with fcAccess_n: Psychrometric fills TempScale, AmbientTemperature and
 * relHumidity, reads the five results back, and never touches m_Timer.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.easyioFC.fcData;

public class PsychrometricData extends fcData 
{

    public short TempScale;
    public int m_Timer;
    public float AmbientTemperature;
    public float relHumidity;
    public float dewPoint;
    public float vaporPressure;
    public float satPressure;
    public float enthalpy;
    public float wetBulb;

   public void _iInit()
   {
      super._iInit();
   }
}
