/*
 * Base record holding a component name buffer and a meta value.
 */
package teltaria.vm.easyioFC;

public class fcData
{
  public StrName compName = new StrName();
  public int meta;
  
  public void _iInit()
  {
    this.compName._iInit();
  }
}
