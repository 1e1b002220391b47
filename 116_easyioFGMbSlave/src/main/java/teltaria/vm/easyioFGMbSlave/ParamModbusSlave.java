/*
 * Plain holder of public parameter values, accessed directly without any logic.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.StrRef;

/**param ModbusSlave 
 *
 */
public class ParamModbusSlave
{

  /**
   * Empty: fields keep their defaults, zero or null.
   */
  public void _iInit() {}

  public int i0;
  public int i1;
  public int i2;
  public int i3;
  public int i4;
  public int i5;
  public float f0;
  public float f1;
  public int res;
  public StrRef version;

}
