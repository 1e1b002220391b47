/*
 * Argument block with only a long Out; Benchmark reads its tick from here.
 */
package teltaria.vm.easyioFT;

public class Param__Long
{
  public long Out;
  
  public Param__Long() {}
  
  public void _iInit() {}
}
