/*
 * Mutable holder for one float that FloatPoint and FloatWritable fill and read.
 */
package teltaria.vm.easyio30pRegs;

public class RegFloat
{
  public void _iInit(){
  }
  
  public float data;
}
