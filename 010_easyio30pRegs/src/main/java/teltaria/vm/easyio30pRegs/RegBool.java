/*
 * Mutable holder for one byte value; _iInit does nothing.
 */
package teltaria.vm.easyio30pRegs;

public class RegBool
{
  public void _iInit(){
  }
  
  public byte data;
}
