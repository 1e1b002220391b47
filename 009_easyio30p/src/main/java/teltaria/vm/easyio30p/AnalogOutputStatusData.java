/*
 * Holds the maximum and minimum that aop_n.getStatus writes for AnalogOutputStatus.
 */
package teltaria.vm.easyio30p;

public class AnalogOutputStatusData
{
  public float max;
  public float min;
  
  public AnalogOutputStatusData() {}
  
  public void _iInit() {}
}
