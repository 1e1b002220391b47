/*
 * Mutable holder for one short value; _iInit does nothing.
 */
package teltaria.vm.easyio30pRegs;

public class RegWord
{
  public void _iInit(){
  }
  
  public short data;
}
