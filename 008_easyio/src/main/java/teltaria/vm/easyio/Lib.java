/*
 * Holds no state; its _iInit is an empty initialization hook.
 */
package teltaria.vm.easyio;

public class Lib
{
  public void _iInit()  {}
}
