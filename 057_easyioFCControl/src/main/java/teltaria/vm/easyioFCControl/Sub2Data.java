/*
 * Native subtraction record: the two operands go in and the difference comes out.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class Sub2Data extends fcData
{
  public float out;
  public float minuend;
  public float subtrahend;
  
  public void _iInit()
  {
    super._iInit();
  }
}
