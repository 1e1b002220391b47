/*
 * Has no fields, and its _iInit hook does nothing.
 */
package teltaria.vm.easyio;

public class Timer
{
  public void _iInit()  {}
}
