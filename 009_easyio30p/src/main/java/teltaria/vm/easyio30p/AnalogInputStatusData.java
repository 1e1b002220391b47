/*
 * Holds the maximum, minimum and reliability that aip_n.getStatus writes for AnalogInputStatus.
 */
package teltaria.vm.easyio30p;

public class AnalogInputStatusData
{
  public float max;
  public float min;
  public int reliability;
  
  public AnalogInputStatusData() {}
  
  public void _iInit() {}
}
