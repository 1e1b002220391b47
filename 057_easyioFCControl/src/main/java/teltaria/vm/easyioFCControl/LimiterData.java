/*
 * Carries Limiter's in, lowLmt and highLmt to fcAccess_n and brings its out value back.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class LimiterData
  extends fcData
{

  public float out;
  public float in;
  public float lowLmt;
  public float highLmt;  

  public void _iInit() {
    super._iInit();
  }
}
