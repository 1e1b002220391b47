/*
 * Mutable holder for one int that LongPoint and LongWritable fill and read.
 */
package teltaria.vm.easyio30pRegs;

public class RegLong
{
  public void _iInit(){
  }
  
  public int data;
}
