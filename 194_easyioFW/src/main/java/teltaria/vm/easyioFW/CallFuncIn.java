/*
 * Carries one public size byte; _iInit sets nothing, so size keeps its default.
 */
package teltaria.vm.easyioFW;

public class CallFuncIn
{

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public byte size;

  public void _iInit()
  {
  }
}
