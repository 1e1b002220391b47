/*
 * Declares only an empty instance initializer method.
 */
package teltaria.vm.easyioFG;

public class Lib
{
  public void _iInit()
  {
  }

}
